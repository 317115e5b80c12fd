/*
 * Stand-in for the picker view library com.bigkoo:pickerview (TimePickerView), which no registry
 * serves: a date picker of year/month/day wheels in a dialog at the bottom of the screen. Only
 * the members the app calls; own code.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * The caller's layout (setLayoutRes) holds its own buttons and a ViewGroup tagged "timepicker",
 * which this view fills with the wheels. returnData() hands the chosen date to the listener and
 * closes the picker.
 */
public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        ViewGroup wheels = content.findViewWithTag("timepicker");
        if (wheels == null) {
            wheels = new LinearLayout(context);
            ((ViewGroup) content).addView(wheels);
        }
        year = addWheel(wheels);
        month = addWheel(wheels);
        day = addWheel(wheels);
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(year.getValue(), month.getValue(), day.getValue());
            }
        };
        year.setOnValueChangedListener(refresh);
        month.setOnValueChangedListener(refresh);
        Calendar selected = clamp(builder.date != null ? builder.date : Calendar.getInstance());
        fill(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH));
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the chosen date to the OnTimeSelectListener and closes the picker. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
        dismiss();
    }

    private NumberPicker addWheel(ViewGroup parent) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    /** Sets the wheels' ranges for the chosen year and month within the range, then the values. */
    private void fill(int y, int m, int d) {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        y = bound(y, minYear, maxYear);
        int minMonth = start != null && y == minYear ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = end != null && y == maxYear ? end.get(Calendar.MONTH) + 1 : 12;
        m = bound(m, minMonth, maxMonth);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        int minDay = start != null && y == minYear && m == minMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = end != null && y == maxYear && m == maxMonth
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        d = bound(d, minDay, maxDay);
        range(year, minYear, maxYear, y, "年");
        range(month, minMonth, maxMonth, m, "月");
        range(day, minDay, maxDay, d, "日");
    }

    private static void range(NumberPicker picker, int min, int max, int value, String label) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) + label;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
    }

    private Calendar clamp(Calendar date) {
        if (builder.startDate != null && date.before(builder.startDate)) {
            return builder.startDate;
        }
        if (builder.endDate != null && date.after(builder.endDate)) {
            return builder.endDate;
        }
        return date;
    }

    private static int bound(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Text size, centre colour, divider colour and centre label are looks of the library's own
     * wheels; the system wheels used here keep their theme's, so those setters have no effect.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The date the wheels open on. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The first and last dates that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener listener) {
            this.layoutRes = layoutRes;
            this.customListener = listener;
            return this;
        }

        /** Only the year/month/day wheels are offered. */
        public Builder setType(Type type) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
