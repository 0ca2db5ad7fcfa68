// Stand-in for Getui one-key login (com.getui:gysdk, "GY"). The real SDK asks the mobile operator for
// the SIM's number through Getui's servers: not available here. Pre-login and login always fail with
// "not available", never a faked success.
package com.g.gysdk;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/** The app's own login screen views that the SDK would drive. */
public class EloginActivityParam {

    public interface UIErrorListener {
        void onError(String errorMsg);
    }

    private Activity activity;
    private TextView numberTextview;
    private View loginButton;
    private CompoundButton privacyCheckbox;
    private TextView privacyTextview;
    private TextView sloganTextview;
    private UIErrorListener uiErrorListener;
    private View.OnClickListener loginOnClickListener;

    public EloginActivityParam setActivity(Activity activity) { this.activity = activity; return this; }
    public EloginActivityParam setNumberTextview(TextView v) { this.numberTextview = v; return this; }
    public EloginActivityParam setLoginButton(View v) { this.loginButton = v; return this; }
    public EloginActivityParam setPrivacyCheckbox(CompoundButton v) { this.privacyCheckbox = v; return this; }
    public EloginActivityParam setPrivacyTextview(TextView v) { this.privacyTextview = v; return this; }
    public EloginActivityParam setSloganTextview(TextView v) { this.sloganTextview = v; return this; }
    public EloginActivityParam setUiErrorListener(UIErrorListener l) { this.uiErrorListener = l; return this; }
    public EloginActivityParam setLoginOnClickListener(View.OnClickListener l) { this.loginOnClickListener = l; return this; }

    public Activity getActivity() { return activity; }
    public TextView getNumberTextview() { return numberTextview; }
    public View getLoginButton() { return loginButton; }
    public CompoundButton getPrivacyCheckbox() { return privacyCheckbox; }
    public TextView getPrivacyTextview() { return privacyTextview; }
    public TextView getSloganTextview() { return sloganTextview; }
    public UIErrorListener getUiErrorListener() { return uiErrorListener; }
    public View.OnClickListener getLoginOnClickListener() { return loginOnClickListener; }
}
