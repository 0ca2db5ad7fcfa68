/*
 * Shows the lives of the media account named by the "mediaId" argument, asking for page 1 of up to
 * 50 as each view is created. The answer refills a list that the adapter shares, and the empty
 * text appears when nothing came back. On an error, the empty text shows the message when there is
 * one.
 */
package com.solmelio.gansu.allive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.params.allive.ALMediaLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.presenter.allive.ALGetLiveListPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGetLiveListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A media account's show-lives, the "XCLIVE" tab of its page ("mediaId" argument); a row opens the
 * show-live.
 */
@Route(path = "/allive/AlMediaLiveFragment")
public class AlMediaLiveFragment extends BaseFragment implements ALGetLiveListWrapper.View {

    private ALGetLiveListWrapper.Presenter presenter;
    private final List<AlLiveDetailResponse> lives = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so handleLiveList refills it in place and calls
     * notifyDataSetChanged; the list is never replaced.
     */
    private final AlLiveAdapter adapter = new AlLiveAdapter(lives);
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_al_media_live, container, false);
        emptyView = root.findViewById(R.id.tv_empty);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // onCreateView can run again for a new view, so the earlier presenter is stopped before a
        // new one takes its place.
        if (presenter != null) {
            presenter.stop();
        }
        presenter = new ALGetLiveListPresenter(getContext(), this);
        presenter.start();
        ALMediaLiveListParams params = new ALMediaLiveListParams();
        // Without arguments the mediaId sent is null.
        params.setMediaId(getArguments() == null ? null : getArguments().getString("mediaId"));
        params.setPageNum(1);
        params.setPageSize(50);
        presenter.getMediaLiveList(params);
        return root;
    }

    @Override
    public void handleLiveList(ALLiveListResponse response) {
        lives.clear();
        if (response.getList() != null) {
            lives.addAll(response.getList());
        }
        adapter.notifyDataSetChanged();
        // Only a null or empty list shows the empty text.
        emptyView.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleCanLive(CommonResponse response) {
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        // Rows loaded earlier stay on an error; the message replaces the empty text, and that text
        // remains for any later empty answer.
        emptyView.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(errMsg)) {
            emptyView.setText(errMsg);
        }
    }

    @Override
    public void setPresenter(ALGetLiveListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is not consumed here.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    List<AlLiveDetailResponse> getLives() {
        return lives;
    }
}
