package app.picker.listener;

import android.view.View;

/**
 * Confirm of an options picker: the selected index of each of the three wheels and the clicked
 * view.
 */
public interface OptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
