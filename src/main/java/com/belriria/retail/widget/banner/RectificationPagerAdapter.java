/*
 * Feeds a ViewPager with one card per rectification item: each page inflates a layout, fills its
 * text fields from the item, loads the item's image asynchronously and attaches a tap handler.
 * With two or more items, getCount reports Integer.MAX_VALUE so the pager can keep scrolling, and
 * instantiateItem folds every page position back onto the list with a modulo. The inflated view is
 * itself the page key, which is why isViewFromObject compares by identity and destroyItem removes
 * the object directly. The click listener is read when a card is tapped, so setListener may be
 * called before or after pages exist.
 */
package com.belriria.retail.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.util.GlideUtils;

import java.util.List;

public class RectificationPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private Context context;
    private List<RectificationListItemModel> items;
    /**
     * Looked up at tap time; while it is null, taps on a card do nothing.
     */
    private ItemClickListener listener;

    public RectificationPagerAdapter(Context context, List<RectificationListItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added and returned, so it can be removed
        // from the container as is.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // An empty or null list gives no pages, so instantiateItem is never asked for one and the
        // modulo below never divides by zero.
        if (items == null || items.size() == 0) {
            return 0;
        }
        if (items.size() == 1) {
            return 1;
        }
        // Example: with 3 items the pager reports Integer.MAX_VALUE pages, and page 7 shows item 7
        // % 3 = 1.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = position % items.size();
        RectificationListItemModel item = items.get(realPosition);
        // Inflated without a parent; container.addView below attaches it.
        View view = View.inflate(context, R.layout.viewpager_rectification_list_img_layout, null);
        final ImageView alarmImg = view.findViewById(R.id.alarm_img);
        TextView afterTodoTitle = view.findViewById(R.id.after_todo_title);
        TextView afterStoreText = view.findViewById(R.id.after_store_text);
        TextView afterFounderText = view.findViewById(R.id.after_founder_text);
        TextView afterCheckText = view.findViewById(R.id.after_check_text);
        TextView afterConductorText = view.findViewById(R.id.after_conductor_text);
        TextView afterStatusText = view.findViewById(R.id.after_status_text);
        TextView theTimeText = view.findViewById(R.id.the_time_text);
        LinearLayout llToHandleLayout = view.findViewById(R.id.ll_to_handle_layout);
        afterTodoTitle.setText(item.getAssignmentName());
        afterStoreText.setText(item.getShopName());
        afterFounderText.setText(item.getCreatorName());
        afterCheckText.setText(item.getItemName());
        afterStatusText.setText(getStatusText(context, item.getAssignmentState()));
        theTimeText.setText(context.getString(R.string.end_time_text) + " " + item.getEndTime());
        // Source 0 selects the manual-check label; any other value selects the AI-check label.
        afterConductorText.setText(item.getSource() == 0 ? R.string.artificial_check_text : R.string.ai_check_text);
        // The scale type is chosen once the bitmap arrives: a wider-than-tall image is stretched
        // with FIT_XY, and a portrait or square one keeps its aspect with FIT_CENTER. A null
        // result also uses FIT_XY.
        GlideUtils.loadBitmap(context, item.getImgUrl(), new GlideUtils.BitmapCallback() {

            @Override
            public void onBitmapLoaded(Bitmap resource) {
                if (resource != null) {
                    if (resource.getWidth() > resource.getHeight()) {
                        alarmImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        alarmImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                } else {
                    alarmImg.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                alarmImg.setImageBitmap(resource);
            }
        });
        llToHandleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the wrapped list index rather than the pager position, so page 7 of
                    // a 3-item list reports 1.
                    listener.onItemClick(item, realPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Maps assignment states 1 to 4 to their string resources; any other state returns null.
     */
    private String getStatusText(Context context, int status) {
        String str = null;
        switch (status) {
            case 1:
                str = context.getString(R.string.pending_text);
                break;
            case 2:
                str = context.getString(R.string.out_date_text);
                break;
            case 3:
                str = context.getString(R.string.completed_text);
                break;
            case 4:
                str = context.getString(R.string.overdue_completed_text);
                break;
        }
        return str;
    }

    /**
     * Receives the tapped card's item and its index in the list.
     */
    public interface ItemClickListener {
        void onItemClick(RectificationListItemModel model, int position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
