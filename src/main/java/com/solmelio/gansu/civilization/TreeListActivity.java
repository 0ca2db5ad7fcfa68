/*
 * Drives a three-level drill-down. The station list reply fills the upper list, and tapping a
 * station asks for its info, which fills the affiliated list with team rows and then place rows.
 * Tapping one of those asks for its detail, which is written into the single detail text view.
 * Each level has its own presenter and view object: the activity handles the list, the inner
 * InfoView the station info and the inner DetailView the details. The info and detail presenters
 * are started in initData and stopped in onDestroy.
 */
package com.solmelio.gansu.civilization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.params.practice.StationParams;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;
import com.solmelio.gansu.dao.presenter.practice.PracticeDetailsPresenter;
import com.solmelio.gansu.dao.presenter.practice.StationInfoPresenter;
import com.solmelio.gansu.dao.presenter.practice.StationListPresenter;
import com.solmelio.gansu.dao.wrapper.practice.PracticeDetailWrapper;
import com.solmelio.gansu.dao.wrapper.practice.StationInfoWrapper;
import com.solmelio.gansu.dao.wrapper.practice.StationListWrapper;

/**
 * The practice centre's tree (CivilizationBannerView "阵地"): institutes and stations, then the
 * volunteer teams and places of the one tapped, then the detail of a team or place.
 */
@Route(path = "/civilization/treeListActivity")
public class TreeListActivity extends BaseActivity<StationListPresenter>
        implements StationListWrapper.View {

    private LinearLayout stationList;
    private LinearLayout affiliatedList;
    private TextView detailView;
    private StationListPresenter listPresenter;
    private StationInfoPresenter infoPresenter;
    private PracticeDetailsPresenter detailsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_civilization_tree;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.civilization_tree_title);
        stationList = findViewById(R.id.ll_stations);
        affiliatedList = findViewById(R.id.ll_affiliated);
        detailView = findViewById(R.id.tv_detail);
        if (listPresenter == null) {
            // A presenter given through setPresenter wins, then the inherited one, then a new one
            // with this activity as its view.
            listPresenter = presenter != null ? presenter : new StationListPresenter(this, this);
        }
        // The activity implements only the station list view, so the info and detail presenters
        // each get an inner view object that writes into the views bound above.
        infoPresenter = new StationInfoPresenter(this, new InfoView());
        infoPresenter.start();
        detailsPresenter = new PracticeDetailsPresenter(this, new DetailView());
        detailsPresenter.start();
        listPresenter.requestStationList(new StationParams());
    }

    @Override
    protected void onDestroy() {
        // Stops the two presenters started in initData before the activity's own teardown runs.
        infoPresenter.stop();
        detailsPresenter.stop();
        super.onDestroy();
    }

    /**
     * Inflates with the list as parent but unattached, so the row takes that list's layout params,
     * then appends it; every row in this screen is built here.
     */
    private void addRow(LinearLayout list, String text, View.OnClickListener click) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_civilization_row, list, false);
        row.setText(text);
        row.setOnClickListener(click);
        list.addView(row);
    }

    @Override
    public void handleStationList(StationListResponse response) {
        // Clearing first makes a repeated reply replace the stations; a null list leaves the list
        // empty.
        stationList.removeAllViews();
        if (response.getList() == null) {
            return;
        }
        for (StationBean station : response.getList()) {
            // Each lambda holds its own station, so a tap requests info for that station's id
            // only.
            addRow(stationList, station.getName(), v -> {
                StationInfoParams params = new StationInfoParams();
                params.setId(station.getId());
                infoPresenter.requestStationInfo(params);
            });
        }
    }

    @Override
    public void handleStationsList(StationListResponse response) {
        // Both list callbacks fill the same station list in the same way.
        handleStationList(response);
    }

    /**
     * Search results are not shown on this screen.
     */
    @Override
    public void hanldeSearchResult(SearchResponse searchResponse) {
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(StationListWrapper.Presenter presenter) {
        this.listPresenter = (StationListPresenter) presenter;
    }

    private class InfoView implements StationInfoWrapper.View {

        @Override
        public void handleStationInfo(StationInfoResponse response) {
            // A new station clears the previous station's teams, places and detail text before its
            // own rows are added.
            affiliatedList.removeAllViews();
            detailView.setText("");
            // Teams and places are checked for null separately, so either may be missing; team
            // rows are always added before place rows.
            if (response.getTeamList() != null) {
                for (TeamBean team : response.getTeamList()) {
                    addRow(affiliatedList, getString(R.string.civilization_team_row, team.getName()), v -> {
                        PracticeDetailsParams params = new PracticeDetailsParams();
                        params.setId(team.getId());
                        // Team and place rows build the same params type but call different
                        // requests, so the reply arrives at handleTeamDetail or handlePlaceDetail.
                        detailsPresenter.requestTeamDetail(params);
                    });
                }
            }
            if (response.getPlaceList() != null) {
                for (FieldBean place : response.getPlaceList()) {
                    addRow(affiliatedList, getString(R.string.civilization_place_row, place.getName()), v -> {
                        PracticeDetailsParams params = new PracticeDetailsParams();
                        params.setId(place.getId());
                        detailsPresenter.requestPlaceDetail(params);
                    });
                }
            }
        }

        @Override
        public void handleStationDetails(StationBean station) {
            // Station detail shares the detail view with team and place details, so whichever
            // reply arrives last is shown.
            detailView.setText(station.getName() + "\n" + station.getIntro());
        }

        @Override
        public void handleError(boolean isServerError, String requestName, int code, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void setPresenter(StationInfoWrapper.Presenter presenter) {
            // Replaces the outer infoPresenter field, which is the one that station row taps use.
            infoPresenter = (StationInfoPresenter) presenter;
        }
    }

    private class DetailView implements PracticeDetailWrapper.View {

        /**
         * Only team and place details are requested through this presenter, so these two callbacks
         * do nothing.
         */
        @Override
        public void handleActResDetail(ActResBean actResBean) {
        }

        @Override
        public void hanldleSubsDetail(MySubsHistoryBean mySubsHistoryBean) {
        }

        @Override
        public void handleTeamDetail(TeamBean team) {
            // Formatted through civilization_team_detail with name, member count and intro in that
            // order.
            detailView.setText(getString(R.string.civilization_team_detail, team.getName(), team.getMemberCount(), team.getIntro()));
        }

        @Override
        public void handlePlaceDetail(FieldBean place) {
            // A place shows as three lines: name, address and intro.
            detailView.setText(place.getName() + "\n" + place.getAddress() + "\n" + place.getIntro());
        }

        @Override
        public void handleError(boolean isServerError, String requestName, int code, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void setPresenter(PracticeDetailWrapper.Presenter presenter) {
            // Replaces the outer detailsPresenter field that team and place row taps use.
            detailsPresenter = (PracticeDetailsPresenter) presenter;
        }
    }
}
