/*
 * Narrows the picker listener for month and week pickers: a confirmed date reaches onTimeSelected
 * through the default onTimeSelect.
 */
package picker;

import android.view.View;

import java.util.Date;

import listener.OnTimePickListener;

/**
 * Month or week picked in PickerUtil.showTimePickerBuilder / showWeekPickerBuilder
 * (ResultAnalysisActivity, ResultSalesLevelActivity).
 */
public interface PickerCallback extends OnTimePickListener {

    void onTimeSelected(Date date, View v);

    /**
     * Redeclared without a default, so every implementer must handle week picks.
     */
    @Override
    void onWeekSelected(String msg);

    @Override
    default void onTimeSelect(Date date, View v) {
        onTimeSelected(date, v);
    }
}
