/*
 * Shows a one-button notice. newInstance stores a DialogBuilder in the arguments under TAG, and
 * onCreateView reads it back to fill the title and content. Because the values travel in the
 * arguments rather than in fields, they survive the fragment being recreated by the system. The OK
 * button only dismisses the dialog.
 */
package com.solmelio.gansu.subscribe.fragment;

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

import com.solmelio.gansu.subscribe.R;

/**
 * A notice with a title, a text and one "OK" button (the review state of a paipai and the
 * reviewer's remark). Title and content travel in the arguments Bundle.
 */
public class PromptDialogFragment extends DialogFragment {
    /**
     * Used both as the arguments key for the DialogBuilder and as the fragment manager tag in
     * showDialog.
     */
    private static final String TAG = "PromptDialogFragment";

    private DialogBuilder builder;

    public static PromptDialogFragment newInstance(DialogBuilder builder) {
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAG, builder);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prompt_dialog, container, false);
        // With no arguments, the builder stays null; the title and content keep their layout text,
        // and OK still dismisses.
        if (getArguments() != null) {
            builder = getArguments().getParcelable(TAG);
        }
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_prompt_title);
        TextView contentView = (TextView) rootView.findViewById(R.id.tv_prompt_content);
        TextView okView = (TextView) rootView.findViewById(R.id.tv_prompt_ok);
        if (builder != null) {
            titleView.setText(builder.getTitle());
            contentView.setText(builder.getContent());
            // Content is hidden when it is null or empty, but the title view stays visible even if
            // its text is empty.
            contentView.setVisibility(TextUtils.isEmpty(builder.getContent()) ? View.GONE : View.VISIBLE);
        }
        okView.setOnClickListener(v -> dismiss());
        return rootView;
    }

    /**
     * Parcelable carrier for the title and the content.
     */
    public static class DialogBuilder implements Parcelable {
        private String title;
        private String content;

        public DialogBuilder() {
        }

        public String getTitle() {
            return title;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, title then content, must match the read order in the Parcel
            // constructor, or the two values swap.
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        protected DialogBuilder(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

        /**
         * getParcelable needs this CREATOR to rebuild the builder from the arguments Bundle.
         */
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
