package listener;

/**
 * Relocated Android-PickerView listener: the option wheels' selected indexes after each change.
 */
public interface OptionsChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
