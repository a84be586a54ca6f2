/*
 * Wraps an OptionsPickerView in a dialog whose look, labels, listeners and selected indices all
 * come from one PickerConfig. The constructor inflates the layout, styles the title bar and wheels
 * from the config, and leaves the wheels empty. Each setPickerData overload loads the wheels and
 * then reapplies config.option1..3, and each setSelectedOption(s) call stores indices in the
 * config and reapplies them, so selection and data can be set in either order. A submit tap reads
 * the wheels' current indices and passes them to config.optionsSelectListener. A cancel tap
 * forwards to config.cancelListener, and both taps dismiss the dialog.
 */
package com.belriria.retail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.widget.picker.pickerview.BasePickerView;
import com.belriria.retail.widget.picker.pickerview.OptionsPickerView;

import java.util.List;

import config.PickerConfig;
import listener.CustomLayoutListener;
import listener.OptionsChangeListener;

public class OptionsPickerDialog<T> extends BasePickerView implements View.OnClickListener {
    /**
     * The two buttons carry these tags so the shared onClick can tell them apart by equals.
     */
    private static final String SUBMIT_TAG = "submit";

    private static final String CANCEL_TAG = "cancel";

    /**
     * Assigned once at the end of initViews; every data and selection method goes through it.
     */
    private OptionsPickerView<T> pickerView;

    public OptionsPickerDialog(PickerConfig config) {
        super(config.context);
        // The config must be stored before initViews, which reads it on nearly every line.
        this.config = config;
        initViews(config.context);
    }

    private void initViews(Context context) {
        // Base-class setup runs before anything is inflated into contentContainer below.
        initContainer();
        initAnim();
        initEvents();
        initDialog();
        CustomLayoutListener customLayoutListener = this.config.customListener;
        // Without a custom listener the layout must contain tvTitle, rv_topbar, btnSubmit and
        // btnCancel, since each is cast and used unchecked. A null or empty submit or cancel text
        // falls back to a string resource, and a null title shows as blank.
        if (customLayoutListener == null) {
            LayoutInflater.from(context).inflate(this.config.layoutRes, this.contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag(SUBMIT_TAG);
            btnCancel.setTag(CANCEL_TAG);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(this.config.submitText) ? context.getResources().getString(R.string.pickerview_submit) : this.config.submitText);
            btnCancel.setText(TextUtils.isEmpty(this.config.cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : this.config.cancelText);
            tvTitle.setText(TextUtils.isEmpty(this.config.titleText) ? "" : this.config.titleText);
            btnSubmit.setTextColor(this.config.submitTextColor);
            btnCancel.setTextColor(this.config.cancelTextColor);
            tvTitle.setTextColor(this.config.titleTextColor);
            rvTopBar.setBackgroundColor(this.config.titleBgColor);
            btnSubmit.setTextSize(this.config.buttonTextSize);
            btnCancel.setTextSize(this.config.buttonTextSize);
            tvTitle.setTextSize(this.config.titleTextSize);
        } else {
            // With a custom listener, the inflated view is handed to it, and none of the styling,
            // tagging or click wiring above is applied.
            customLayoutListener.customLayout(LayoutInflater.from(context).inflate(this.config.layoutRes, this.contentContainer));
        }
        // Both layout paths must provide an optionspicker LinearLayout, which hosts the wheels.
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(this.config.pickerBgColor);
        this.pickerView = new OptionsPickerView<>(optionspicker, this.config.restoreItem);
        OptionsChangeListener optionsChangeListener = this.config.optionsChangeListener;
        if (optionsChangeListener != null)
            this.pickerView.setOptionsSelectChangeListener(optionsChangeListener);
        this.pickerView.setTextContentSize(this.config.contentTextSize);
        this.pickerView.setItemsVisible(this.config.itemsVisibleCount);
        this.pickerView.setAlphaGradient(this.config.alphaGradient);
        this.pickerView.setLabels(this.config.label1, this.config.label2, this.config.label3);
        this.pickerView.setTextXOffset(this.config.xOffset1, this.config.xOffset2, this.config.xOffset3);
        this.pickerView.setCyclic(this.config.cyclic1, this.config.cyclic2, this.config.cyclic3);
        this.pickerView.setTypeface(this.config.typeface);
        setOutSideCancelable(this.config.outsideCancelable);
        this.pickerView.setDividerColor(this.config.dividerColor);
        this.pickerView.setDividerType(this.config.dividerType);
        this.pickerView.setLineSpacingMultiplier(this.config.lineSpacingMultiplier);
        this.pickerView.setTextColorOut(this.config.textColorOut);
        this.pickerView.setTextColorCenter(this.config.textColorCenter);
        this.pickerView.setCenterLabel(this.config.centerLabel);
    }

    /**
     * Pushes the three stored indices from config onto the wheels; the null check covers calls
     * made before pickerView is assigned.
     */
    private void applySelectedItems() {
        if (this.pickerView != null)
            this.pickerView.setCurrentItems(this.config.option1, this.config.option2, this.config.option3);
    }

    /**
     * Reports the wheels' live indices rather than config.option1..3, so scrolling done after
     * setSelectedOptions is what the listener receives; clickView is passed through unchanged.
     */
    public void notifyOptionsSelect() {
        if (this.config.optionsSelectListener != null) {
            int[] currentItems = this.pickerView.getCurrentItems();
            this.config.optionsSelectListener.onOptionsSelect(currentItems[0], currentItems[1], currentItems[2], this.clickView);
        }
    }

    public void setPickerData(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        // Linkage is switched off before the three flat lists are loaded, so each wheel gets its
        // own independent list.
        this.pickerView.setLinkage(false);
        this.pickerView.setNPicker(options1Items, options2Items, options3Items);
        applySelectedItems();
    }

    public void setPickerData(List<T> options1Items) {
        // One level of linked data; the unused levels are passed as null.
        setPickerData2(options1Items, null, null);
    }

    public void setPickerData(List<T> options1Items, List<List<T>> options2Items) {
        // Two levels of linked data; the third level is null.
        setPickerData2(options1Items, options2Items, null);
    }

    /**
     * Nested lists: element i of options2Items is the second-level list for first-level item i,
     * and likewise one level down for options3Items.
     */
    public void setPickerData2(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.pickerView.setPicker(options1Items, options2Items, options3Items);
        applySelectedItems();
    }

    public void setSelectedOption(int index1) {
        // Stored in config first so a later setPickerData call reapplies it; option2 and option3
        // keep their earlier values.
        this.config.option1 = index1;
        applySelectedItems();
    }

    public void setSelectedOptions(int index1, int index2) {
        this.config.option1 = index1;
        this.config.option2 = index2;
        applySelectedItems();
    }

    public void setSelectedOptions(int index1, int index2, int index3) {
        this.config.option1 = index1;
        this.config.option2 = index2;
        this.config.option3 = index3;
        applySelectedItems();
    }

    public void setTitle(String title) {
        // Looked up on each call; if the layout has no tvTitle, nothing happens.
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        if (textView != null)
            textView.setText(title);
    }

    @Override
    public void onClick(View view) {
        // Any other tag still falls through to dismiss, as does cancel with no cancelListener.
        String tag = (String) view.getTag();
        if (tag.equals(SUBMIT_TAG)) {
            notifyOptionsSelect();
        } else if (tag.equals(CANCEL_TAG) && this.config.cancelListener != null) {
            this.config.cancelListener.onClick(view);
        }
        // Dismissal comes last so the submit or cancel listener runs while the dialog is still
        // showing.
        dismiss();
    }

    @Override
    public boolean isCancelable() {
        // Returns the config flag as is.
        return this.config.cancelable;
    }
}
