/*
 * Fills the four view fields of a VoteTitleProgressBar through ButterKnife and clears them again
 * on unbind. The constructor looks up each child in source, which the one-argument form sets to
 * the target itself, and requires each one to exist with the stated type. unbind may run only
 * once.
 */
package com.solmelio.gansu.core.widget;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.R;

public class VoteTitleProgressBar_ViewBinding implements Unbinder {
  private VoteTitleProgressBar target;

  @UiThread
  public VoteTitleProgressBar_ViewBinding(VoteTitleProgressBar target) {
    this(target, target);
  }

  @UiThread
  public VoteTitleProgressBar_ViewBinding(VoteTitleProgressBar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type; the quoted string
    // names the field in that error.
    target.itemVoteProgress = Utils.findRequiredViewAsType(source, R.id.item_vote_progress, "field 'itemVoteProgress'", ProgressBar.class);
    target.itemVoteNo = Utils.findRequiredViewAsType(source, R.id.item_vote_no, "field 'itemVoteNo'", AppCompatTextView.class);
    target.itemVoteName = Utils.findRequiredViewAsType(source, R.id.item_vote_name, "field 'itemVoteName'", AppCompatTextView.class);
    target.itemVotePercent = Utils.findRequiredViewAsType(source, R.id.item_vote_percent, "field 'itemVotePercent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteTitleProgressBar target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the widget's references to its child views.
    target.itemVoteProgress = null;
    target.itemVoteNo = null;
    target.itemVoteName = null;
    target.itemVotePercent = null;
  }
}
