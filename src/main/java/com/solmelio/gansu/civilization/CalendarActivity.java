/*
 * Books a practice base on a date for a number of people and lists the user's bookings. With a
 * "baseId" extra that base is chosen at once; without one, the base list is fetched and a tapped
 * row chooses the base. Choosing a base sets baseId and asks for that base's full days. Tapping a
 * booking puts it in editing, so submit edits that booking instead of adding one. Either success
 * goes through booked, which leaves edit mode and reloads the full days and the history.
 */
package com.solmelio.gansu.civilization;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsHistoryParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsParams;
import com.solmelio.gansu.dao.model.params.practice.SubsCalendarParams;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.presenter.practice.BaseListPresenter;
import com.solmelio.gansu.dao.presenter.practice.SubsCalendarPresenter;
import com.solmelio.gansu.dao.wrapper.practice.BaseListWrapper;
import com.solmelio.gansu.dao.wrapper.practice.SubsCalendarWrapper;

/**
 * Booking a practice base (my page "我的预约", or a base picked in SubscribeListActivity, which
 * passes "baseId" and "baseName"): the base's full days, a date and head count to book, and my
 * bookings, one of which can be tapped to edit it.
 */
@Route(path = "/civilization/calendarActivity")
public class CalendarActivity extends BaseActivity<SubsCalendarPresenter>
        implements SubsCalendarWrapper.View {

    private LinearLayout baseList;
    private LinearLayout historyList;
    private TextView baseView;
    private TextView fullDatesView;
    private EditText dateInput;
    private EditText peopleInput;
    private TextView submitButton;
    private SubsCalendarPresenter calendarPresenter;
    private BaseListPresenter basePresenter;
    /**
     * Set only by chooseBase; submit refuses while it is empty.
     */
    private String baseId;
    /** the booking being edited, or null when adding */
    private MySubsHistoryBean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_civilization_calendar;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.civilization_calendar_title);
        baseList = findViewById(R.id.ll_bases);
        historyList = findViewById(R.id.ll_history);
        baseView = findViewById(R.id.tv_base);
        fullDatesView = findViewById(R.id.tv_full_dates);
        dateInput = findViewById(R.id.et_date);
        peopleInput = findViewById(R.id.et_people);
        submitButton = findViewById(R.id.btn_submit);
        if (calendarPresenter == null) {
            // Uses the base class's presenter when it has one; otherwise a new one is made with
            // this activity as its view.
            calendarPresenter = presenter != null ? presenter : new SubsCalendarPresenter(this, this);
        }
        basePresenter = new BaseListPresenter(this, new BasesView());
        basePresenter.start();
        submitButton.setOnClickListener(v -> submit());
        String id = getIntent().getStringExtra("baseId");
        // With a base passed in, the base list is never requested and that row area stays empty.
        if (TextUtils.isEmpty(id)) {
            basePresenter.requestBaseList(new BaseListParams());
        } else {
            chooseBase(id, getIntent().getStringExtra("baseName"));
        }
        requestHistory();
    }

    @Override
    protected void onDestroy() {
        basePresenter.stop();
        super.onDestroy();
    }

    private void chooseBase(String id, String name) {
        baseId = id;
        baseView.setText(name);
        // the last base's full days are not this one's: none shown until the server answers
        fullDatesView.setText("");
        MySubsParams params = new MySubsParams();
        params.setBaseId(id);
        calendarPresenter.requestMySubsDateList(params);
    }

    private void requestHistory() {
        MySubsHistoryParams params = new MySubsHistoryParams();
        params.setUserId(UserManager.getInstance().getUserId());
        calendarPresenter.requestSubsHistory(params);
    }

    private void submit() {
        String date = dateInput.getText().toString().trim();
        String people = peopleInput.getText().toString().trim();
        // isDigitsOnly("") returns true, so the separate empty check is needed; "1a" and "-3" fail
        // the digit check.
        if (TextUtils.isEmpty(baseId) || TextUtils.isEmpty(date) || !TextUtils.isDigitsOnly(people) || TextUtils.isEmpty(people)) {
            ToastUtils.showShort(getString(R.string.civilization_booking_incomplete));
            return;
        }
        SubsCalendarParams params = new SubsCalendarParams();
        params.setBaseId(baseId);
        params.setDate(date);
        // Digits alone can still exceed int range: "99999999999" throws NumberFormatException and
        // gets the same toast.
        try {
            params.setPeopleNum(Integer.parseInt(people));
        } catch (NumberFormatException e) {
            ToastUtils.showShort(getString(R.string.civilization_booking_incomplete));
            return;
        }
        params.setUserId(UserManager.getInstance().getUserId());
        // With no booking being edited, a new booking is added; otherwise the booking's id is sent
        // to edit it.
        if (editing == null) {
            calendarPresenter.requestAddReservation(params);
        } else {
            params.setId(editing.getId());
            calendarPresenter.requestEditReservation(params);
        }
    }

    private void addRow(LinearLayout list, String text, View.OnClickListener click) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_civilization_row, list, false);
        row.setText(text);
        // The "no bookings" placeholder passes null and gets no click handler.
        if (click != null) {
            row.setOnClickListener(click);
        }
        list.addView(row);
    }

    /**
     * Leaves edit mode and resets the button label, then reloads the full days for the same base
     * (its name read back from baseView) and the history.
     */
    private void booked(String message) {
        ToastUtils.showShort(message);
        editing = null;
        submitButton.setText(R.string.civilization_booking_add);
        chooseBase(baseId, baseView.getText().toString());
        requestHistory();
    }

    @Override
    public void handleSubsDateList(MySubsDateResponse response) {
        // A null or empty list shows the no-full-dates text; otherwise the dates are joined with
        // "、", so two days d1 and d2 show as d1、d2.
        fullDatesView.setText(response.getFullDates() == null || response.getFullDates().isEmpty()
                ? getString(R.string.civilization_no_full_dates)
                : getString(R.string.civilization_full_dates, TextUtils.join("、", response.getFullDates())));
    }

    @Override
    public void handleSubsHistory(MySubsHistoryResponse response) {
        historyList.removeAllViews();
        if (response.getList() == null || response.getList().isEmpty()) {
            addRow(historyList, getString(R.string.civilization_no_bookings), null);
            return;
        }
        for (MySubsHistoryBean booking : response.getList()) {
            // A tap enters edit mode: it switches to the booking's base, fills the date and
            // head-count inputs, and relabels the submit button.
            addRow(historyList, getString(R.string.civilization_booking_row, booking.getBaseName(), booking.getDate(), booking.getPeopleNum()), v -> {
                editing = booking;
                chooseBase(booking.getBaseId(), booking.getBaseName());
                dateInput.setText(booking.getDate());
                peopleInput.setText(String.valueOf(booking.getPeopleNum()));
                submitButton.setText(R.string.civilization_booking_edit);
            });
        }
    }

    @Override
    public void handleReservationSuccess(CommonResponse commonResponse) {
        booked(getString(R.string.civilization_booking_done));
    }

    @Override
    public void handleEditSuccess(CommonResponse commonResponse) {
        booked(getString(R.string.civilization_booking_edited));
    }

    @Override
    public void handleInstituteList(MyInstituteResponse myInstituteResponse) {
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(SubsCalendarWrapper.Presenter presenter) {
        this.calendarPresenter = (SubsCalendarPresenter) presenter;
    }

    private class BasesView implements BaseListWrapper.View {

        @Override
        public void handleBaseList(BaseListResponse response) {
            baseList.removeAllViews();
            // A null list leaves the base rows empty.
            if (response.getList() == null) {
                return;
            }
            for (FieldBean base : response.getList()) {
                // Each row's lambda captures its own base, so a tap chooses that base's id and
                // name.
                addRow(baseList, base.getName(), v -> chooseBase(base.getId(), base.getName()));
            }
        }

        @Override
        public void handleError(boolean isServerError, String requestName, int code, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void setPresenter(BaseListWrapper.Presenter presenter) {
            basePresenter = (BaseListPresenter) presenter;
        }
    }
}
