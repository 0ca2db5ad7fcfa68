/*
 * Screen for writing a community post, with title and content fields, a three-column media grid
 * and a horizontal plate selector. The grid holds picked photos (type 0) and an add tile (type 1).
 * Tapping the tile asks the presenter to pick up to nine photos in total; picks arrive in
 * onActivityResult, and the preview screen returns its edited list as event 12. Submit is enabled
 * only when title, content and a plate are all set. Submitting passes the file paths and plate ids
 * to the presenter, whose result arrives in handleSubmitBurstResult or handleError.
 */
package com.solmelio.gansu.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.NeighborPublicAdapter;
import com.solmelio.gansu.community.adapter.NeighborPublicPlateAdapter;
import com.solmelio.gansu.community.utils.SpaceItemDecoration;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.community.CommunityUploadfoLogic;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.params.community.NeighborPublicParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.NeighborPublicBean;
import com.solmelio.gansu.dao.presenter.community.CommunityPublicPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityPublicWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/community/activity/CommunityPublicActivity")
public class CommunityPublicActivity extends BaseActivity<CommunityPublicPresenter> implements CommunityPublicWrapper.View {
    /**
     * Plate choices read from the "neighborPlateList" extra and shown in the plate selector.
     */
    private ArrayList<CommunityChannelBean> plateList;
    private NeighborPublicAdapter mediaAdapter;
    private NeighborPublicPlateAdapter plateAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.public_title_et)
    EditText public_title_et;
    @BindView(R.id.public_content_et)
    EditText public_content_et;
    @BindView(R.id.public_content_num)
    TextView public_content_num;
    @BindView(R.id.media_img_recycler)
    RecyclerView media_img_recycler;
    @BindView(R.id.public_plate_layout)
    RecyclerView public_plate_layout;
    @BindView(R.id.community_title_public)
    TextView community_title_public;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The plate id from the intent extra, sent as the top plate id; the selected plate's own id
     * goes into setPlateId.
     */
    private String plateId;




    /***
     * 按钮是否高亮
     */
    private void updateSubmitState() {
        // Called from both text watchers and from plate clicks. TextUtils.isEmpty checks only for
        // zero length, so whitespace-only text counts as filled.
        boolean isPlate = false;
        for (int i = 0; i < plateAdapter.getItems().size(); i++) {
            if (plateAdapter.getItems().get(i).isSelect()) {
                isPlate = true;
                break;
            }
        }
        String title = public_title_et.getText().toString();
        String content = public_content_et.getText().toString();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || !isPlate) {
            community_title_public.setTextColor(getResources().getColor(R.color.color_99));
            community_title_public.setClickable(false);
        } else {
            community_title_public.setTextColor(getResources().getColor(R.color.color_tit_22_dd));
            community_title_public.setClickable(true);
        }
    }

    @Override
    protected void initData() {
        plateList = getIntent().getParcelableArrayListExtra("neighborPlateList");
        plateId = getIntent().getStringExtra("plateId");
        // Submit starts disabled until updateSubmitState finds every field present.
        community_title_public.setClickable(false);
        public_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the length against 1000, e.g. "(12/1000)"; nothing here caps the text at
                // 1000.
                public_content_num.setText("(" + editable.toString().length() + "/" + 1000 + ")");
                updateSubmitState();
            }
        });
        public_title_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitState();
            }
        });
        mediaAdapter = new NeighborPublicAdapter(context);
        media_img_recycler.setLayoutManager(new GridLayoutManager(context, 3));
        media_img_recycler.setAdapter(mediaAdapter);
        ((SimpleItemAnimator) media_img_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The grid starts with only the add tile.
        NeighborPublicBean bean = new NeighborPublicBean();
        bean.setType(1);
        mediaAdapter.addItemFirst(bean);
        media_img_recycler.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        mediaAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // Only the add tile opens the picker; taps on photo tiles are ignored here.
                if (mediaAdapter.getItems().get(position).getType() == 1) {
                    //图片选中记录
                    int type_size = 0;
                    for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                        if (mediaAdapter.getItems().get(i).getType() != 1) {
                            ++type_size;
                        }

                    }
                    // Free slots are 9 minus the photos already present; e.g. 4 photos leaves 5,
                    // so the picker is asked for at most 5.
                    int count = 9 - type_size;
                    if (count <= 0) {
                        return;
                    }
                    presenter.setSelectMedia(CommunityPublicActivity.this, count);
                }
            }
        });
        mediaAdapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
                if (view.getId() == R.id.public_content_img) {
                    // Only photo entries (type 0) are sent to the preview.
                    ArrayList<NeighborPublicBean> media_list = new ArrayList<>();
                    for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                        if (mediaAdapter.getItems().get(i).getType() == 0) {
                            media_list.add(mediaAdapter.getItems().get(i));
                        }
                    }
                    // New photos are inserted at index 0 and the add tile sits last, so the
                    // adapter position equals the photo's index in media_list.
                    ARouter.getInstance().build("/community/activity/CommunityPhotoPreviewActivity")
                            .withParcelableArrayList("list", media_list).withInt("photo_index", position).navigation();
                }
            }
        });
        setPlateView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // Walking the picks backwards while inserting each at index 0 keeps their picked
                // order ahead of older photos; picks A, B, C are inserted C, then B, then A,
                // giving A, B, C first.
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                for (int i = images.size() - 1; i >= 0; i--) {
                    NeighborPublicBean bean = new NeighborPublicBean();
                    bean.setType(0);
                    bean.setLocalMedia(images.get(i));
                    mediaAdapter.getItems().add(0, bean);
                }
                // with more than nine entries the add button is dropped
                if (mediaAdapter.getItems().size() > 9) {
                    for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                        if (mediaAdapter.getItems().get(i).getType() == 1) {
                            mediaAdapter.getItems().remove(i);
                        }
                    }
                }
                // A full refresh covers both the inserts and any removed add tile.
                mediaAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent event) {
        // Only event type 12 with a bundle holding a non-null list changes the grid; anything else
        // is ignored.
        if (event == null) {
            return;
        }
        if (event.getType() == 12) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                ArrayList<NeighborPublicBean> discoverLiveUserBean = bundle.getParcelableArrayList("list");
                if (discoverLiveUserBean != null) {
                    // The add tile is appended only when there are fewer than nine photos; with
                    // nine there is no tile.
                    if (discoverLiveUserBean.size() < 9) {
                        NeighborPublicBean bean = new NeighborPublicBean();
                        bean.setType(1);
                        discoverLiveUserBean.add(bean);
                    }
                    // The list, add tile included, always replaces the adapter's items.
                    mediaAdapter.updateItems(true, discoverLiveUserBean);
                }
            }
        }

    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void handleError(boolean b, String requestTag, int status, String message) {
        // Only errors tagged with the upload logic class's name close the upload dialog and show
        // the message; errors from other requests are ignored here.
        if (TextUtils.equals(requestTag, CommunityUploadfoLogic.class.getName())) {
            presenter.dismissDialog();
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse response) {
        // Event type 3 is posted and the screen closes only on status 200; otherwise the upload
        // dialog is closed and an error shown.
        if (response.status == 200) {
            EventBus.getDefault().post(new BaseInfoEvent(3, null));
            ToastUtils.showShort("提交成功");
            finish();
        } else {
            presenter.dismissDialog();
            ToastUtils.showShort("提交失败");
        }
    }

    @Override
    public void setPresenter(CommunityPublicWrapper.Presenter presenter) {
        this.presenter = (CommunityPublicPresenter) presenter;
    }

    @OnClick({R.id.iv_back, R.id.community_title_public})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.community_title_public) {
            // Title and content are sent as typed, without trimming.
            String public_title = public_title_et.getText().toString();
            String public_content = public_content_et.getText().toString();
            List<String> fileList = new ArrayList<>();
            for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                if (mediaAdapter.getItems().get(i).getType() == 0) {
                    LocalMedia condata = mediaAdapter.getItems().get(i).getLocalMedia();
                    // Uses the compressed file when the picker reports one, otherwise the original
                    // path.
                    if (condata.isCompressed()) {
                        fileList.add(condata.getCompressPath());
                    } else {
                        fileList.add(condata.getPath());
                    }
                }
            }
            NeighborPublicParams params = new NeighborPublicParams();
            // Files are set only when there is at least one photo; a text-only post leaves them
            // unset.
            if (fileList.size() > 0) {
                params.setFiles(fileList);
            }
            params.setTitle(public_title);
            params.setContent(public_content);
            params.setUserId(UserManager.getInstance().getUserId());
            // The click handler allows one selected plate; if several were selected, the last one
            // in the list would win.
            for (int i = 0; i < plateAdapter.getItems().size(); i++) {
                if (plateAdapter.getItems().get(i).isSelect()) {
                    params.setPlateId(plateAdapter.getItems().get(i).getId());
                }
            }
            params.setTopPlateId(plateId);
            // The upload dialog opens before the request. handleError or a failed result closes
            // it, and a success closes the screen.
            presenter.setUpLoadDialog();
            presenter.setCommunityPublicData(params);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Builds the horizontal plate selector from plateList and makes plate clicks single-choice.
     */
    public void setPlateView() {
        plateAdapter = new NeighborPublicPlateAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        public_plate_layout.setLayoutManager(manager);
        public_plate_layout.setAdapter(plateAdapter);
        public_plate_layout.addItemDecoration(new SpaceItemDecoration(15));
        plateAdapter.updateItems(true, plateList);
        plateAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The clicked plate becomes selected and all others are cleared. updateSubmitState
                // runs when the loop reaches the clicked index, and by then a plate is already
                // selected.
                for (int i = 0; i < plateAdapter.getItems().size(); i++) {
                    if (i == position) {
                        plateAdapter.getItems().get(i).setSelect(true);
                        updateSubmitState();
                    } else {
                        plateAdapter.getItems().get(i).setSelect(false);
                    }
                }
                // A full refresh redraws the selection state of every plate, not just the clicked
                // one.
                plateAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_public;
    }
}
