/*
 * Shows the integral rules text. initData sets the back button and title, shows the loading state
 * of the EmptyLayout, and asks an IntegralRulePresenter for the rules with an empty
 * IntegralRuleParams. The presenter answers through the IntegralRuleWrapper.View callbacks.
 * handleIntegral replaces the loading view with the text or with a no-data view. handleError shows
 * a toast and the network-error view.
 */
package com.solmelio.gansu.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.presenter.user.IntegralRulePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRuleWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity extends BaseActivity<IntegralRulePresenter> implements  IntegralRuleWrapper.View  {

    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Own presenter reference, kept next to the type BaseActivity is declared with. If
     * setPresenter fills it before initData runs, initData reuses it instead of building a new
     * one.
     */
    private IntegralRulePresenter integralRulePresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(v -> onBackPressed());
        title_tv.setText(getText(R.string.string_integral_rules));
        // The loading state stays until handleIntegral or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (integralRulePresenter==null){
            integralRulePresenter = new IntegralRulePresenter(context,this);
        }
        IntegralRuleParams params = new IntegralRuleParams();
        // The request carries a freshly built IntegralRuleParams with nothing set on it in this
        // class.
        integralRulePresenter.requestIntegralRule(params);
    }

    @Override
    public void handleError(boolean isColl, String errMsg, int errCode, String prarms) {
        ToastUtils.showShort(prarms);
        // A failed request leaves mTvContent unchanged and shows only the error view.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setPresenter(IntegralRuleWrapper.Presenter presenter) {
        this.integralRulePresenter = (IntegralRulePresenter) presenter;
    }

    @Override
    public void handleIntegral(IntegralRuleResponse response) {
        // A null or empty description counts as no data and leaves mTvContent untouched.
        if(TextUtils.isEmpty(response.getRuleDescribe())){
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mTvContent.setText(response.getRuleDescribe());
        }
    }
}
