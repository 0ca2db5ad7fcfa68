/*
 * Shows a two-button confirmation dialog and reports which button closed it through a
 * ResultListener. Cancel and confirm each set confirmed and then call dismiss. The overridden
 * dismiss closes the dialog first and then passes that flag to the listener. Set the listener
 * before showing, because a null listener means the result is never reported.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.subscribe.R;

public class RecordDialogFragment extends DialogFragment {
  public static final String TAG = "RecordDialogFragment";

  /**
   * Starts false and is set just before each dismiss, so the listener only sees true when confirm
   * was the button tapped.
   */
  private boolean confirmed = false;
  private ResultListener resultListener;

  public static RecordDialogFragment createInstance() {
    return new RecordDialogFragment();
  }

  public void setResultListener(ResultListener resultListener) {
    this.resultListener = resultListener;
  }

  public void showRecordDialog(FragmentManager manager) {
    show(manager, TAG);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_record_dialog, container);
    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
      confirmed = false;
      dismiss();
    });

    view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
      confirmed = true;
      dismiss();
    });
    return view;
  }

  /**
   * Any call to dismiss reports a result, not just the two buttons, and the reported value is
   * whatever confirmed last held.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (resultListener != null) {
      resultListener.onResult(confirmed);
    }
  }

  public interface ResultListener {
    void onResult(boolean confirmed);
  }
}
