package listener;

import android.view.View;

/**
 * Relocated Android-PickerView custom-layout listener: gets the picker's inflated custom layout so
 * the caller can wire its own buttons.
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
