/*
 * Binds one burst-shot list row. The adapter's item is cast to ShotBean, and its title is shown
 * either plainly or with every occurrence of the adapter's current search name coloured in the
 * theme colour. The time, visit count, state label and an image grid are then filled in. The two
 * static helpers build the highlighted title: one escapes regex metacharacters, and the other
 * colours each regex match. showFileList decides whether the image area is shown at all.
 */
package com.solmelio.gansu.me.shot;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.adapter.ImageGridAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.BgtListFont;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShotListHolder<T> extends BaseItemHolder<BurstShotAdapter, CommonViewHolder, T> {
    public ShotListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }
    /**
     * 转义正则表达式中的特殊字符
     */
    public static String escapeExprSpecialWord(String keyword) {
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            // Backslash is listed first so that backslashes added for later characters are not
            // escaped a second time. For example, "a.b" becomes "a\.b" and "1+1" becomes "1\+1".
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }
    /**
     * 将搜索关键字高亮显示
     *
     * @param color 高亮颜色
     * @param string 文本
     * @param keyWord 待搜索的关键字
     * @return 生成带用彩色字符的文本
     */
    public static SpannableString matcherSearchTitle(int color, String string, String keyWord) {
        SpannableString s = new SpannableString(string);
        // Both the keyword and the title are escaped so that the contains check compares them on
        // the same footing. Only the escaped keyword is compiled, and it runs against the
        // unescaped text in s. So keyword "(2)" becomes pattern "\(2\)", which matches the literal
        // "(2)" in a title such as "Item (2)".
        String addRKeyWord=escapeExprSpecialWord(keyWord);
        String addRString=escapeExprSpecialWord(string);
        // If either string is null or empty, s is returned with no spans.
        if (!TextUtils.isEmpty(addRString) && !TextUtils.isEmpty(addRKeyWord)) {
            if (addRString.contains(addRKeyWord)) {
                try {
                    Pattern p = Pattern.compile(addRKeyWord);
                    Matcher m = p.matcher(s);
                    // Each match gets its own span, so keyword "ab" in "abxab" colours ranges 0–2
                    // and 3–5. Exclusive-exclusive means text inserted at either edge of a match
                    // is not coloured.
                    while (m.find()) {
                        int start = m.start();
                        int end = m.end();
                        s.setSpan(new ForegroundColorSpan(color), start, end, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {

                }
            }
        }
        return s;
    }
    @Override
    public void bindData(CommonViewHolder holder, T shot, int position) {
        ShotBean shotBean = (ShotBean) shot;
        // An empty current name means no search is active, so the title goes through setTextOrHide
        // without spans.
        if (TextUtils.isEmpty(getAdapter().getCurrentName())) {
            holder.setTextOrHide(R.id.tv_title, shotBean.getTitle());
        } else {
            holder.getTextView(R.id.tv_title).setText(matcherSearchTitle(AppThemeInstance.getInstance().getThemeColorInt(), shotBean.getTitle(), getAdapter().getCurrentName()));
        }
        holder.setTextOrHide(R.id.tv_time, DateUtils2.getRelativeMonthDayTime(shotBean.getCreatetime()));
        // A visit count of zero or below hides the counter instead of showing it.
        if (shotBean.getVisitCount() > 0) {
            holder.setTextOrHide(R.id.tv_browse_count, String.valueOf(shotBean.getVisitCount()));
        } else {
            holder.setViewVisibility(R.id.tv_browse_count, View.GONE);
        }
        // State 1 and any unlisted state hide the label with INVISIBLE, which keeps its space in
        // the row. States 2 and 3 show the fixed processed label.
        switch (shotBean.getState()){
            case 1:
                holder.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
                holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                holder.setTextOrHide(R.id.tv_state, "已处理");
                BgtListFont style=AppThemeInstance.getInstance().getAppTheme().getStyle().getLighthouse();
                // The lighthouse style's list-state font colour wins when it is present; otherwise
                // the theme colour value is used. Color.parseColor throws IllegalArgumentException
                // for a string it cannot parse.
                if(style!=null&&!TextUtils.isEmpty(style.getListStateFont())){
                    holder.getTextView(R.id.tv_state).setTextColor(Color.parseColor(style.getListStateFont()));

                }else {
                    holder.getTextView(R.id.tv_state).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
                }
                break;
                default:
                    holder.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
                    break;
        }
        showFileList(holder, shotBean);
        // The card is themed only when the layout contains it.
        CardView cardView = (CardView) holder.getView(R.id.cd_view);
        if (cardView != null) {
            CardThemeHelper.applyCardTheme(cardView, 0);
        }
    }


    private void showFileList(CommonViewHolder holder, ShotBean RBean) {
        NineGridView ivPhotos = (NineGridView) holder.getView(R.id.nineGridView);
        List<ImageInfo> fileList = RBean.getFileList();
        // The image area is hidden for a null or empty list, and also when the first file's type
        // is not 1. Only the first entry's type is checked.
        if (null == fileList || fileList.size() <= 0) {
            holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
            ivPhotos.setVisibility(View.GONE);
        } else {
            if (fileList.get(0).getFileType() == 1) {
                holder.setViewVisibility(R.id.item_content_img_layout, View.VISIBLE);
                ivPhotos.setVisibility(View.VISIBLE);
                ivPhotos.setRounded(BaseApplication.instance().isRoundImg());
                ivPhotos.setAdapter(new ImageGridAdapter(holder.getContext(), fileList, true));
                // Only a single image gets an explicit aspect ratio. An image 800 wide and 600
                // high gives 800/600 ≈ 1.33, while a missing or zero dimension falls back to a
                // square ratio of 1.
                if (fileList.size() == 1) {
                    ImageInfo info = fileList.get(0);
                    int imgH = info.getImgH();
                    int imgW = info.getImgW();
                    if (imgW > 0 && imgH > 0) {
                        ivPhotos.setSingleImageRatio((float) imgW / imgH);
                    } else {
                        ivPhotos.setSingleImageRatio(1);
                    }
                }
            } else {
                holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
                ivPhotos.setVisibility(View.GONE);
            }

        }
    }
}
