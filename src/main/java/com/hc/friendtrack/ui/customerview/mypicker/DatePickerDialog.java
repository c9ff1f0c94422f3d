/*
 * The Builder collects a preselected date and a latest pickable date, and create wraps the
 * platform DatePickerDialog with them. create turns the preselected values into the platform's
 * form and caps the picker at the max date. A confirmed choice reaches the listener as a 1-based
 * date array, and cancelling the dialog reaches onCancel.
 */
package com.hc.friendtrack.ui.customerview.mypicker;

import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

/** The platform's date picker dialog, offering no day after the max date. */
public class DatePickerDialog {

    public interface OnDateSelectedListener {
        /** [year, month 1-12, day]. */
        void onDateSelected(int[] date);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        // The selected month and day are 0-based indexes, the max month and day 1-based values.
        private int selectYear, selectMonth, selectDay, maxYear, maxMonth, maxDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int monthIndex) {
            selectMonth = monthIndex;
            return this;
        }

        public Builder setSelectDay(int dayIndex) {
            selectDay = dayIndex;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        /**
         * The listener must be set before the dialog is used, since both callbacks call it without
         * a null check.
         */
        public Dialog create() {
            android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                    (view, year, month, day) -> listener.onDateSelected(new int[]{year, month + 1, day}),
                    selectYear, selectMonth, selectDay + 1);
            // getInstance starts at the current moment and set changes only the date, so the max
            // keeps today's time of day. maxMonth - 1 turns the 1-based month back into Calendar's
            // 0-based one.
            Calendar max = Calendar.getInstance();
            max.set(maxYear, maxMonth - 1, maxDay);
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
            // The platform dialog cancels on its negative button as well as on back, so both paths
            // reach onCancel.
            dialog.setOnCancelListener(d -> listener.onCancel());
            return dialog;
        }
    }
}
