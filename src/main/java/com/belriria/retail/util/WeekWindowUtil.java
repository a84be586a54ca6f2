/*
 * Builds the bottom and centred dialogs for task setup and follow-up. These cover picking repeat
 * weekdays, remind targets, filters and a validity span in days and hours; choosing edit,
 * pause/open or delete; confirming a pause, delete or submit; and viewing a task's tracking
 * details. Each show method first calls ChartUtil.clearWindow(null), inflates its layout and gets
 * its dialog from DialogUtils. It then wires click handlers that report the choice to the caller's
 * listener before dismissing. No state is kept between calls, and the mapping helpers turn integer
 * codes into localized strings or icon resources.
 */
package com.belriria.retail.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;
import com.belriria.retail.model.bean.customer.ValidModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.AssignmentItemBatch;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.ui.initiate.adapter.EffectiveDurationDayAdapter;
import com.belriria.retail.ui.initiate.adapter.EffectiveDurationHourAdapter;
import com.belriria.retail.ui.initiate.adapter.RepeatWeekAdapter;
import com.belriria.retail.ui.initiate.adapter.TaskFilterAdapter;
import com.belriria.retail.ui.listener.PositionListener;
import com.belriria.retail.ui.listener.WeekSelectListener;
import com.belriria.retail.ui.listener.OnSubmitListener;
import com.belriria.retail.ui.listener.IndexListener;
import com.belriria.retail.ui.listener.RangeListener;
import com.belriria.retail.ui.listener.WeekListListener;
import com.belriria.retail.ui.listener.RemindObjectListener;
import com.belriria.retail.model.bean.customer.RemindObjectModel;
import com.belriria.retail.ui.creator.adapter.RemindObjectAdapter;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class WeekWindowUtil {
    /**
     * Concatenates the seven localized day names from Monday to Sunday, separated by single commas
     * with no spaces and no trailing comma.
     */
    public static String getAllWeekDay(Context context){
        return context.getString(R.string.monday_text) + "," +
                context.getString(R.string.tuesday_text) + "," +
                context.getString(R.string.wednesday_text) + "," +
                context.getString(R.string.thursday_text) + "," +
                context.getString(R.string.friday_text) + "," +
                context.getString(R.string.saturday_text) + "," +
                context.getString(R.string.sunday_text);
    }

    /**
     * Codes 1 to 7 map to Monday through Sunday. Code 0 and any out-of-range value, such as 8 or
     * -1, both fall through to the everyday text, so a bad code looks the same as 0.
     */
    public static String showWeekDay(Context context, int weekDay){
        switch (weekDay){
            case 0:
                return context.getString(R.string.everyday_text);
            case 1:
                return context.getString(R.string.monday_text);
            case 2:
                return context.getString(R.string.tuesday_text);
            case 3:
                return context.getString(R.string.wednesday_text);
            case 4:
                return context.getString(R.string.thursday_text);
            case 5:
                return context.getString(R.string.friday_text);
            case 6:
                return context.getString(R.string.saturday_text);
            case 7:
                return context.getString(R.string.sunday_text);
        }
        return context.getString(R.string.everyday_text);
    }

    /**
     * Uses the same numbering as showWeekDay, but 0 and out-of-range values give the all text
     * instead of everyday. For example, loadWeekDay(context, 9) returns the all text.
     */
    public static String loadWeekDay(Context context, int weekDay){
        switch (weekDay){
            case 0:
                return context.getString(R.string.all_text);
            case 1:
                return context.getString(R.string.monday_text);
            case 2:
                return context.getString(R.string.tuesday_text);
            case 3:
                return context.getString(R.string.wednesday_text);
            case 4:
                return context.getString(R.string.thursday_text);
            case 5:
                return context.getString(R.string.friday_text);
            case 6:
                return context.getString(R.string.saturday_text);
            case 7:
                return context.getString(R.string.sunday_text);
        }
        return context.getString(R.string.all_text);
    }

    /**
     * The RepeatWeekAdapter works on the given WeekSelectModel list. On confirm, the adapter's
     * getCheckedWeeks() result is handed to onWeeksSelected.
     */
    public static void showWeekDayWindow(Context context, List<WeekSelectModel> weeks, WeekListListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_week_day_window_layout, null, false);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout confirmLinear = view.findViewById(R.id.confirm_linear);
        RecyclerView rvWeek = view.findViewById(R.id.week_recycler);
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true, false);

        RepeatWeekAdapter adapter = new RepeatWeekAdapter(context, weeks);
        rvWeek.setLayoutManager(new LinearLayoutManager(context));
        rvWeek.setAdapter(adapter);
        ivClose.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        confirmLinear.setOnClickListener(view1 -> {
            if (listener != null) {
                // An empty selection keeps the dialog open and shows a toast, so the listener
                // never receives an empty list. With a null listener, this check is skipped and
                // confirm simply dismisses.
                if(adapter.getCheckedWeeks().size() == 0){
                    ToastUtils.showToast(context.getString(R.string.select_check_weeks_text));
                    return;
                } else {
                    listener.onWeeksSelected(adapter.getCheckedWeeks());
                }
            }
            dialog.dismiss();
        });
    }

    /**
     * Lets the user pick who is reminded (the handler, the creator), in the week window's layout.
     * Confirm with nothing checked checks every entry; the listener gets the whole list.
     */
    public static void showRemindObjectWindow(Context context, List<RemindObjectModel> objects, RemindObjectListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_week_day_window_layout, null, false);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout confirmLinear = view.findViewById(R.id.confirm_linear);
        // Reuses the weekday layout and its week_recycler id, so the remind entries appear where
        // the weekdays would.
        RecyclerView rvObjects = view.findViewById(R.id.week_recycler);
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true, false);

        RemindObjectAdapter adapter = new RemindObjectAdapter(context, objects);
        rvObjects.setLayoutManager(new LinearLayoutManager(context));
        rvObjects.setAdapter(adapter);
        ivClose.setOnClickListener(view1 -> dialog.dismiss());
        confirmLinear.setOnClickListener(view1 -> {
            adapter.getCheckedItems();
            if (listener != null) {
                listener.onRemindObjectsSelected(adapter.getItems());
            }
            // The dialog closes on confirm whether or not a listener was supplied.
            dialog.dismiss();
        });
    }

    /**
     * Reports the chosen row as a code: 0 for edit, 1 for pause, 2 for delete, 3 for open. Cancel
     * closes without calling the listener.
     */
    public static void showActionWindow(Context context, int status, boolean showEdit, PositionListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_action_window_layout, null, false);
        RelativeLayout editLinear = view.findViewById(R.id.edit_linear);
        TextView editTitle = view.findViewById(R.id.edit_title);
        // GONE, unlike INVISIBLE, removes the edit row from layout, so the remaining rows close
        // up.
        if (showEdit) {
            editLinear.setVisibility(View.VISIBLE);
        } else {
            editLinear.setVisibility(View.GONE);
        }
        TextView pauseTitle = view.findViewById(R.id.pause_title);
        // Only status 0 labels the toggle with the open text; every other status, negatives
        // included, labels it pause.
        if (status == 0) {
            pauseTitle.setText(context.getString(R.string.open_text));
        } else {
            pauseTitle.setText(context.getString(R.string.pause_text));
        }
        TextView deleteTitle = view.findViewById(R.id.delete_title);
        TextView cancelBtnText = view.findViewById(R.id.cancel_btn_text);
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true, false);

        editTitle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositionSelected(0);
            }
            dialog.dismiss();
        });
        pauseTitle.setOnClickListener(v -> {
            if (listener != null) {
                // This keeps the reported code in step with the label chosen above. Status 0 sends
                // 3 (open), and status 2 sends 1 (pause).
                if (status == 0) {
                    listener.onPositionSelected(3);
                } else {
                    listener.onPositionSelected(1);
                }
            }
            dialog.dismiss();
        });
        deleteTitle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositionSelected(2);
            }
            dialog.dismiss();
        });
        cancelBtnText.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * The wording depends on status: 1 shows the pause title and hint, and every other value shows
     * the delete title and hint. Confirm echoes the same status back to the listener.
     */
    public static void showTipWindow(Context context, int status, IndexListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_tip_window_layout, null, false);
        TextView tvTitle = view.findViewById(R.id.tip_title);
        TextView tvHint = view.findViewById(R.id.tip_hint_text);
        if (status == 1) {
            tvTitle.setText(context.getString(R.string.pause_task_title));
            tvHint.setText(context.getString(R.string.pause_hint_text));
        } else {
           tvTitle.setText(context.getString(R.string.delete_task_title));
           tvHint.setText(context.getString(R.string.delete_task_hint_text));
        }
        TextView cancelBtnText = view.findViewById(R.id.cancel_btn_text);
        TextView confirmBtnText = view.findViewById(R.id.confirm_btn_text);
        AlertDialog dialog = DialogUtils.getCenterDialog(context, view, false, false);

        confirmBtnText.setOnClickListener(v -> {
            // The listener is invoked without a null check, so this method needs a non-null
            // IndexListener.
            listener.onIndexSelected(status);
            dialog.dismiss();
        });
        cancelBtnText.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills a bottom sheet with one task's tracking details: shop, handler, state, completion
     * time, result icon, and the first result image with a count badge.
     */
    public static void showTrackingWindow(Context context, AssignmentItemBatch batch, RectificationListItemModel item){
        ChartUtil.clearWindow(null);
        // When the batch and the item carry the same assignment result, the batch's inspector name
        // is written onto the caller's item before display, so the item object itself is changed.
        if (batch.getAssignmentResult() == item.getAssignmentResult()) {
            item.setInspectorName(batch.getInspectorName());
        }
        View view = LayoutInflater.from(context).inflate(R.layout.show_tracking_window_layout, null, false);
        TextView storeHintText = view.findViewById(R.id.store_hint_text);
        TextView storeNameText = view.findViewById(R.id.store_name_text);
        storeNameText.setText(item.getShopName());
        TextView handlerHintText = view.findViewById(R.id.handler_hint_text);
        TextView handlerNameText = view.findViewById(R.id.handler_name_text);
        // TextUtils.isEmpty covers both null and empty strings, so either case shows "--".
        if (TextUtils.isEmpty(item.getInspectorName())) {
            handlerNameText.setText("--");
        } else {
            handlerNameText.setText(item.getInspectorName());
        }
        TextView statusHintText = view.findViewById(R.id.task_status_hint_text);
        TextView statusNameText = view.findViewById(R.id.status_title_name_text);
        // State codes are: 1 not activated, 2 pending, 3 out of date, 4 completed, 5 overdue
        // completed, 0 paused, -2 invalid. Any other value, for example -1 or 6, shows the deleted
        // text.
        int status = item.getAssignmentState();
        if (status == 1) {
            statusNameText.setText(context.getString(R.string.no_activated_text));
        } else if (status == 2) {
            statusNameText.setText(context.getString(R.string.pending_text));
        } else if (status == 3) {
            statusNameText.setText(context.getString(R.string.out_date_text));
        } else if (status == 4) {
            statusNameText.setText(context.getString(R.string.completed_text));
        } else if (status == 5) {
            statusNameText.setText(context.getString(R.string.overdue_completed_text));
        } else if (status == 0) {
            statusNameText.setText(context.getString(R.string.task_status_pause));
        } else if (status == -2) {
            statusNameText.setText(context.getString(R.string.invalid_task));
        } else {
            statusNameText.setText(context.getString(R.string.task_status_delete));
        }
        TextView completeDateText = view.findViewById(R.id.completed_date_text);
        if (TextUtils.isEmpty(item.getCompleteTime())) {
            completeDateText.setText("--");
        } else {
            completeDateText.setText(item.getCompleteTime());
        }
        // Widths are known only after layout, so a one-shot global layout listener copies the
        // status hint's measured width onto the store and handler hints to line up the value
        // column. The listener then removes itself so it doesn't run on every later layout pass.
        statusHintText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = statusHintText.getWidth();
                storeHintText.setWidth(width);
                handlerHintText.setWidth(width);
                //完成的回调
                statusHintText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        CshRoundImageView ivResultImg = view.findViewById(R.id.result_image);
        TextView resultNameText = view.findViewById(R.id.result_desc_text);
        TextView imgNumberText = view.findViewById(R.id.img_count_text);
        RelativeLayout moreImgRelative = view.findViewById(R.id.img_count_relative);
        LinearLayout resultImgLinear = view.findViewById(R.id.result_img_linear);
        TextView emptyImgDescText = view.findViewById(R.id.execute_result_text);

        ImageView rectStatusImg = view.findViewById(R.id.rectification_status);
        // A return of 0 means the result code has no icon, and the image view is hidden rather
        // than given an invalid resource.
        int statusImg = getItemResultImg(item.getAssignmentResult());
        if (statusImg > 0){
            rectStatusImg.setImageResource(statusImg);
            ViewUtils.setVisibility(View.VISIBLE, rectStatusImg);
        } else {
            ViewUtils.setVisibility(View.GONE, rectStatusImg);
        }

        List<RectificationResultListModel> resultList = item.getResults();
        // Only the first result's image and note appear inline. Tapping the image opens the
        // gallery with every result URL, starting at index 0, with the delete button turned off.
        if (resultList != null && resultList.size() > 0) {
            RectificationResultListModel itemModel = resultList.get(0);
            GlideUtils.loadImage(context, itemModel.getImgUrl(), ivResultImg);
            resultNameText.setText(context.getString(R.string.alert_detail_text_maohao) + itemModel.getNote());
            ArrayList<String> imageUrl = loadList(resultList);
            ivResultImg.setOnClickListener(v1 -> {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", imageUrl);
                bundle.putInt("position", 0);
                bundle.putBoolean("showDelBtn", false);
                // The cast requires the context to be an Activity; any other Context throws
                // ClassCastException on tap.
                ViewPagerImgActivity.start((Activity) context, bundle, null);
            });
            int size = resultList.size();
            // The badge appears only with two or more results and shows the total. For example,
            // three results show "3", while one result hides the badge.
            if (size > 1) {
                moreImgRelative.setVisibility(View.VISIBLE);
                imgNumberText.setText(size + "");
            } else {
                moreImgRelative.setVisibility(View.GONE);
            }
        } else {
            // A null or empty result list hides the whole image row, including the note.
            resultImgLinear.setVisibility(View.GONE);
        }

        ImageView ivClose = view.findViewById(R.id.close_img);
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true, false);

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Maps result codes to mipmap icons: 1 pass, 2 unpass, 3 invalid, 4 confirm, 5 unconfirm. Any
     * other code keeps the initial 0.
     */
    private static int getItemResultImg(int status){
        int statusImg = 0;
        switch (status) {
            case 3:
                statusImg = R.mipmap.ic_task_invalid;
                break;
            case 1:
                statusImg = R.mipmap.ic_task_pass;
                break;
            case 2:
                statusImg = R.mipmap.ic_task_unpass;
                break;
            case 4:
                statusImg = R.mipmap.ic_task_confirm;
                break;
            case 5:
                statusImg = R.mipmap.ic_task_unconfirm;
                break;
        }
        return statusImg;
    }

    /**
     * Collects each result's image URL in list order, null URLs included, so gallery positions
     * line up with result positions.
     */
    private static ArrayList<String> loadList(List<RectificationResultListModel> list){
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i=0; i<list.size(); i++) {
            arrayList.add(list.get(i).getImgUrl());
        }
        return arrayList;
    }

    /**
     * This dialog mirrors showWeekDayWindow but uses TaskFilterAdapter and has no empty-selection
     * guard. Confirm passes getCheckedWeeks() to onWeekSelected without checking its size.
     */
    public static void showFilterWindow(Context context, List<WeekSelectModel> filterName, WeekSelectListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_filter_window_layout, null, false);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout confirmLinear = view.findViewById(R.id.confirm_linear);
        RecyclerView rvWeek = view.findViewById(R.id.screen_recycler);
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true, false);

        TaskFilterAdapter adapter = new TaskFilterAdapter(context, filterName);
        rvWeek.setLayoutManager(new LinearLayoutManager(context));
        rvWeek.setAdapter(adapter);
        ivClose.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        confirmLinear.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onWeekSelected(adapter.getCheckedWeeks());
            }
            dialog.dismiss();
        });
    }

    /**
     * Uses the same result codes as getItemResultImg. Code 4 and any unknown code, such as 0 or 6,
     * both return the confirm text.
     */
    public static String loadTipText(Context context, int status){
        switch (status) {
            case 1:
                return context.getString(R.string.dialog_tips_task_status_desc_pass);
            case 2:
                return context.getString(R.string.dialog_tips_task_status_desc_unpass);
            case 5:
                return context.getString(R.string.dialog_tips_task_status_desc_unconfirm);
            case 4:
                return context.getString(R.string.dialog_tips_task_status_desc_confirm);
            case 3:
                return context.getString(R.string.dialog_tips_invalid_task_desc);
        }
        return context.getString(R.string.dialog_tips_task_status_desc_confirm);
    }

    /**
     * Code 3 titles the dialog as an invalid task; every other code uses the generic status title.
     * The hint comes from loadTipText, and confirm echoes the status to a non-null listener.
     */
    public static void showSubmitWindow(Context context, int status, IndexListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_tip_window_layout, null, false);
        TextView tvTitle = view.findViewById(R.id.tip_title);
        TextView tvHint = view.findViewById(R.id.tip_hint_text);
        String tipText = loadTipText(context, status);
        if (status == 3) {
            tvTitle.setText(context.getString(R.string.invalid_task));
        } else {
            tvTitle.setText(context.getString(R.string.dialog_tips_task_status_title));
        }
        tvHint.setText(tipText);
        TextView cancelBtnText = view.findViewById(R.id.cancel_btn_text);
        TextView confirmBtnText = view.findViewById(R.id.confirm_btn_text);
        AlertDialog dialog = DialogUtils.getCenterDialog(context, view, false, false);

        confirmBtnText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onIndexSelected(status);
            }
            dialog.dismiss();
        });
        cancelBtnText.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows a fixed title and turnover hint, then returns the same SaleDataDateModel to onSubmit
     * on confirm. Cancel leaves the item untouched.
     */
    public static void showSubmitWindow(Context mContext, SaleDataDateModel item, OnSubmitListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_tip_window_layout, null, false);
        TextView tvTitle = view.findViewById(R.id.tip_title);
        TextView tvHint = view.findViewById(R.id.tip_hint_text);
        tvTitle.setText(mContext.getString(R.string.confirm_msg_title));
        tvHint.setText(mContext.getString(R.string.turnover_msg_hint_text));
        TextView cancelBtnText = view.findViewById(R.id.cancel_btn_text);
        TextView confirmBtnText = view.findViewById(R.id.confirm_btn_text);
        // Context.getColor(int) needs API level 23 or higher.
        confirmBtnText.setTextColor(mContext.getColor(R.color.pickerview_timebtn_nor));
        AlertDialog dialog = DialogUtils.getCenterDialog(mContext, view, false, false);

        confirmBtnText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmit(item);
            }
            dialog.dismiss();
        });
        cancelBtnText.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * dayPosition and hourPosition are used here only to scroll each list so the current value is
     * in view. The actual picks are read back from the adapters on confirm.
     */
    public static void showValidWindow(Context context, int dayPosition, int hourPosition, List<ValidModel> dayList, List<ValidModel> hourList, RangeListener listener){
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_valid_window_layout, null, false);
        TextView confirmBtnText = view.findViewById(R.id.confirm_btn_text);
        TextView cancelBtnText = view.findViewById(R.id.cancel_btn_text);
        RecyclerView dayRecycler = view.findViewById(R.id.day_recycler);
        RecyclerView hourRecycler = view.findViewById(R.id.hour_recycler);
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true, false);

        EffectiveDurationDayAdapter dayAdapter = new EffectiveDurationDayAdapter(context, dayList);
        LinearLayoutManager dayLinearLayoutManager = new LinearLayoutManager(context);
        dayLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dayRecycler.setLayoutManager(dayLinearLayoutManager);
        // Keeps up to 31 off-screen day views cached, instead of RecyclerView's default of 2, so
        // rows scrolled away and back are reused without rebinding.
        dayRecycler.setItemViewCacheSize(31);
        dayRecycler.setAdapter(dayAdapter);
        dayRecycler.scrollToPosition(dayPosition);

        EffectiveDurationHourAdapter hourAdapter = new EffectiveDurationHourAdapter(context, hourList);
        LinearLayoutManager hourLinearLayoutManager = new LinearLayoutManager(context);
        hourLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        hourRecycler.setLayoutManager(hourLinearLayoutManager);
        // Keeps up to 24 off-screen hour views cached, for the same reason as the day list.
        hourRecycler.setItemViewCacheSize(24);
        hourRecycler.setAdapter(hourAdapter);
        hourRecycler.scrollToPosition(hourPosition);
        // the hour list depends on whether the first day is selected
        dayAdapter.setItemListener(index -> hourAdapter.toggleFirstItem(index == 0));
        cancelBtnText.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmBtnText.setOnClickListener(v -> {
            // With a null listener, no selection is checked and confirm just dismisses.
            if (listener != null) {
                ValidModel dayModel = dayAdapter.getSelectedItem();
                ValidModel hourModel = hourAdapter.getSelectedModel();
                // Both lists need a selection; otherwise a toast asks for a valid date and the
                // dialog stays open. The listener receives the index stored in each selected
                // model.
                if (dayModel != null && hourModel != null) {
                    listener.onRangeChanged(dayModel.getIndex(), hourModel.getIndex());
                } else {
                    ToastUtils.showToast(context.getString(R.string.select_valid_date_text));
                    return;
                }
            }
            dialog.dismiss();
        });
    }
}
