/*
 * Holds, as public mutable fields, every setting an options or time picker reads: listeners,
 * initial selections and labels for three wheels, the time range and visible time fields, and the
 * layout and look. Nothing here checks the values, so a builder fills the fields and the picker
 * reads them. Any field left unset keeps the default shown.
 */
package config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.belriria.retail.R;
import com.belriria.retail.widget.picker.pickerview.OptionsPickerView;

import java.util.Calendar;

import app.picker.listener.OptionsSelectListener;
import listener.CustomLayoutListener;
import listener.OnTimePickListener;
import listener.OptionsChangeListener;

/**
 * Relocated Android-PickerView options (PickerOptions): everything a picker dialog reads, filled
 * by TimePickerBuilder / PickerViewBuilder.
 */
public class PickerConfig {
    public Context context;

    /* 选项选择器 */
    public OptionsSelectListener optionsSelectListener;
    public OptionsChangeListener optionsChangeListener;
    public View.OnClickListener cancelListener;
    /**
     * Initially selected index of each of the three wheels; all start at zero.
     */
    public int option1, option2, option3;
    public String label1, label2, label3;
    public int xOffset1, xOffset2, xOffset3;
    public boolean cyclic1, cyclic2, cyclic3;
    public boolean restoreItem = false;

    /* 时间选择器：年、月、日、周、时、分、秒 */
    public OnTimePickListener timeSelectListener;
    /**
     * One flag per time field, in the order of the comment above; the default shows only year,
     * month and day.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    /* 布局与外观 */
    public int layoutRes = R.layout.pickerview_options;
    public CustomLayoutListener customListener;
    public String submitText;
    public String cancelText;
    public String titleText;
    /**
     * Colors are ARGB ints; the 0xFF top byte makes each default fully opaque.
     */
    public int submitTextColor = 0xFF057DFF;
    public int cancelTextColor = 0xFF057DFF;
    public int titleTextColor = 0xFF000000;
    public int titleBgColor = 0xFFF5F5F5;
    public int pickerBgColor = 0xFFFFFFFF;
    public int buttonTextSize = 17;
    public int titleTextSize = 18;
    public int contentTextSize = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public OptionsPickerView.DividerType dividerType = OptionsPickerView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6F;
    public int itemsVisibleCount = 9;
    public boolean alphaGradient = false;
    public boolean centerLabel = true;
    public Typeface typeface = Typeface.MONOSPACE;
    public boolean cancelable = true;
    public boolean outsideCancelable = true;
}
