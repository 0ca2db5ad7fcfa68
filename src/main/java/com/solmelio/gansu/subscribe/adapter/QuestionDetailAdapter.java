/*
 * Picks a one-, two- or three-picture layout for each question detail entry and keeps a question
 * id for callers to read. Entries with a nonzero type choose their layout from the size of their
 * file list. Entries whose type is 0 use the adapter-wide viewType instead, which is 0 until
 * setViewType is called. Entries are keyed by their own id.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.QuestionDetailOnePicHolder;
import com.solmelio.gansu.subscribe.holder.QuestionDetailThreePicHolder;
import com.solmelio.gansu.subscribe.holder.QuestionDetailTwoPicHolder;

public class QuestionDetailAdapter extends MultiTypeAdapter<QueryQuestionDetailResponse, CommonViewHolder> {
    public int viewType;
    private String questionId;

    public QuestionDetailAdapter(Context context) {
        super(context);
        // 205, 206 and 207 are the type ids that getTypeOf returns for one, two and three
        // pictures.
        registerHolder(205, R.layout.item_qa_one_pic, QuestionDetailOnePicHolder.class);
        registerHolder(206, R.layout.item_qa_two_pic, QuestionDetailTwoPicHolder.class);
        registerHolder(207, R.layout.item_qa_three_pic, QuestionDetailThreePicHolder.class);
    }

    @Override
    protected int getTypeOf(QueryQuestionDetailResponse response) {
        if (response.getType() != 0) {
            if (response.getFiles() != null) {
                int viewType;
                // For example, 2 files give 206 and 3 give 207, while 0, 1, or 4 or more files
                // fall through to 205.
                switch (response.getFiles().size()) {
                    case 2:
                        viewType = 206;
                        break;
                    case 3:
                        viewType = 207;
                        break;
                    default:
                        viewType = 205;
                        break;
                }
                return viewType;
            } else {
                // A missing file list is handled like a single picture.
                return 205;
            }
        } else {
            // Entries of type 0 share the adapter-wide value, which stays 0 until setViewType is
            // called.
            return viewType;
        }
    }

    public void setViewType(int type) {
        viewType = type;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    protected String getItemKey(QueryQuestionDetailResponse response) {
        return response.getId();
    }

    public void setQuestionId(String id) {
        questionId = id;
    }

    public String getQuestionId() {
        return questionId;
    }
}
