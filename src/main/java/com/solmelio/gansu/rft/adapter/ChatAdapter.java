/*
 * Shows chat messages with RftChatHolder in a single view type, keyed by message id.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.MessageBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.RftChatHolder;

public class ChatAdapter extends MultiTypeAdapter<MessageBean, CommonViewHolder> {

    public static final int TYPE_DEFAULT = 1;


    public ChatAdapter(Context context) {
        super(context);
        // The layout is chosen once when the adapter is built: rft_chat_item for small text,
        // otherwise rft_chat_item_old; later changes to PatternConfig.useSmallText do not affect
        // an adapter that already exists.
        registerHolder(TYPE_DEFAULT, PatternConfig.useSmallText ? R.layout.rft_chat_item :
                        R.layout.rft_chat_item_old,
                RftChatHolder.class);
    }


    @Override
    protected int getTypeOf(MessageBean item) {
        return TYPE_DEFAULT;
    }


    @Override
    protected String getItemKey(MessageBean item) {
        return item.getId();
    }
}
