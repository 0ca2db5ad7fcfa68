/*
 * Shows practice activities in two tabs that share one row list and one detail area. The
 * showingResults flag records which tab was chosen last, so a late answer for the other tab is
 * dropped. On the activities tab a row loads that activity's detail into current, which the
 * sign-up and calendar buttons then act on. On the results tab a row likes or unlikes a result,
 * and a success reloads the results list. Sign-up, calendar and like each require login first, and
 * three inner view classes pass the answers back to the shared fields.
 */
package com.solmelio.gansu.civilization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.CalendarSubscribeController;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.practice.ActionParams;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.params.practice.EnrollParam;
import com.solmelio.gansu.dao.model.params.practice.PraiseParams;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.dao.model.response.practice.PracticeActionResponse;
import com.solmelio.gansu.dao.presenter.practice.ActionDetailsPresenter;
import com.solmelio.gansu.dao.presenter.practice.ActionPracticeListPresenter;
import com.solmelio.gansu.dao.presenter.practice.ActionShowDetailsPresenter;
import com.solmelio.gansu.dao.presenter.practice.ActionShowListPresenter;
import com.solmelio.gansu.dao.wrapper.practice.ActionDetailsWrapper;
import com.solmelio.gansu.dao.wrapper.practice.ActionPracticeListWrapper;
import com.solmelio.gansu.dao.wrapper.practice.ActionShowDetailsWrapper;
import com.solmelio.gansu.dao.wrapper.practice.ActionShowListWrapper;

/**
 * Practice activities (CivilizationBannerView "活动"): the list, an activity's detail with sign-up
 * and "add to my calendar"; a second tab lists the activities' results, which can be liked.
 */
@Route(path = "/civilization/actionListActivity")
public class ActionListActivity extends BaseActivity<ActionPracticeListPresenter>
        implements ActionPracticeListWrapper.View, CalendarSubscribeController.SubscribeCallback {

    private LinearLayout itemList;
    private TextView detailView;
    private TextView signUpButton;
    private TextView calendarButton;
    private ActionPracticeListPresenter listPresenter;
    private ActionDetailsPresenter detailsPresenter;
    private ActionShowListPresenter showListPresenter;
    private ActionShowDetailsPresenter showPresenter;
    private CalendarSubscribeController calendarController;
    /**
     * Set only by a detail answer and cleared by showRows, so sign-up and calendar do nothing
     * until an activity's detail is shown.
     */
    private ActionResultResponse current;
    /** the results tab is chosen: a late answer for the activities tab is dropped, and the other way round */
    private boolean showingResults;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_civilization_action;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.civilization_action_title);
        itemList = findViewById(R.id.ll_items);
        detailView = findViewById(R.id.tv_detail);
        signUpButton = findViewById(R.id.btn_sign_up);
        calendarButton = findViewById(R.id.btn_calendar);
        if (listPresenter == null) {
            // Uses the base class's presenter when it has one; otherwise a new one is made with
            // this activity as its view.
            listPresenter = presenter != null ? presenter : new ActionPracticeListPresenter(this, this);
        }
        detailsPresenter = new ActionDetailsPresenter(this, new DetailsView());
        detailsPresenter.start();
        showListPresenter = new ActionShowListPresenter(this, new ShowListView());
        showListPresenter.start();
        showPresenter = new ActionShowDetailsPresenter(this, new ShowView());
        showPresenter.start();
        calendarController = new CalendarSubscribeController(this, this);
        findViewById(R.id.tv_tab_action).setOnClickListener(v -> requestActions());
        findViewById(R.id.tv_tab_show).setOnClickListener(v -> requestShows());
        signUpButton.setOnClickListener(v -> signUp());
        calendarButton.setOnClickListener(v -> {
            // Passes the activity's current subscribe state, which onResult keeps up to date, so
            // each tap toggles from the latest state.
            if (current != null && requireLogin()) {
                calendarController.toggleSubscription(current.getId(), current.getSubscribeState());
            }
        });
        requestActions();
    }

    @Override
    protected void onDestroy() {
        // Stops the three presenters and the calendar controller made in initData before the base
        // class tears down.
        detailsPresenter.stop();
        showListPresenter.stop();
        showPresenter.stop();
        calendarController.releasePresenter();
        super.onDestroy();
    }

    /**
     * When logged out, this starts the one-key login and returns false, so the caller drops the
     * action and the user taps again after logging in.
     */
    private boolean requireLogin() {
        if (!UserManager.getInstance().isLoggedIn()) {
            NavigationUtils.startOneKeyLogin();
            return false;
        }
        return true;
    }

    private void requestActions() {
        // The flag is set before the request, so any answer for the results tab that arrives later
        // is ignored.
        showingResults = false;
        listPresenter.requestActionPracticeList(new ListParams());
    }

    private void requestShows() {
        showingResults = true;
        ActionShowParams params = new ActionShowParams();
        params.setUserId(UserManager.getInstance().getUserId());
        showListPresenter.requestActionShowList(params);
    }

    private void requestDetails(String id) {
        ActionParams params = new ActionParams();
        params.setId(id);
        params.setUserId(UserManager.getInstance().getUserId());
        detailsPresenter.requestActionDetails(params);
    }

    private void signUp() {
        // Needs a shown detail and a logged-in user; otherwise nothing is sent.
        if (current == null || !requireLogin()) {
            return;
        }
        EnrollParam params = new EnrollParam();
        params.setId(current.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // The name and phone for the sign-up come from the stored user info, not from input.
        params.setName(UserManager.getInstance().getUserInfo().getUsername());
        params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        detailsPresenter.requestActionEnroll(params);
    }

    /**
     * Called before each tab's rows are filled, so a list change also clears the detail, current
     * and both buttons.
     */
    private void showRows() {
        itemList.removeAllViews();
        detailView.setText("");
        current = null;
        signUpButton.setVisibility(View.GONE);
        calendarButton.setVisibility(View.GONE);
    }

    private void addRow(String text, View.OnClickListener click) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_civilization_row, itemList, false);
        row.setText(text);
        row.setOnClickListener(click);
        itemList.addView(row);
    }

    @Override
    public void handleActionList(PracticeActionResponse response) {
        if (showingResults) {
            return;
        }
        showRows();
        if (response.getList() == null) {
            return;
        }
        for (ActionResultResponse action : response.getList()) {
            // The row text is the title, a space and the start time; a tap loads that activity's
            // detail by id.
            addRow(action.getTitle() + " " + action.getStartTime(), v -> requestDetails(action.getId()));
        }
    }

    @Override
    public void onResult(String msg, int subscribeState) {
        // Updates current with the new state so the next toggle sends it; for example, an answer
        // of 3 relabels the button to remove and the next tap passes 3.
        ToastUtils.showShort(msg);
        if (current != null) {
            current.setSubscribeState(subscribeState);
            calendarButton.setText(subscribeState == 3 ? R.string.civilization_calendar_remove : R.string.civilization_calendar_add);
        }
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(ActionPracticeListWrapper.Presenter presenter) {
        this.listPresenter = (ActionPracticeListPresenter) presenter;
    }

    private class DetailsView implements ActionDetailsWrapper.View {

        @Override
        public void handleActionDetails(ActionResultResponse action) {
            current = action;
            detailView.setText(getString(R.string.civilization_action_detail, action.getTitle(), action.getStartTime(),
                    action.getAddress(), action.getSignUpCount(), action.getLimitCount(), action.getContent()));
            signUpButton.setVisibility(View.VISIBLE);
            // When isSignUp is 1, the button is disabled and reads signed up; any other value
            // enables sign-up.
            signUpButton.setEnabled(action.getIsSignUp() != 1);
            signUpButton.setText(action.getIsSignUp() == 1 ? R.string.civilization_signed_up : R.string.civilization_sign_up);
            calendarButton.setVisibility(View.VISIBLE);
            calendarButton.setText(action.getSubscribeState() == 3 ? R.string.civilization_calendar_remove : R.string.civilization_calendar_add);
        }

        @Override
        public void handleEnrollSuccess(CommonResponse commonResponse) {
            ToastUtils.showShort(getString(R.string.civilization_sign_up_done));
            if (current != null) {
                // Reloads the detail so the sign-up count and button state come from the server.
                requestDetails(current.getId());
            }
        }

        @Override
        public void handleError(boolean isServerError, String requestName, int code, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void setPresenter(ActionDetailsWrapper.Presenter presenter) {
            detailsPresenter = (ActionDetailsPresenter) presenter;
        }
    }

    private class ShowListView implements ActionShowListWrapper.View {

        @Override
        public void handleActionShowList(ActionShowResponse response) {
            if (!showingResults) {
                return;
            }
            showRows();
            if (response.getList() == null) {
                return;
            }
            for (ActionShowBean show : response.getList()) {
                // Row text comes from the title and like count; a tap unlikes when isPraise is 1
                // and likes otherwise, using the value from the last list load.
                addRow(getString(R.string.civilization_show_row, show.getTitle(), show.getPraiseCount()), v -> {
                    if (!requireLogin()) {
                        return;
                    }
                    PraiseParams params = new PraiseParams();
                    params.setId(show.getId());
                    params.setUserId(UserManager.getInstance().getUserId());
                    if (show.getIsPraise() == 1) {
                        showPresenter.requestUnPraise(params);
                    } else {
                        showPresenter.requestPraise(params);
                    }
                });
            }
        }

        @Override
        public void handleError(boolean isServerError, String requestName, int code, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void setPresenter(ActionShowListWrapper.Presenter presenter) {
            showListPresenter = (ActionShowListPresenter) presenter;
        }
    }

    private class ShowView implements ActionShowDetailsWrapper.View {

        @Override
        public void handleDetails(ActionShowBean actionShowBean) {
            // Writes the result's title and content into the shared detail area, separated by a
            // line break.
            detailView.setText(actionShowBean.getTitle() + "\n" + actionShowBean.getContent());
        }

        @Override
        public void handlePraiseSuccess(CommonResponse commonResponse) {
            // Reloads the whole results list so the like counts and each row's isPraise are fresh.
            requestShows();
        }

        @Override
        public void handleUnPraiseSuccess(CommonResponse commonResponse) {
            requestShows();
        }

        @Override
        public void handleError(boolean isServerError, String requestName, int code, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void setPresenter(ActionShowDetailsWrapper.Presenter presenter) {
            showPresenter = (ActionShowDetailsPresenter) presenter;
        }
    }
}
