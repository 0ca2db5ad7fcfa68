/*
 * Binds a system message into a UserMsgAdapter row, showing its title and relative time and always
 * hiding the content view. It also holds a full-width to half-width character converter.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.user.MsgBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.UserMsgAdapter;

public class UserMsgHolder extends BaseAdapterHolder<UserMsgAdapter, BaseViewHolder2, MsgBean> {

    public UserMsgHolder(UserMsgAdapter adapter) {
        super(adapter);
    }

    /**
     * 全角字符转半角
     */
    private String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space, has no partner in the fixed-offset range and is
            // mapped to an ASCII space on its own.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Full-width forms U+FF01 to U+FF5E sit 65248 (0xFEE0) above their ASCII partners.
                // For example, full-width 'Ａ' (65313) minus 65248 gives 65, which is 'A'.
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);

        return returnString;
    }


    @Override
    public void bindData(BaseViewHolder2 holder, MsgBean itemData, int position) {
        holder.setTextOrHide(R.id.tv_title,itemData.getTitle());
        holder.setTextOrHide(R.id.tv_time, DateUtils2.getRelativeTimeOrYear(itemData.getCreatetime(), false));
        ShrinkTextView msgContentFl = (ShrinkTextView) holder.getView(R.id.tv_content);
        // The content view is hidden on every bind, so each message row shows only title and time
        // whatever the MsgBean holds.
        msgContentFl.setVisibility(View.GONE);
    }
}
