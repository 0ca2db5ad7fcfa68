/*
 * Confirm/cancel dialog whose title and content come from a Parcelable DialogBuilder. newInstance
 * stores the builder in the fragment arguments. onCreateView inflates the layout, reads the
 * builder back and calls initViews, which fills the text views and wires both buttons. Each button
 * dismisses the dialog and then calls its listener, if one was set through the setters.
 */
package com.solmelio.gansu.core.widget;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.core.R;

public class MineCommonDialogFragment extends DialogFragment {
    /**
     * Key under which the builder is stored in the fragment arguments and read back from them.
     */
    private static final String TAG = "MineCommonDialogFragment";
    private DialogBuilder builder;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private View rootView;

    /**
     * The listeners are kept only in these fields, not in the arguments, so they must be set on
     * the instance that is shown. The click handlers check them for null, so the dialog also works
     * without them.
     */
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    /**
     * Needs rootView inflated and builder read first, which onCreateView does before calling this.
     * A null or empty title or content leaves the text from the layout in place.
     */
    private void initViews() {
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) rootView.findViewById(R.id.tv_confirm);

        if (!TextUtils.isEmpty(builder.getTitle())) {
            titleView.setText(builder.getTitle());
        }

        if (!TextUtils.isEmpty(builder.getContent())) {
            contentView.setText(builder.getContent());
        }

        // The dialog is dismissed before the callback runs, so the listener is called while the
        // dialog is already closing.
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        });

        confirmView.setOnClickListener(v -> {
            dismiss();
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        });
    }

    /**
     * The builder goes through the arguments rather than a field, so the fragment can get it back
     * when the framework recreates it from saved state.
     */
    public static MineCommonDialogFragment newInstance(DialogBuilder builder) {
        MineCommonDialogFragment fragment = new MineCommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAG, builder);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The class name serves as the fragment tag, so every dialog shown this way has the same tag.
     */
    public void showIn(FragmentManager manager) {
        show(manager, MineCommonDialogFragment.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_common_dialog, container, false);
        if (null != getArguments()) {
            builder = getArguments().getParcelable(TAG);
        }
        initViews();

        return rootView;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public static class DialogBuilder implements Parcelable {
        private String title;
        private String content;

        public DialogBuilder() {}

        public static DialogBuilder create() {
            return new DialogBuilder();
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Title is written before content. The Parcel constructor reads them in the same order,
         * and the two must stay in step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        protected DialogBuilder(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

        public static final Creator<DialogBuilder> CREATOR = new Creator<DialogBuilder>() {
            @Override
            public DialogBuilder createFromParcel(Parcel source) {
                return new DialogBuilder(source);
            }

            @Override
            public DialogBuilder[] newArray(int size) {
                return new DialogBuilder[size];
            }
        };
    }
}
