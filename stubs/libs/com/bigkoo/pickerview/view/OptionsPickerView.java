// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a picker of up to three linked lists (e.g.
// province / city / county); returnData() reports the picked indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options.context, options);
        ViewGroup wheelParent = initViews();
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            final int level = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(level, newVal));
            wheels[i] = picker;
            wheelParent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    private List<?> itemsOf(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items != null && selected[0] < options2Items.size() ? options2Items.get(selected[0]) : null;
        }
        if (options3Items != null && selected[0] < options3Items.size()) {
            List<List<T>> second = options3Items.get(selected[0]);
            return second != null && selected[1] < second.size() ? second.get(selected[1]) : null;
        }
        return null;
    }

    private void refresh() {
        for (int level = 0; level < 3; level++) {
            NumberPicker picker = wheels[level];
            List<?> items = itemsOf(level);
            if (items == null || items.isEmpty()) {
                picker.setVisibility(level == 0 ? View.INVISIBLE : View.GONE);
                selected[level] = 0;
                continue;
            }
            picker.setVisibility(View.VISIBLE);
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                // Labels come from each item's toString in this stub, unlike the library, which
                // shows getPickerViewText() for items that implement its IPickerViewData
                // interface.
                labels[i] = String.valueOf(items.get(i));
            }
            if (selected[level] >= labels.length) {
                selected[level] = labels.length - 1;
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setValue(selected[level]);
        }
    }

    private void onWheelChanged(int level, int value) {
        selected[level] = value;
        if (mPickerOptions.linkage) {
            for (int l = level + 1; l < 3; l++) {
                selected[l] = 0;
            }
        }
        refresh();
    }

    public int[] getCurrentItems() {
        return new int[]{selected[0], selected[1], selected[2]};
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
    }
}
