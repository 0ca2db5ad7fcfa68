/*
 * Shows the exam home screen: after layout setup it requests the user's exam summary through the
 * presenter, and fills the score and answer-count views when handleGetExamDetails is called back.
 * It also shows the user's avatar when one is set, and picks a blue or red background from the
 * current theme type. Taps on any of four card areas or on the score text open the exam list route
 * with a type number. A NightModeEvent recreates the screen so the theme-dependent choices are
 * made again.
 */
package com.solmelio.gansu.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.presenter.user.ExamDetailPresenter;
import com.solmelio.gansu.dao.wrapper.user.ExamDetailWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/activity/ExaminationActivity")
public class ExaminationActivity extends BaseActivity<ExamDetailPresenter> implements ExamDetailWrapper.View {
    /**
     * Total score text, filled from getTotalIntegral in handleGetExamDetails.
     */
    @BindView(R2.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R2.id.tv_answer_times)
    TextView tvAnswerTimes;
    @BindView(R2.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R2.id.iv_bac)
    ImageView ivBac;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isEventBus () {
        return true;
    }

    /**
     * 更改主题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        // Recreating reruns onCreate, so the background drawable is chosen again from the new
        // theme type and the summary is requested again.
        recreate();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_first_title, R2.id.iv_first, R2.id.tv_first_description, R2.id.tv_second_title, R2.id.iv_second, R2.id.tv_second_description,
    R2.id.tv_third_title, R2.id.iv_third, R2.id.tv_third_description, R2.id.tv_bottom_title, R2.id.iv_bottom, R2.id.tv_bottom_description,
    R2.id.tv_score})
    public void click (View view) {
        int id = view.getId();
        // The back check is not part of the else-if chain below, but iv_back matches none of those
        // ids, so only finish runs.
        if (id == R.id.iv_back) {
            finish();
        }

        // A card's image, title and description all map to one type, and the numbers do not follow
        // card order: first is 2, second 1, third 4, bottom 3.
        if (id == R.id.iv_first || id == R.id.tv_first_title || id == R.id.tv_first_description) {
            openExamList(2); // 随机答题
        } else if (id == R.id.iv_second || id == R.id.tv_second_title || id == R.id.tv_second_description) {
            openExamList(1); // 固定答题
        } else if (id == R.id.iv_third || id == R.id.tv_third_title || id == R.id.tv_third_description) {
            openExamList(4); // 专项答题
        } else if (id == R.id.iv_bottom || id == R.id.tv_bottom_title || id == R.id.tv_bottom_description) {
            openExamList(3); // 闯关答题
        } else if (id == R.id.tv_score) {
            // Type 5 is also handled by ExaminationListActivity, which titles that page "答题记录".
            openExamList(5);
        }

    }

    private void openExamList(int type) {
        // Passes the type under the key "type", which ExaminationListActivity injects into
        // examType and forwards to its fragment.
        ARouter.getInstance().build("/me/activity/ExaminationListActivity")
                .withInt("type", type) // 1:固定答题 2:随机答题 3:闯关答题 4:专项答题
                .navigation();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightStatusBarUtils.transparentStatusBar(this);
        // The request is sent with default empty params, and its result comes back through
        // handleGetExamDetails or handleError.
        presenter.getExamDetails(new ExamParams());
        // The avatar is loaded only when headimg is non-empty; otherwise the image from the layout
        // stays. ivUserLogo and ivBac must already be bound once super.onCreate returns.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadimg())) {
            ImageLoader2.loadImage(3, this, ivUserLogo, UserManager.getInstance().getUserInfo().getHeadimg());
        }
        // Theme types 1 and 3 get the blue background and any other value gets the red one, e.g.
        // type 2 gives bac_exam_red.
        ivBac.setImageResource(AppThemeInstance.getInstance().getThemeType() == 1 || AppThemeInstance.getInstance().getThemeType() == 3 ? R.drawable.bac_exam_blue : R.drawable.bac_exam_red);
    }

    @Override
    public void setPresenter(ExamDetailWrapper.Presenter presenter) {
        // Stores into the presenter field inherited from BaseActivity; the cast fails for any
        // Presenter that is not an ExamDetailPresenter.
        this.presenter = (ExamDetailPresenter) presenter;
    }

    @Override
    public void handleGetExamDetails(ExamDetailBean data) {
        // Both numbers come from the nested data object and are shown as plain decimal strings,
        // e.g. a total integral of 120 shows "120".
        tvScoreCount.setText(String.valueOf(data.getData().getTotalIntegral()));
        tvAnswerTimes.setText(String.valueOf(data.getData().getSampleCount()));
    }

    @Override
    public void handleError (boolean reset, String tag, int type, String message) {
        // Errors only show the message as a toast; the score and count views keep whatever they
        // showed before.
        ToastUtils.showShort(message);
    }
}
