package com.solmelio.gansu.community.dilalog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.h1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c;
import butterknife.c.g;

import com.solmelio.gansu.community.R;

public class BottomDialog_ViewBinding implements Unbinder {
    private BottomDialog target;

    private View dissmissView;
    private View pushView;

    @h1
    public BottomDialog_ViewBinding(BottomDialog target, View source) {
        this.target = target;

        target.comment_content_et = g.f(source, R.id.comment_content_et, "field 'comment_content_et'", EditText.class);
        View view = g.e(source, R.id.comment_dissmiss, "field 'comment_dissmiss' and method 'onViewClicked'");
        target.comment_dissmiss = g.c(view, R.id.comment_dissmiss, "field 'comment_dissmiss'", TextView.class);
        // The views are kept so a() can detach their listeners.
        dissmissView = view;
        // Both listeners forward to onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new c() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        view = g.e(source, R.id.comment_push, "field 'comment_push' and method 'onViewClicked'");
        target.comment_push = g.c(view, R.id.comment_push, "field 'comment_push'", TextView.class);
        pushView = view;
        view.setOnClickListener(new c() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @i_2
    public void a() {
        BottomDialog target = this.target;
        // The bindings may be cleared only once; target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comment_content_et = null;
        target.comment_dissmiss = null;
        target.comment_push = null;

        dissmissView.setOnClickListener(null);
        dissmissView = null;
        pushView.setOnClickListener(null);
        pushView = null;
    }
}
