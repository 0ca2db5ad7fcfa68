/*
 * Binds the pai list screen's header views into the activity and sends clicks on four views to its
 * onClick method. These are the media row, the back and search buttons, and the media change icon,
 * which has no field and is only a click target. The constructor does all lookups, and unbind
 * reverses them once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class MyPaiListActivity_ViewBinding implements Unbinder {
    private MyPaiListActivity target;

    /**
     * These hold the views that got listeners so unbind can detach them. mediaChangeView is the
     * only reference to the change icon kept after construction.
     */
    private View   llPaiMediaContainerView;
    private View   leftBtnView;
    private View   rightBtnView;

    private View mediaChangeView;

    @UiThread
    public MyPaiListActivity_ViewBinding(MyPaiListActivity target) {
        // The decor view root requires the content layout to be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPaiListActivity_ViewBinding(final MyPaiListActivity target, View source) {
        this.target = target;


        View view;
        // A missing id throws IllegalStateException naming this field and method, so a layout
        // change fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_my_pai_list, "field 'llPaiMediaContainer' and method 'onClick'");
        target.llPaiMediaContainer = Utils.castView(view, R.id.ll_my_pai_list, "field 'llPaiMediaContainer'", RelativeLayout.class);
        llPaiMediaContainerView = view;
        // All four listeners share onClick, which branches on view.getId(). The debouncing base
        // drops repeat clicks until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvMediaName = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tvMediaName'", TextView.class);

        view = Utils.findRequiredView(source,R.id.left_btn,"field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.left_btn,"field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.right_btn,"field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(view, R.id.right_btn,"field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);

        // divider is typed as View, so any view under v_divider passes. The activity later anchors
        // the media popup to it.
        target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");

        view = Utils.findRequiredView(source, R.id.iv_media_change, "method 'onClick'");
        mediaChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first so a second unbind throws. Listeners are removed because each
        // one holds the activity.
        MyPaiListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPaiMediaContainer = null;
        target.tvMediaName = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.titleTextView = null;
        target.divider = null;

        llPaiMediaContainerView.setOnClickListener(null);
        llPaiMediaContainerView = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;

        rightBtnView.setOnClickListener(null);
        rightBtnView = null;

        mediaChangeView.setOnClickListener(null);
        mediaChangeView = null;
    }
}
