// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a date/time picker (wheels for the fields chosen
// by setType, within the range set by setRangDate); returnData() reports the picked date.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options.context, options);
        ViewGroup wheelParent = initViews();
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            // These wheels carry no unit labels in this stub, unlike the library, whose time
            // wheels show year, month, day, hour, minute and second labels by default.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int index = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = picker;
            wheelParent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private int min(int field) {
        Calendar start = mPickerOptions.startDate;
        switch (field) {
            case Calendar.YEAR:
                return start != null ? start.get(Calendar.YEAR) : 1900;
            case Calendar.MONTH:
                return start != null && current.get(Calendar.YEAR) == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
            case Calendar.DAY_OF_MONTH:
                return start != null && sameMonth(current, start) ? start.get(Calendar.DAY_OF_MONTH) : 1;
            default:
                return 0;
        }
    }

    private int max(int field) {
        Calendar end = mPickerOptions.endDate;
        switch (field) {
            case Calendar.YEAR:
                return end != null ? end.get(Calendar.YEAR) : 2100;
            case Calendar.MONTH:
                return end != null && current.get(Calendar.YEAR) == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
            case Calendar.DAY_OF_MONTH:
                int last = current.getActualMaximum(Calendar.DAY_OF_MONTH);
                return end != null && sameMonth(current, end) ? Math.min(last, end.get(Calendar.DAY_OF_MONTH)) : last;
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    private void clamp() {
        if (mPickerOptions.startDate != null && current.before(mPickerOptions.startDate)) {
            current.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && current.after(mPickerOptions.endDate)) {
            current.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = wheels[i];
            if (picker == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            picker.setMinValue(min(field) + offset);
            picker.setMaxValue(max(field) + offset);
            picker.setValue(current.get(field) + offset);
        }
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clamp();
        refreshWheels();
    }

    /** Selects this date on the wheels (kept inside the range). */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clamp();
        refreshWheels();
    }

    public Date getTime() {
        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(current.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            boolean shown = mPickerOptions.type != null && i < mPickerOptions.type.length && mPickerOptions.type[i];
            if (!shown && i >= 2) {
                // unshown smaller fields take their lowest value
                result.set(FIELDS[i], i == 2 ? 1 : 0);
            }
        }
        result.set(Calendar.MILLISECOND, 0);
        return result.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
    }
}
