package listener;

import android.view.View;

import java.util.Date;

/**
 * Relocated Android-PickerView time-select listener: onTimeSelect gets the picked date when the
 * picker's data is returned (confirm button); onTimeSelectChanged gets the picked year text each
 * time a wheel moves.
 */
public interface OnTimePickListener {

    void onTimeSelect(Date date, View v);

    default void onTimeSelectChanged(String year) {
    }

    default void onHint(String hint) {
    }

    /**
     * Week picker (week wheel without the day wheel): the picked week as "year-week" plus the
     * week tag, the form DateUtil.getWeekOfYear gives.
     */
    default void onWeekSelected(String week) {
    }
}
