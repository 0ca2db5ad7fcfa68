package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The view holder that BaseItemAdapter creates for every row. The view helpers are those of
 * BaseViewHolder2.
 */
public class CommonViewHolder extends BaseViewHolder2 {

    public CommonViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
