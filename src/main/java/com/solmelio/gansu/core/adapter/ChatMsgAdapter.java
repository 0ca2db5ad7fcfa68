/*
 * Renders live-room chat messages into one TextView per row. It keeps at most the newest 100
 * messages and refuses new ones after an end-of-live message. addItem appends under that cap, and
 * onBindItem picks text and color by message type, passing the remaining types to bindMessageType.
 * That method builds spanned text through setMessageText or, for gifts, setColoredMessage with
 * inline remote icons. Sender names take one of six colors chosen from the row position, and a
 * touch listener on each row reports press and release to an OnTouchStateListener.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.RemoteImageSpan;
import com.solmelio.gansu.dao.model.others.ChatRoomMsgBean;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播间消息适配器.
 */
public class ChatMsgAdapter extends BaseListAdapter<ChatRoomMsgBean, ChatMsgAdapter.MsgViewHolder> {

    /**
     * Receives false on finger down or move and true on up or cancel; while null, touches are not
     * reported.
     */
    private OnTouchStateListener touchStateListener;

    /**
     * Set once a type-14 (live ended) message has been added; from then on addItem drops every new
     * message.
     */
    private boolean ended = false;

    public ChatMsgAdapter(Context context, List<ChatRoomMsgBean> items) {
        super(context, items);
    }

    /**
     * Maps any int to one of six name colors by index % 6, e.g. position 8 gives 8 % 6 = 2 and
     * colorSendName2. A negative index yields a negative remainder and falls to the default
     * colorSendName.
     */
    private int getSendNameColor(int index) {
        switch (index % 6) {
            case 0:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName);
            case 1:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName1);
            case 2:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName2);
            case 3:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName3);
            case 4:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName4);
            case 5:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName5);
            default:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName);
        }
    }

    /**
     * Keeps the first and last five characters around an ellipsis once the text is longer than ten
     * characters: "abcdefghijkl" (12) becomes "abcde...hijkl"; ten or fewer characters come back
     * unchanged.
     */
    private String abbreviate(String message) {
        if (message.length() > 10) {
            int length = message.length();
            return message.substring(0, 5) + "..." + message.substring(length - 5, length);
        }
        return message;
    }


    /**
     * Builds "tag  msg" with two spaces between and colors only the tag's characters, e.g. "管理员："
     * covers 0 to 4. EXCLUSIVE_INCLUSIVE lets text inserted right after the tag take its color;
     * the rest keeps the TextView color set in onBindItem.
     */
    private void setMessageText(MsgViewHolder viewHolder, String user_tag, String msg, int user_name_color_index) {
        StringBuilder stringBuilder = new StringBuilder().append(user_tag).append("  ").append(msg);
        SpannableString spanString = new SpannableString(stringBuilder.toString());
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(getSendNameColor(user_name_color_index));
        spanString.setSpan(nameSpan, 0, user_tag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.contentView.setText(spanString);
    }

    private void setColoredMessage(MsgViewHolder viewHolder, String user_tag, String order_gift_info, String iconUrl, int user_name_color_index) {
        // Gold becomes the color of the whole line; the name span below overrides it for the tag
        // only.
        viewHolder.contentView.setTextColor(Color.parseColor("#F8CC37"));
        String content = user_tag + "  " + order_gift_info;

        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(getSendNameColor(user_name_color_index));
        spanString.setSpan(nameSpan, 0, user_tag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Every ★ in the content, such as the one in the case-15 gift text, gets its own
        // RemoteImageSpan built from iconUrl and the TextView.
        Pattern p = Pattern.compile("★");
        // 现在创建 matcher 对象
        Matcher m = p.matcher(content);
        while (m.find()) {
            RemoteImageSpan remoteImageSpan = new RemoteImageSpan(iconUrl, viewHolder.contentView);
            spanString.setSpan(remoteImageSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.contentView.setText(spanString);
    }

    /**
     * Handles the message types onBindItem does not handle itself, with the row position as color
     * index. Types that need the sender's extend data write nothing when it is null, and types
     * with no case leave the TextView as it was.
     */
    private void bindMessageType(MsgViewHolder viewHolder, ChatRoomMsgBean bean, int user_name_color_index) {
        switch (bean.getMsgType()) {
            case 0:
                //普通聊天内容
                if (bean.getDetail().getExtend() != null) {
                    setMessageText(viewHolder, bean.getDetail().getExtend().getUserName() + "：", bean.getMsg(), user_name_color_index);
                }
                break;
            case 6:
                //设置全体禁言
                setMessageText(viewHolder, "管理员：", "直播间已开启全体禁言", user_name_color_index);
                break;
            case 7:
                //解除全体禁言
                setMessageText(viewHolder, "管理员：", "直播间全体禁言已被解除", user_name_color_index);
                break;
            case 10:
                if (bean.getDetail().getExtend() != null) {
                    setMessageText(viewHolder, bean.getDetail().getExtend().getUserName() + " ", bean.getMsg(), user_name_color_index);
                }
                break;
            case 11:
                //关注主播
                if (bean.getDetail().getExtend() != null) {
                    setMessageText(viewHolder, bean.getDetail().getExtend().getUserName() + " ", "关注了主播", user_name_color_index);
                }
                break;
            case 14:
                //直播结束
                setMessageText(viewHolder, "直播结束", "", user_name_color_index);
                break;
            case 15:
                //用户赠送礼品
                PdmiMsgBean.DetailBean.ExtendBean extendBeanX = bean.getDetail().getExtend();
                // A present count of zero or less is shown as 1, giving "送出<present name> ★ x1".
                int num = extendBeanX.getPresentNum() > 0 ? extendBeanX.getPresentNum() : 1;
                setColoredMessage(viewHolder,
                        extendBeanX.getUserName() + ":",
                        "送出" + extendBeanX.getPresentName() + " \u2605 x" + num,
                        extendBeanX.getIconUrl(),
                        user_name_color_index);
                break;
            case 17:
                //主播离开
                setMessageText(viewHolder, "主播离开一下，马上回来", "", user_name_color_index);
                break;
            case 18:
                //主播回来
                setMessageText(viewHolder, "主播回来啦，视频马上恢复", "", user_name_color_index);
                break;
            default:
                break;

        }
    }

    /**
     * Caps the row count at 100, e.g. 150 items still give 100 rows; null items give 0.
     */
    @Override
    public int getItemCount() {
        //只显示100条消息
        return items == null ? 0 : Math.min(items.size(), 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.al_msg_item;
    }

    @Override
    public void addItem(ChatRoomMsgBean message) {
        // Once ended is set, later messages are ignored, including a second type-14 message.
        if (ended) return;
        //只保留100条消息
        if (this.items.size() >= 100) {
            this.items.remove(this.items.get(0));
        }
        this.items.add(message);
        // Full refresh, because removal and append shift every position and, with it, each row's
        // name color.
        notifyDataSetChanged();
        // The end message itself is still added and shown; only messages after it are refused.
        if (message.getMsgType() == 14) {
            ended = true;
        }
    }

    @Override
    protected void onBindItem(@NonNull MsgViewHolder viewHolder, ChatRoomMsgBean bean, int index) {
        // Color is reset first because rows are recycled and a previous bind may have left gold,
        // red or green.
        viewHolder.contentView.setTextColor(context.getResources().getColor(R.color.white));
        // Type -1 shows the raw msg with no sender name.
        if (bean.getMsgType() == -1) {
            viewHolder.contentView.setText(bean.getMsg());
            viewHolder.contentView.setTextColor(Color.parseColor("#FFC467"));
        } else if (bean.getMsgType() == 12) {
            if (bean.getDetail().getExtend() != null) {
                viewHolder.contentView.setText(bean.getDetail().getExtend().getUserName() + " 被主播禁言");
                viewHolder.contentView.setTextColor(Color.parseColor("#E05151"));
            }

        } else if (bean.getMsgType() == 19) {
            if (bean.getDetail().getExtend() != null) {
                viewHolder.contentView.setText(bean.getDetail().getExtend().getUserName() + " 被主播解除禁言");
                viewHolder.contentView.setTextColor(Color.parseColor("#309B7E"));
            }

        } else {
            viewHolder.contentView.setTextColor(Color.parseColor("#FFFFFF"));
            bindMessageType(viewHolder, bean, index);
        }
        // The listener is replaced on each bind; returning false does not consume the event.
        viewHolder.itemView.setOnTouchListener((view, motionEvent) -> {

            Log.d("TAG", motionEvent.getAction() + "---------");
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchStateListener != null) {
                    touchStateListener.onTouchStateChanged(false);
                }

            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                if (touchStateListener != null) {
                    touchStateListener.onTouchStateChanged(true);
                }
            }
            return false;
        });
    }

    @Override
    protected MsgViewHolder createViewHolder(View view) {
        return new MsgViewHolder(view);
    }

    /**
     * Caches the row's tv_content TextView, which every bind writes.
     */
    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }


    }

    public void setOnTouchStateListener(OnTouchStateListener listener) {
        this.touchStateListener = listener;
    }

    public interface OnTouchStateListener {
        /**
         * canScroll is false while a finger is down or moving on a row, and true after it lifts or
         * the gesture is cancelled.
         */
        void onTouchStateChanged(boolean canScroll);
    }
}
