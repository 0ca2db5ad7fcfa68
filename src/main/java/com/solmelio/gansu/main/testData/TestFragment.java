package com.solmelio.gansu.main.testData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.main.R;

/**
 * Use the {@link TestFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TestFragment extends BaseFragment {
    /**
     * Both keys are shared by newInstance and onCreateView, so they must stay identical in both
     * places.
     */
    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";
    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;

    /**
     * Use this factory method to create a new instance o
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TestFragment.
     */
    public static TestFragment newInstance(String param1, String param2) {
        // The values go through the arguments Bundle so they come back when the system recreates
        // the fragment with its no-argument constructor.
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        // This must run before tv is read. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // This assumes the fragment was created through newInstance. Otherwise getArguments() is
        // null and this line throws.
        tv.setText(getArguments().getString(ARG_PARAM1_KEY));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tv. A second unbind without a new bind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
