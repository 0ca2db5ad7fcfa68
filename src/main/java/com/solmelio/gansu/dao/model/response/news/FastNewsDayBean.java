/*
 * Groups the news items for one date: a date string plus a list of NewsItemBean elements, each
 * written and read through that element type's own Parcelable code. writeToParcel stores the date
 * and then the list, and the Parcel constructor reads them back in that order. CREATOR is what the
 * platform calls to rebuild instances. A freshly constructed bean holds an empty list rather than
 * null until setList replaces it.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FastNewsDayBean implements Parcelable {

    /**
     * date : 2020-02-15
     * list : [{"type":2,"isTop":0,"data":{"listpattern":0,"loginState":0,"groupId":"4e6edd37ebc74fdfb48db26e13e89b02","icon":"a3ff37bdd5f44a31b09d1ffd96a1c57d","mCoverImg3":"None","description":"1.自然灾害事件登记数据表；2.事故灾难事件登记数据表；3.灾情损失和时间变化数据表；4.事故灾难救援数据表","mCoverImg1":"None","mCoverImg2":"None","title":"应急管理事件数据集","type":0,"mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","miniProgramId":"5e4a537884cf49bf85d4a8339fd6b83a","nativeCode":"None","servicename":"None","id":"3a5481159b834902902ac8127b6100e5","mCoverImg":"62d5b36694b846009133ed84dd271907","createtime":"2019-12-13 12:39:21","miniProgramHomePage":"None","shorttitle":"应急管理事件数据集","mCoverImg_s":"ec2de31ef1a54b82945d1716c369f287","builtinCode":"35","sort":1,"builtinName":"报刊订阅","fixed":false,"url":"None","mCarouselImg":"None","mCarouselImg_s":"None","isFixedService":0,"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2019-12-13 12:39:21","countType":9}},{"type":3,"isTop":0,"data":{"listpattern":0,"loginState":0,"totalItems":3,"list":[{"createTime":1581660101000,"picture":"63726b8583374f8e96223b5bbe64eb88","publishTime":1581660101000,"objectName":"之江先锋公益计划 | 爱艾荔 丝路红十字医院志愿服务团队","id":"3acf5bb028cd4e9693251119a1c2cc03"},{"createTime":1581660070000,"picture":"ce742f83d0ba4378b30e02039ffc6df7","publishTime":1581660070000,"objectName":"中国空间站第一图","id":"51f73c0cfb4f4f22a2aff76ec9f878f7"}],"title":"浙里\u00b7学习","description":"!\u201c之江先锋 公益计划\u201d 专栏\r\n\r\n1.[爱艾荔 丝路红十字医院志愿服务团队]()\r\n2.[中国空间站第一图]()","url":"/portal-gso/content/serviceHall/hall.html","id":"6b84bda0672e4703908d5af426c41242","contentType":120,"isFixedService":0}},{"type":1,"isTop":0,"data":{"listpattern":0,"isShow":1,"loginState":0,"amapGroupName":"None","groupId":"3440d5933789428eba8febee228599c3","channelId":"598391b7433e480ca776253cba00cc67","amapGroupId":"None","serviceId":"None","title":"健康日报","phone":"None","amapType":"None","website":"None","mCoverImg3":"None","createtime":"2020-01-02 17:29:46","color":"1","description":"None","mCoverImg1":"None","mCoverImg2":"None","shorttitle":"健康日报","businessHours":"None","mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","mapLocationDescription":"None","latitude":"None","id":"6dd126b84b494368bfad7a44c6b4a682","longitude":"None","miniProgramId":"5e4a537884cf49bf85d4a8339fd6b83a","amapLevel":"None","serviceDescription":"None","amapName":"None","concurrency":"1","amapCode":"None","nativeCode":"None","mCoverImg":"None","miniProgramHomePage":"None","mCoverImg_s":"None","builtinCode":"35","sort":0,"linkType":0,"builtinName":"报刊订阅","url":"None","mCarouselImg":"None","address":"None","mCarouselImg_s":"None","isTop":0,"userShowState":2,"isFixedService":0,"imgList":[{"coverImg":"None","thinImage":"None","id":"a7840c9c1c534eb4ac056e2f553b026e","sort":1,"ossImage":"None"}],"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2020-02-15 09:00:00","countType":9}},{"type":2,"isTop":0,"data":{"listpattern":0,"loginState":0,"groupId":"4e6edd37ebc74fdfb48db26e13e89b02","icon":"a3ff37bdd5f44a31b09d1ffd96a1c57d","mCoverImg3":"None","description":"住房城乡建设系统行政执法信息公示数据集，主要内容是建设范围内发生的工程质量工程安全等违法违规行为等","mCoverImg1":"None","mCoverImg2":"None","title":"建设行政处罚信息数据集","type":0,"mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","miniProgramId":"5e4548b5be594b15a2c641ff9736e2d6","nativeCode":"None","servicename":"None","id":"092951c3f11647acbee10d1dd95962de","mCoverImg":"62d5b36694b846009133ed84dd271907","createtime":"2019-12-13 13:50:45","miniProgramHomePage":"None","shorttitle":"建设行政处罚信息数据集","mCoverImg_s":"ec2de31ef1a54b82945d1716c369f287","builtinCode":"35","sort":1,"builtinName":"报刊订阅","fixed":false,"url":"None","mCarouselImg":"None","mCarouselImg_s":"None","isFixedService":0,"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2019-12-13 13:50:45","countType":9}},{"type":1,"isTop":0,"data":{"listpattern":0,"isShow":1,"loginState":0,"amapGroupName":"None","groupId":"3440d5933789428eba8febee228599c3","channelId":"598391b7433e480ca776253cba00cc67","amapGroupId":"None","serviceId":"None","title":"手机报","phone":"None","amapType":"None","website":"None","mCoverImg3":"None","createtime":"2020-01-02 16:55:14","color":"1","description":"None","mCoverImg1":"None","mCoverImg2":"None","shorttitle":"手机报","businessHours":"None","mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","mapLocationDescription":"None","latitude":"None","id":"52c537c27899494d81eac39ea9c0abc9","longitude":"None","miniProgramId":"5e4a537884cf49bf85d4a8339fd6b83a","amapLevel":"None","serviceDescription":"None","amapName":"None","concurrency":"1","amapCode":"None","nativeCode":"None","mCoverImg":"None","miniProgramHomePage":"None","mCoverImg_s":"None","builtinCode":"35","sort":6,"linkType":0,"builtinName":"报刊订阅","url":"None","mCarouselImg":"None","address":"None","mCarouselImg_s":"None","isTop":0,"userShowState":2,"isFixedService":0,"imgList":[{"coverImg":"None","thinImage":"None","id":"997c0345302f4dd2b696b4c718b40dfb","sort":1,"ossImage":"None"}],"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2020-02-15 08:00:00","countType":9}},{"type":2,"isTop":0,"data":{"listpattern":0,"loginState":0,"groupId":"4e6edd37ebc74fdfb48db26e13e89b02","icon":"a3ff37bdd5f44a31b09d1ffd96a1c57d","mCoverImg3":"None","description":"甘肃省纪委监委统计和分析近十年干部选拔任用过程中的干部信息和违法乱纪信息，为相关工作机构提供干部选拔数据支持和案例学习。","mCoverImg1":"None","mCoverImg2":"None","title":"干部选拔数据集","type":0,"mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","miniProgramId":"5e4548b5be594b15a2c641ff9736e2d6","nativeCode":"None","servicename":"None","id":"9688fac14c1844a987ac070eab387bfe","mCoverImg":"cb27000ae7474eeeb40afaa9b72f82ca","createtime":"2019-12-09 18:30:47","miniProgramHomePage":"None","shorttitle":"干部选拔数据集","mCoverImg_s":"22bf413954a94edc85428ee492f324ed","builtinCode":"35","sort":1,"builtinName":"报刊订阅","fixed":false,"url":"None","mCarouselImg":"None","mCarouselImg_s":"None","isFixedService":0,"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2019-12-09 18:30:47","countType":9}},{"type":120,"isTop":0,"data":{"title":"专栏","url":"/portal-gso/content/hd/hd.html?isHide=true&id=5e3dd92d73c34a55a2c25831153d42c1","id":"5e3dd92d73c34a55a2c25831153d42c1","contentType":120}},{"type":2,"isTop":0,"data":{"listpattern":0,"loginState":0,"groupId":"4e6edd37ebc74fdfb48db26e13e89b02","icon":"a3ff37bdd5f44a31b09d1ffd96a1c57d","mCoverImg3":"None","description":"1. 宜居家园治理事件数据表； 2. 智慧界面网格事件类型数据表； 3. 网格员数据表； 4. 网格数据表； 5. 城市部件数据表；","mCoverImg1":"None","mCoverImg2":"None","title":"智慧城市数据集","type":0,"mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","miniProgramId":"5e4a537884cf49bf85d4a8339fd6b83a","nativeCode":"None","servicename":"None","id":"2a7b9661e11848e88ba74c4fe7726f01","mCoverImg":"a7e0a1021cdf4adb98d6721f434bdc99","createtime":"2019-12-12 10:42:10","miniProgramHomePage":"None","shorttitle":"智慧城市数据集","mCoverImg_s":"68e3422dcc03470db73b449e9c4e7eb8","builtinCode":"35","sort":1,"builtinName":"报刊订阅","fixed":false,"url":"None","mCarouselImg":"None","mCarouselImg_s":"None","isFixedService":0,"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2019-12-12 10:42:10","countType":9}},{"type":1,"isTop":0,"data":{"listpattern":0,"isShow":1,"loginState":0,"amapGroupName":"None","groupId":"3440d5933789428eba8febee228599c3","channelId":"598391b7433e480ca776253cba00cc67","amapGroupId":"None","serviceId":"None","title":"[测试1]华娱网","phone":"None","amapType":"None","website":"None","mCoverImg3":"None","createtime":"2020-02-14 14:26:10","color":"1","description":"None","mCoverImg1":"None","mCoverImg2":"None","shorttitle":"[测试1]华娱网","businessHours":"None","mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","mapLocationDescription":"None","latitude":"None","id":"dbbe054ef590479cb70f913ba465d2b1","longitude":"None","miniProgramId":"5e4a537884cf49bf85d4a8339fd6b83a","amapLevel":"None","serviceDescription":"None","amapName":"None","concurrency":"1","amapCode":"None","nativeCode":"None","mCoverImg":"None","miniProgramHomePage":"None","mCoverImg_s":"None","builtinCode":"35","sort":12,"linkType":0,"builtinName":"微脉搏","url":"None","mCarouselImg":"None","address":"None","mCarouselImg_s":"None","isTop":0,"userShowState":2,"isFixedService":0,"imgList":[{"coverImg":"None","thinImage":"None","id":"d0eca8c93fb64fd5825becd8a824d3f4","sort":1,"ossImage":"None"}],"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2020-02-15 08:00:00","countType":9}}]
     */

    private String date;
    /**
     * Starts as an empty ArrayList so that getList on a new bean never returns null. setList(null)
     * removes that guarantee, and a null list then survives parcelling as null, because
     * writeTypedList records it as absent and createTypedArrayList returns null for it.
     */
    private List<NewsItemBean> list = new ArrayList<>();

    public String getDate() {
        return date;
    }

    /**
     * Stores the date as text with no format check; null is accepted and is parcelled as null.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live list, not a copy, so a caller's additions or removals change this bean and
     * appear in any later writeToParcel.
     */
    public List<NewsItemBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference, so the bean and the caller share one list object afterwards; null
     * is accepted.
     */
    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }


    /**
     * Leaves date null and list as the empty ArrayList from the field initializer.
     */
    public FastNewsDayBean() {

    }

    /**
     * Writes the date first, then the list as an element count followed by each element's own
     * writeToParcel output. No element class names are stored, so the reader must already know the
     * element type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads in the same order as writeToParcel. createTypedArrayList needs NewsItemBean.CREATOR
     * because the typed list carries no class names, and it builds a new list, so the empty
     * default set by the field initializer is replaced here.
     */
    protected FastNewsDayBean(Parcel in) {
        this.date = in.readString();
        this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * Returns 0 because neither the date nor the list is reported as holding a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Used by the platform to recreate day beans and arrays of them; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<FastNewsDayBean> CREATOR = new Creator<FastNewsDayBean>() {

        @Override
        public FastNewsDayBean createFromParcel(Parcel source) {

            return new FastNewsDayBean(source);
        }

        @Override
        public FastNewsDayBean[] newArray(int size) {

            return new FastNewsDayBean[size];
        }
    };
}
