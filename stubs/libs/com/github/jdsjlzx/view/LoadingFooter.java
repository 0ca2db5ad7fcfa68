// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: the load-more footer
// row LRecyclerView appends to its list ("loading", "no more", "network error, tap to retry").
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final TextView hintView;
    private String loadingHint = "Loading...";
    private String noMoreHint = "No more";
    private String noNetWorkHint = "Network error, tap to retry";

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        addView(hintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public void setHint(String loading, String noMore, String noNetWork) {
        if (loading != null) loadingHint = loading;
        if (noMore != null) noMoreHint = noMore;
        if (noNetWork != null) noNetWorkHint = noNetWork;
        setState(state);
    }

    public void setHintTextColor(int color) {
        hintView.setTextColor(color);
    }

    public State getState() {
        return state;
    }

    public CharSequence getHintText() {
        return hintView.getText();
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Loading:
                setVisibility(View.VISIBLE);
                hintView.setText(loadingHint);
                break;
            case NoMore:
                setVisibility(View.VISIBLE);
                hintView.setText(noMoreHint);
                break;
            case NetWorkError:
                setVisibility(View.VISIBLE);
                hintView.setText(noNetWorkHint);
                break;
            default:
                hintView.setText("");
                setVisibility(View.GONE);
                break;
        }
    }

    /** A tap on the footer in NetWorkError state shows "loading" and calls the listener. */
    public void setNetworkErrorViewClickListener(final OnNetWorkErrorListener listener) {
        setOnClickListener(v -> {
            if (this.state == State.NetWorkError && listener != null) {
                setState(State.Loading);
                listener.reload();
            }
        });
    }
}
