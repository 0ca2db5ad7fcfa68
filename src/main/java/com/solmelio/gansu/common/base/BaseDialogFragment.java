/*
 * Base dialog fragment that inflates a layout supplied by a subclass into rootView, then lets the
 * subclass wire up its views.
 */
package com.solmelio.gansu.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    protected View rootView;

    public View findView(int id) {
        // Works only after onCreateView has set rootView; before that it throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    public void showFragment(FragmentManager fragmentManager) {
        // Every subclass is shown under the same tag.
        show(fragmentManager, BaseDialogFragment.class.getSimpleName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is assigned before initViews so that findView works inside it; subclasses must
        // override getLayoutId, whose default is 0.
        rootView = inflater.inflate(getLayoutId(), container);
        initViews();
        return rootView;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void initViews();

}
