/*
 * Binds ExaminationActivity's views. The constructor looks up four display views into the
 * activity's fields and attaches a debouncing click listener to fourteen clickable views, each
 * forwarding to the activity's click method. Every clickable view is also kept in a private field
 * so that unbind can later detach its listener. unbind may run only once; it clears the activity's
 * view fields and the listeners so the views no longer reach the activity.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class ExaminationActivity_ViewBinding implements Unbinder   {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExaminationActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener; these views are not
   * handed to the activity.
   */
  private View view_ivBack;
  private View view_ivFirst;
  private View view_ivSecond;
  private View view_ivThird;
  private View view_ivBottom;
  private View view_tvScore;
  private View view_tvFirstTitle;
  private View view_tvFirstDescription;

  private View view_tvSecondTitle;
  private View view_tvSecondDescription;
  private View view_tvThirdTitle;
  private View view_tvThirdDescription;
  private View view_tvBottomTitle;
  private View view_tvBottomDescription;


  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind () {
    ExaminationActivity target = this.target;
    if (target == null) {
      // A second unbind finds target already null and fails here instead of touching views that
      // were released.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the steps below so the binding stops referring to the activity even if a
    // later step throws.
    this.target = null;

    // Only the four display fields are cleared on the activity; the clickable views were never
    // stored there.
    target.tvScoreCount = null;
    target.tvAnswerTimes = null;
    target.ivUserLogo = null;
    target.ivBac = null;



    // Each listener's anonymous class holds the activity as target, so removing it stops the view
    // from keeping the activity reachable and from calling click after unbinding.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;

    view_ivFirst.setOnClickListener(null);
    view_ivFirst = null;

    view_ivSecond.setOnClickListener(null);
    view_ivSecond = null;

    view_ivThird.setOnClickListener(null);
    view_ivThird = null;

    view_ivBottom.setOnClickListener(null);
    view_ivBottom = null;

    view_tvScore.setOnClickListener(null);
    view_tvScore = null;

    view_tvFirstTitle.setOnClickListener(null);
    view_tvFirstTitle = null;

    view_tvFirstDescription.setOnClickListener(null);
    view_tvFirstDescription = null;

    view_tvSecondTitle.setOnClickListener(null);
    view_tvSecondTitle = null;

    view_tvSecondDescription.setOnClickListener(null);
    view_tvSecondDescription = null;

    view_tvThirdTitle.setOnClickListener(null);
    view_tvThirdTitle = null;

    view_tvThirdDescription.setOnClickListener(null);
    view_tvThirdDescription = null;

    view_tvBottomTitle.setOnClickListener(null);
    view_tvBottomTitle = null;

    view_tvBottomDescription.setOnClickListener(null);
    view_tvBottomDescription = null;

  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;
    View view;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // type; the quoted text names the field in that error.
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    target.tvAnswerTimes = Utils.findRequiredViewAsType(source, R.id.tv_answer_times, "field 'tvAnswerTimes'", TextView.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.ivBac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'ivBac'", ImageView.class);
    // findRequiredView throws when iv_back is missing, so the layout must contain every id listed
    // in the activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view_ivBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // The first card's image, which click maps to exam type 2; a missing view at this or any later
    // lookup throws, leaving the views after it without listeners.
    view = Utils.findRequiredView(source, R.id.iv_first, "method 'click'");
    view_ivFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // The second card's image, which click maps to type 1.
    view = Utils.findRequiredView(source, R.id.iv_second, "method 'click'");
    view_ivSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // The third card's image, which click maps to type 4.
    view = Utils.findRequiredView(source, R.id.iv_third, "method 'click'");
    view_ivThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // The bottom card's image, which click maps to type 3.
    view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'click'");
    view_ivBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // The score text, which click maps to type 5.
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'click'");
    view_tvScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // This and the following title and description views route to the same type as the image of
    // their card.
    view = Utils.findRequiredView(source, R.id.tv_first_title, "method 'click'");
    view_tvFirstTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_first_description, "method 'click'");
    view_tvFirstDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_second_title, "method 'click'");
    view_tvSecondTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_second_description, "method 'click'");
    view_tvSecondDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_third_title, "method 'click'");
    view_tvThirdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_third_description, "method 'click'");
    view_tvThirdDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_bottom_title, "method 'click'");
    view_tvBottomTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

    // The last of the fourteen clickable lookups; after it every id in the activity's @OnClick has
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_description, "method 'click'");
    view_tvBottomDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });

  }


}
