/*
 * Bottom-anchored popup that lists strings in a RecyclerView, lets the user tap one to select it
 * and confirms with a commit button. Tapping a row records its position in SelectStringAdapter,
 * refreshes the list, and restyles and enables the commit button. Commit dismisses the popup and
 * hands the selected string to the listener, or shows a toast if nothing is selected yet. The
 * close icon, the back key and touches outside the popup all just dismiss it.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.SelectStringAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectStringPopup extends BasePopupWindow {
    SelectStringAdapter adapter;
    RecyclerView recyclerView;
    OnStringSelectedListener listener;
    ImageView closeButton;
    Button commitButton;

    public SelectStringPopup(Context context, List<String> data, OnStringSelectedListener listener) {
        super(context);
        // The content view must be set before the findViewById calls below, because those views
        // are looked up in this layout.
        setContentView(R.layout.pop_select_string);
        this.listener = listener;
        adapter = new SelectStringAdapter(context);
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        commitButton = findViewById(R.id.btn_commit);
        recyclerView = findViewById(R.id.recyclerView);
        closeButton = findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int index, Object data) {
                // The adapter owns the selection state; notifyDataSetChanged rebinds every row so
                // the old selection's look is cleared and the new one shown.
                adapter.setSelectedPosition(index);
                adapter.notifyDataSetChanged();
                // The commit button gets its active background and becomes enabled only after the
                // first row tap; its starting state comes from the layout.
                commitButton.setBackgroundResource(R.drawable.me_bg_logon);
                commitButton.setEnabled(true);
            }
        });
        // Items are loaded after the click listener is attached, and the list given to the
        // constructor becomes the adapter's content.
        adapter.updateItems(true, data);
        bindView();
        setAlignBackground(true);

    }

    private void bindView() {
        // One listener serves both views, which are told apart by id.
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_close) {
                    dismiss();
                } else if (id == R.id.btn_commit) {
                    // A negative selected position means no row has been chosen; the toast asks
                    // the user to pick a refund reason, and the popup stays open.
                    if (adapter.getSelectedPosition() < 0) {
                        ToastUtils.showShort("请选择退款原因");
                        return;
                    }
                    // The popup is dismissed before the callback runs. The cast relies on the
                    // adapter's items being the strings passed to the constructor.
                    dismiss();
                    listener.onSelected((String) adapter.getItems().get(adapter.getSelectedPosition()));
                }
            }
        }, closeButton, commitButton);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void showPopupWindow(View anchor) {
        // The vertical offset is reset to zero on every show, so the popup sits directly at its
        // bottom gravity position.
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }


    public interface OnStringSelectedListener {
        void onSelected(String string);
    }

}
