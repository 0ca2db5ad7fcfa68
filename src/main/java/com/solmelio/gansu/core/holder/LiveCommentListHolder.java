/*
 * Renders one live-room comment in one of three layouts chosen by its type: chat bubbles for types
 * up to 2, a gift line for 3 and an activity card for 4; any other type changes no visibility. The
 * display name is resolved first from the site id. For the logged-in user's own comments, a name
 * or avatar from the user's profile can replace it, depending on that profile's audit values. Chat
 * rows put the user's own messages on the right and everyone else's on the left, with a border and
 * colour for flagged ones. Gift text is a spannable in which a star glyph becomes the gift icon.
 */
package com.solmelio.gansu.core.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.LiveCommentAdapter;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.RemoteImageSpan;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.live.ActivityInfoBean;
import com.solmelio.gansu.dao.model.response.live.GiftRecordEntity;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveCommentListHolder extends BaseItemHolder<LiveCommentAdapter, CommonViewHolder, LiveCommentBean> {

    RelativeLayout rl_chat_view,rl_gift_view,rl_activity_view;
    ImageView ivLeft, ivRight;
    /**
     * Kept as a field and overwritten on each bind; the type 4 branch reads it, while the gift
     * branch declares a local of the same name instead.
     */
    private String userName;

    public LiveCommentListHolder(LiveCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveCommentBean commentBean, final int position) {
        rl_chat_view= (RelativeLayout) holder.findView(R.id.rl_chat_view);
        rl_gift_view= (RelativeLayout) holder.findView(R.id.rl_gift_view);
        rl_activity_view= (RelativeLayout) holder.findView(R.id.rl_activity_view);
        View logoBorder = holder.getView(R.id.logo_border);
        logoBorder.setVisibility(View.GONE);
        String userId=UserManager.getInstance().getUserId();
        // Comments from the app theme's own site show the plain user name; other sites prefer
        // getNewUserName and fall back to getUserName when it is empty.
        if(commentBean.getSiteId().equals(AppThemeInstance.getInstance().getAppTheme().getSiteId())){
            userName=commentBean.getUserName();
        }
        else {
            userName=TextUtils.isEmpty(commentBean.getNewUserName())?commentBean.getUserName():commentBean.getNewUserName();
        }
        // The own-comment test drops the first three characters of the logged-in id and checks
        // that the remainder appears in the comment's user id, so "abc123" matches any comment id
        // containing "123". A non-empty id shorter than three characters makes substring throw.
        if (!TextUtils.isEmpty(userId)
                && commentBean.getUserId().contains(userId.substring(3, userId.length()))) {
            // An audit value of 3 for the username swaps in getDftName, but only when that name is
            // non-empty.
            if(UserManager.getInstance().getUserInfo().getAuditNotReason().getUsername()==3
                    && !TextUtils.isEmpty(commentBean.getDftName())){
                userName=commentBean.getDftName();
            }
            // This writes the profile avatar into the bean itself, so the avatar loader below uses
            // it and the bean keeps it on later binds.
            if(UserManager.getInstance().getUserInfo().getAuditNotReason().getHeadimg()==3){
                commentBean.setUserHead(UserManager.getInstance().getUserInfo().getHeadimg());
            }
        }
        // Types 0 and 1, and any negative type, also take this chat layout.
        if(commentBean.getType()<=2){
            rl_chat_view.setVisibility(View.VISIBLE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.GONE);
        // The avatar views are looked up only for chat rows, so these fields keep views from an
        // earlier bind on other rows.
        ivLeft = holder.getImageView(R.id.iv_logo_left);
        ivRight = holder.getImageView(R.id.iv_logo_right);
        //每个item里面的评论人姓名和评论日期和评论的文本显示
        holder.setTextOrHide(R.id.tv_user_left,userName);
        // Both date labels are filled on every chat row; only the side made visible below shows
        // one.
        holder.setTextOrHide(R.id.tv_date_left, DateUtils2.convertDate(commentBean.getCreatetime(),"yyyy-MM-dd HH:mm"));
        holder.setTextOrHide(R.id.tv_date_right, DateUtils2.convertDate(commentBean.getCreatetime(),"yyyy-MM-dd HH:mm"));
        /**
         * 需要根据是否是当前登录用户设置左右气泡
         * 1： 如果用户未登录 则任意显示左侧皮泡
         * 2： 如果用户已经登录 则对比 用户的id和评论人
         */
          //1:如果这个userId和评论人id一样则是你说的话肯定右边显示
        if (!TextUtils.isEmpty(userId)
                && commentBean.getUserId().contains(userId.substring(3, userId.length()))) {
            // INVISIBLE, not GONE, keeps the left avatar's space so the right bubble stays in
            // place.
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(commentBean.getUserHead())) {
                ImageLoader2.loadImageSized(3, holder.getContext(), ivRight, commentBean.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            } else {
                ivRight.setImageResource(R.drawable.ic_circle_replace);
            }

            holder.setViewVisibility(R.id.ll_text_left, View.GONE);
            holder.setViewVisibility(R.id.ll_text_right, View.VISIBLE);

            // The text shown is the parser's result, not the raw content; an empty result hides
            // the text view, leaving the emotion image view passed in.
            String result = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_right_emotion), commentBean.getContent());
            if (!TextUtils.isEmpty(result)) {
                holder.setTextOrHide(R.id.tv_content_right, result);
            } else {
                holder.setViewVisibility(R.id.tv_content_right, View.GONE);
            }
        }
          //2：评论人id和userId不一样则是别人说的话，左边显示
        else {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            // The border was hidden at the start of this method, so only others' messages with
            // highFlag 1 show it.
            logoBorder.setVisibility(commentBean.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
            // The colour is set in both cases so a recycled row does not keep the highlight colour
            // from a flagged message.
            holder.setTextColorValue(R.id.tv_content_left, ContextCompat
                    .getColor(holder.getContext(), commentBean.getHighFlag() == 1 ? R.color.color_ff4600 : R.color.color_text_28_dd));
            if (!TextUtils.isEmpty(commentBean.getUserHead())) {
                ImageLoader2.loadImageSized(3, holder.getContext(), ivLeft, commentBean.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            } else {
                ivLeft.setImageResource(R.drawable.ic_circle_replace);
            }

            holder.setViewVisibility(R.id.ll_text_left, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_text_right, View.GONE);
            String result = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_left_emotion), commentBean.getContent());
            if (!TextUtils.isEmpty(result)) {
                holder.setTextOrHide(R.id.tv_content_left, result);
            } else {
                holder.setViewVisibility(R.id.tv_content_left, View.GONE);
            }
        }
        }else if(commentBean.getType()==3){
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.VISIBLE);
            rl_activity_view.setVisibility(View.GONE);
            holder.setTextOrHide(R.id.tv_date_gift, DateUtils2.convertDate(commentBean.getCreatetime(),"yyyy-MM-dd HH:mm"));
            GiftRecordEntity giftRecord=commentBean.getGiftRecord();
            // This local shadows the field, so gift rows leave the name resolved above untouched.
            String userName=giftRecord.getUsername();
            // Names longer than 10 characters become their first 9 plus "..": a 12-character name
            // becomes 11 characters, while a 10-character name stays whole.
            String name=giftRecord.getUsername().length() > 10 ? giftRecord.getUsername().substring(0, 9) + ".." : userName;
            // For user "Li", gift "Rose" and count 5, the method builds "Li   送出Rose ★  x5": the
            // trailing space here plus the two it adds. The star is the placeholder it replaces
            // with the icon.
            setGiftContentText(holder.getTextView(R.id.tv_content), name + " ", "送出" + giftRecord.getGiftName()
                            +" ★  x"+giftRecord.getGiftCount(),giftRecord.getPresentIcon(),position);
        }else if(commentBean.getType()==4){
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.VISIBLE);
            ActivityInfoBean activityInfo=commentBean.getActivityInfo();
            // Returning here leaves the activity view visible with whatever a previous bind wrote
            // into it.
            if(activityInfo==null){
                return;
            }
            holder.setTextOrHide(R.id.tv_user_activity,userName);
            ImageLoader2.loadImageSized(3, holder.getContext(), holder.getImageView(R.id.iv_logo_activity),
                    commentBean.getActivityInfo().getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            ImageLoader2.loadImageSized(
                    2, holder.getContext(), holder.getImageView(R.id.iv_cover_activity),
                    activityInfo.getCoverImg(), R.drawable.vc_image_loading_2_1, R.drawable.vc_image_loading_2_1);
            holder.setTextOrHide(R.id.tv_title_activity,activityInfo.getTitle());
            holder.setTextOrHide(R.id.tv_time_activity, DateUtils2.convertDate(activityInfo.getCreatetime(),"yyyy-MM-dd HH:mm"));

            holder.getImageView(R.id.iv_cover_activity).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Activity type "4" opens the URL through the "/main/url" route with a
                    // WebBean. Any other type builds a minimal NewsItemBean from the title,
                    // content type and id, and opens it through NavigationUtils.
                    if(commentBean.getActivityInfo().getActivityType().equals("4")){
                        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, commentBean.getActivityInfo().getTitle(),
                                commentBean.getActivityInfo().getUrl())).navigation();
                    }
                    else{
                        NewsArticleBean newsArticleBean=new NewsArticleBean();
                        newsArticleBean.setTitle(activityInfo.getTitle());
                        NewsItemBean newsItemBean=new NewsItemBean();
                        // Integer.parseInt throws NumberFormatException if the content type is not
                        // a number, so the click then fails.
                        newsItemBean.setContentType(Integer.parseInt(activityInfo.getContentType()));
                        newsItemBean.setId(activityInfo.getId());
                        newsItemBean.setArticleBean(newsArticleBean);
                        NavigationUtils.openNewsItemDefault(newsItemBean);
            }
                }
            });
        }

    }


    /**
     * 礼物文本：用户名和数量着色，★替换为礼物图标
     */
    private void setGiftContentText(TextView tv,String userName,String giftName,String giftIcon, final int startIndex) {
        // This base colour covers everything the two name-coloured spans below leave out.
        tv.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_tit_66_99));
        String text = userName + "  " + giftName;
        SpannableString ssb = new SpannableString(text);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the colour too.
        ssb.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.newsLiveName)),
                0, userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // lastIndexOf finds the "x" before the count even when the gift name itself contains an x,
        // so only "x5" and the like get coloured.
        ssb.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.newsLiveName)),
                text.lastIndexOf("x"),text.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        String nameRegexp = "\u2605";
        Pattern pNameRegexp = Pattern.compile(nameRegexp);
        Matcher mNameRegexp = pNameRegexp.matcher(text);
        // Each star found gets its own RemoteImageSpan over exactly that one character, drawing
        // the gift icon in its place.
        while (mNameRegexp.find()) {
            RemoteImageSpan imgSpan=new RemoteImageSpan(giftIcon, tv);
            ssb.setSpan(imgSpan, mNameRegexp.start(),mNameRegexp.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ssb);
    }

}
