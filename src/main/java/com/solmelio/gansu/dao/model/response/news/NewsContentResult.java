/*
 * Holds one page of news items with its paging numbers, a version and a save time, and prepares
 * that list for display. filterNewsHomeList and getHotHeaderList both split items on isHotHeader.
 * On the in-place path, the hot-header items must be taken with getHotHeaderList before filtering.
 * setVoteTypeLoading flags certain items as loading by content and card type. The object moves
 * through a Parcel, with the parent's fields written and read before its own.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsContentResult extends BaseResponse implements Cloneable {
    @Override
    public Object clone() {
      try {
          return super.clone();
      }catch (CloneNotSupportedException e){
          return new NewsContentResult();
      }
    }

    private int  navigateFirstPage;

    private int  navigateLastPage;

    private int  pageNum;

    private int  pageSize;

    private int  pages;

    private int  total;

    private int jsonPresetSize;

    private long version;

    private long saveTime;

    private List<NewsItemBean> list;

    /**
     * On API level N and above, hot-header items are removed from the held list itself, so the
     * list must allow removal and getHotHeaderList finds none afterwards. Below N the field is
     * replaced by whatever ListUtils.filter returns. A null list is returned as null.
     */
    public List<NewsItemBean> filterNewsHomeList() {
        if (null != list) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list.removeIf(NewsItemBean::isHotHeader);
            }else{
                list = ListUtils.filter(list, NewsItemBean::isHotHeader);
            }
        }
        return list;
    }

    /**
     * Builds a new list of the items whose isHotHeader is true, in their original order. It is
     * empty, never null, when the held list is null or holds no such item.
     */
    public List<NewsItemBean> getHotHeaderList() {
        List<NewsItemBean> newsItemBeans = new ArrayList<>();
        if (null != list) {
            for (NewsItemBean newsItemBean : list) {
                if (newsItemBean.isHotHeader()) {
                    newsItemBeans.add(newsItemBean);
                }
            }
        }
        return newsItemBeans;
    }

    public int getJsonPresetSize() {
        return jsonPresetSize;
    }

    public void setJsonPresetSize(int jsonPresetSize) {
        this.jsonPresetSize = jsonPresetSize;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Marks two kinds of item as loading: content type 8 with an article bean, and content type 20
     * with a style card bean whose card type is 12. Any other item, or one whose bean is null, is
     * left as is. A null list ends the call at once.
     */
    public void setVoteTypeLoading() {
        if (null == getList()) return;
        for (NewsItemBean newsItemBean:getList()){
            if (newsItemBean.getContentType()==8 && null!=newsItemBean.getArticleBean()){
                newsItemBean.getArticleBean().setLoadingData(true);
            }else if (newsItemBean.getContentType()==20 && null!=newsItemBean.getStyleCardBean()){
                if (newsItemBean.getStyleCardBean().getCardType()==12){
                    newsItemBean.getStyleCardBean().setLoadingData(true);
                }
            }
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonPresetSize);
        dest.writeLong(this.version);
        dest.writeTypedList(this.list);
        dest.writeLong(this.saveTime);
    }

    public NewsContentResult() {
    }

    protected NewsContentResult(Parcel in) {
        super(in);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.jsonPresetSize = in.readInt();
        this.version = in.readLong();
        // A list written as null by writeTypedList comes back null from createTypedArrayList; the
        // null checks in filterNewsHomeList and setVoteTypeLoading cover that case.
        this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.saveTime = in.readLong();
    }

    public static final Parcelable.Creator<NewsContentResult> CREATOR = new Parcelable.Creator<NewsContentResult>() {
        @Override
        public NewsContentResult createFromParcel(Parcel source) {
            return new NewsContentResult(source);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };
}
