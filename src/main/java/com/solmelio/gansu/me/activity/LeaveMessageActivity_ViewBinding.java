package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.h1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g;

import com.solmelio.gansu.me.R;

/**
 * Binds only the toolbar back button and the title. The fragment content is not bound here.
 */
public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  @h1
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @i_2
  public void unbind() {
    LeaveMessageActivity target = this.target;
    // Unbind runs once; a repeat call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
  }

  @h1
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target, View source) {
    this.target = target;

    target.left_btn = g.f(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.title_tv = g.f(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }
}
