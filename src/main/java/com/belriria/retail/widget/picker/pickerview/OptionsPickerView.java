/*
 * Drives three NumberPicker wheels placed side by side in a caller's LinearLayout. Data arrives
 * through setPicker (linked) or setNPicker (independent). fill turns each list into display
 * strings and hides the wheel when its list is null or empty. In linked mode each wheel change
 * runs refreshLinked to reload the wheels to its right before the listener gets the three indices.
 * fill reads the labels, cyclic flags and center color, so set them before loading data.
 */
package com.belriria.retail.widget.picker.pickerview;

import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import listener.OptionsChangeListener;

/**
 * Relocated Android-PickerView option wheels (WheelOptions): up to three wheels inside the given
 * LinearLayout. Linked data (setPicker) gives each deeper wheel the list belonging to the item
 * selected above it; setNPicker gives three independent lists.
 */
public class OptionsPickerView<T> {

    public enum DividerType {FILL, WRAP, CIRCLE}

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final boolean restoreItem;
    private boolean linkage = true;
    private OptionsChangeListener optionsChangeListener;

    private List<T> items1;
    private List<List<T>> linkedItems2;
    private List<List<List<T>>> linkedItems3;
    private List<T> items2;
    private List<T> items3;
    private final String[] labels = new String[3];
    private final boolean[] cyclic = new boolean[3];

    private int textColorCenter;
    private int textColorOut;
    private int dividerColor;
    private DividerType dividerType;
    private float lineSpacingMultiplier;
    private int itemsVisible;
    private boolean alphaGradient;
    private boolean centerLabel;
    private Typeface typeface;
    private final int[] xOffsets = new int[3];

    public OptionsPickerView(LinearLayout container, boolean restoreItem) {
        this.restoreItem = restoreItem;
        container.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(container.getContext());
            // Blocks focus to the picker's inner text field, so touching a wheel does not bring up
            // the soft keyboard.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            final int index = i;
            // NumberPicker notifies on user scrolls but not on setValue, so onWheelChanged runs
            // only for user input.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index));
            // Zero width with weight 1 shares the width equally among the visible wheels, and GONE
            // wheels take no space.
            container.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
    }

    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    /**
     * Linked data: options2.get(i) belongs to options1's item i, options3.get(i).get(j) to
     * options2's item j of that list.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.linkage = true;
        this.items1 = options1;
        this.linkedItems2 = options2;
        this.linkedItems3 = options3;
        fill(0, options1, 0);
        // Only wheel 0 is filled directly; refreshLinked(0) derives wheels 1 and 2 from its
        // selection.
        refreshLinked(0);
    }

    /**
     * Independent lists.
     */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        // Independent mode turns linkage off, so wheel changes no longer reload other wheels.
        this.linkage = false;
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        fill(0, options1, 0);
        fill(1, options2, 0);
        fill(2, options3, 0);
    }

    private void refreshLinked(int changedWheel) {
        if (!linkage) return;
        // A change on wheel 0 reloads wheels 1 and 2, a change on wheel 1 reloads only wheel 2,
        // and a change on wheel 2 reloads nothing.
        if (changedWheel < 1) {
            List<T> list2 = pick(linkedItems2, wheels[0]);
            // With restoreItem the old index is kept and fill clamps it, so index 4 on a new
            // 3-item list becomes 2. Without restoreItem the wheel starts at 0.
            fill(1, list2, restoreItem ? wheels[1].getValue() : 0);
        }
        if (changedWheel < 2) {
            // Wheel 1 was refilled just above, so the value read here already matches the new
            // second-level list. With wheel 0 at 2 and wheel 1 at 1, the third list is
            // linkedItems3.get(2).get(1).
            List<List<T>> level3 = pick(linkedItems3, wheels[0]);
            List<T> list3 = pick(level3, wheels[1]);
            fill(2, list3, restoreItem ? wheels[2].getValue() : 0);
        }
    }

    private static <E> E pick(List<E> list, NumberPicker wheel) {
        // A null list, a hidden wheel or an out-of-range index gives null, which makes fill hide
        // the dependent wheel.
        if (list == null || wheel.getVisibility() != View.VISIBLE) return null;
        int index = wheel.getValue();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(int wheelIndex, List<T> items, int selected) {
        NumberPicker wheel = wheels[wheelIndex];
        // An empty level hides its wheel and resets it to a 0..0 range with no strings.
        if (items == null || items.isEmpty()) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String label = labels[wheelIndex] == null ? "" : labels[wheelIndex];
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Each item is shown as String.valueOf plus the label, so item 3 with label "kg" shows
            // "3kg" and a null item shows "null".
            values[i] = String.valueOf(items.get(i)) + label;
        }
        // The old strings are cleared before the range changes because NumberPicker rejects a
        // displayed-values array shorter than its range. The new array is set only once the max
        // matches its length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(cyclic[wheelIndex]);
        // The selection is clamped into range: 7 on a 4-item list gives 3, and -1 gives 0.
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setVisibility(View.VISIBLE);
        applyLook(wheel);
    }

    private void onWheelChanged(int index) {
        // Dependent wheels are reloaded before the listener runs, so it gets indices that belong
        // to the new lists.
        refreshLinked(index);
        if (optionsChangeListener != null) {
            int[] items = getCurrentItems();
            optionsChangeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    /**
     * Always three entries; a hidden wheel reads 0.
     */
    public int[] getCurrentItems() {
        int[] items = new int[3];
        for (int i = 0; i < 3; i++) {
            items[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
        }
        return items;
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Each level is set and then its dependents are reloaded, so option2 applies to the list
        // that belongs to option1. Values are clamped, hidden wheels are skipped, and the listener
        // is not called.
        setValue(0, option1);
        refreshLinked(0);
        setValue(1, option2);
        refreshLinked(1);
        setValue(2, option3);
    }

    private void setValue(int index, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel.getVisibility() != View.VISIBLE) return;
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(value, wheel.getMaxValue())));
    }

    public void setOptionsSelectChangeListener(OptionsChangeListener listener) {
        this.optionsChangeListener = listener;
    }

    public void setLabels(String label1, String label2, String label3) {
        labels[0] = label1;
        labels[1] = label2;
        labels[2] = label3;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        // Applied to the wheels now and also stored, because fill sets wrapping again whenever it
        // reloads a wheel.
        for (int i = 0; i < 3; i++) wheels[i].setWrapSelectorWheel(cyclic[i]);
    }

    public void setTextContentSize(int sizeSp) {
        for (NumberPicker wheel : wheels) {
            // NumberPicker.setTextSize exists from API 29, so on older versions this does nothing.
            // The size is converted from sp to pixels with the wheel's display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                        wheel.getResources().getDisplayMetrics()));
            }
        }
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        // Stored and applied at once; fill applies it again to wheels it fills later.
        for (NumberPicker wheel : wheels) applyLook(wheel);
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
    }

    public void setItemsVisible(int count) {
        this.itemsVisible = count;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextXOffset(int x1, int x2, int x3) {
        xOffsets[0] = x1;
        xOffsets[1] = x2;
        xOffsets[2] = x3;
    }

    private void applyLook(NumberPicker wheel) {
        // A color of 0 counts as unset and is not applied, and setTextColor needs API 29.
        if (textColorCenter != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorCenter);
        }
    }
}
