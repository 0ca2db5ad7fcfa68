/*
 * Shows exam-related lists with four holders over three layouts. One holder is used for the whole
 * list, chosen by an adapter-wide type set through setType.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.ExamBarrierListHolder;
import com.solmelio.gansu.me.holder.ExamListHolder;
import com.solmelio.gansu.me.holder.ExamScoreListHolder;
import com.solmelio.gansu.me.holder.ExamSpecialListHolder;

/**
 * Desc 答题列表adapter
 */

public class ExamListAdapter extends MultiTypeAdapter {

    //答题列表
    public static final int TYPE_EXAM_LIST = 0;

    //专项练习

    public static final int TYPE_SPECIAL_LIST = 1;

    //成绩列表
    public static final int TYPE_SCORE_LIST = 2;

    //闯关列表
    public static final int TYPE_BARRIER_LIST = 3;

    private int type;

    public ExamListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_EXAM_LIST, R.layout.item_examination_list, ExamListHolder.class);
        registerHolder(TYPE_BARRIER_LIST, R.layout.item_examination_barrier_list,
                ExamBarrierListHolder.class);//闯关
        // Special practice reuses the exam list layout but binds through its own holder.
        registerHolder(TYPE_SPECIAL_LIST, R.layout.item_examination_list,
                ExamSpecialListHolder.class);
        registerHolder(TYPE_SCORE_LIST, R.layout.item_examination_score_list,
                ExamScoreListHolder.class);
    }

    @Override
    protected int getTypeOf(Object info) {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Maps an outside code to a view type. Any value up to 2, negatives included, gives
        // TYPE_EXAM_LIST; 3 gives barrier, 4 gives special and 5 gives score, so setType(4) stores
        // 1. A value above 5 leaves the type unchanged, and no refresh is triggered.
        if (type <= 2) {
            this.type = TYPE_EXAM_LIST;
        } else if (type == 3) {
            this.type = TYPE_BARRIER_LIST;
        } else if (type == 4) {
            this.type = TYPE_SPECIAL_LIST;
        } else if (type == 5) {
            this.type = TYPE_SCORE_LIST;
        }
    }


    @Override
    protected String getItemKey(Object o) {
        return null;
    }
}
