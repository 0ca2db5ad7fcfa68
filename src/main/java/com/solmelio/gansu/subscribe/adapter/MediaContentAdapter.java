/*
 * Renders items of any type T with one of four registered holders, registered under the values
 * 501, 502, 111 and 208. The holder is chosen not per item but by the type field set on the
 * adapter. The caller must set type to one of these values before items are bound, because the
 * default of 0 has no registered holder. mediaKey is only stored and returned here.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.me.holder.MediaNameHolder;
import com.solmelio.gansu.subscribe.holder.MediaPaiNameHolder;
import com.solmelio.gansu.subscribe.holder.QueryGiveMessageByMediaHolder;
import com.solmelio.gansu.subscribe.holder.QueryQuestionByMediaHolder;

public class MediaContentAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {

    public int type;
    private String mediaKey;

    public MediaContentAdapter(Context context) {
        super(context);
        registerHolder(501, R.layout.item_change_media_content, MediaNameHolder.class);
        registerHolder(502, R.layout.item_change_pai_media_content, MediaPaiNameHolder.class);
        registerHolder(111, R.layout.item_query_question_by_media, QueryQuestionByMediaHolder.class);
        registerHolder(208, R.layout.item_query_private_msg_by_media, QueryGiveMessageByMediaHolder.class);
    }

    @Override
    protected String getItemKey(T t) {
        // Every item gets the same empty key, whatever its content.
        return "";
    }

    // every item uses the view type currently set on the adapter
    @Override
    protected int getTypeOf(T type) {
        return this.type;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public int getType() {
        return type;
    }

    public void setMediaKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    public void setType(int type) {
        this.type = type;
    }
}
