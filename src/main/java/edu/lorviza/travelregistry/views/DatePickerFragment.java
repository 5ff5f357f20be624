/*
 * Date picker dialog that opens on a supplied date, or on today when none is set, and reports the
 * chosen day as a Date to a callback. setArguments and setMessage must be called before the dialog
 * is created, because onCreateDialog reads their fields at that point.
 */
package edu.lorviza.travelregistry.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    private Date mInitialDate;
    private DateSetCallback mCallback;
    private String mMessage;

    public void setArguments(Date initialDate, DateSetCallback callback) {
        mInitialDate = initialDate;
        mCallback = callback;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        if (mInitialDate != null) {
            c.setTime(mInitialDate);
        }
        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0 for January, the same base DatePickerDialog takes, so no
        // shift is needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(getActivity(), this, year, month, day);
        if (mMessage != null) {
            datePickerDialog.setMessage(mMessage);
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (mCallback != null) {
            Calendar c = Calendar.getInstance();
            // set changes only the date fields, so the result keeps the hour, minute and second of
            // the moment this runs; without a callback the pick is ignored.
            c.set(year, month, day);
            mCallback.onDateSet(c.getTime());
        }
    }

    interface DateSetCallback {
        void onDateSet(Date date);
    }
}
