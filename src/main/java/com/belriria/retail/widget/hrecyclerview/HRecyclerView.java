/*
 * Shows a table with a header row and a vertical RecyclerView of rows below it, and scrolls the
 * header and every row sideways together. The header has a fixed left title and up to nine column
 * titles. setData must run before the first setAdapter, because setAdapter builds the header and
 * list from what setData stores. Each horizontal drag sets a clamped scrollX on the header and on
 * the adapter's recorded row layouts. Lifting the finger saves that value as the base for the next
 * drag and for newly created rows. Clicking a header column passes its index and arrow image to
 * the listener.
 */
package com.belriria.retail.widget.hrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.ui.listener.ImageLoadListener;
import com.belriria.retail.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滚动RecyclerView
 */
public class HRecyclerView extends RelativeLayout {
    private float downX = 0;
    private int scrollX = 0, savedScrollX = 0;
    private int[] columnWidths = null;
    private LinearLayout titleRow;
    private String[] columnTitles = {};
    private String[] leftTitles;
    private ArrayList<View> syncedViews = new ArrayList<>();
    private ImageLoadListener listener;
    /**
     * These sizes are in dp, except touchSlop, which is compared with raw pixel distance, and
     * totalWidth, which is a pixel cache filled by computeTotalWidth.
     */
    private int totalWidth = 0, defaultWidth = 150, leftWidth = 150, defaultHeight = 40, touchSlop = 30;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private Object adapter;
    private List<ImageView> arrowImages = new ArrayList<>();

    /**
     * The id, title, arrow and width arrays each have nine entries matched by column index, so
     * setData can take at most nine titles.
     */
    private int[] rowLayoutIds = {R.id.linear_1, R.id.linear_2, R.id.linear_3, R.id.linear_4, R.id.linear_5, R.id.linear_6, R.id.linear_7, R.id.linear_8, R.id.linear_9};
    private int[] titleTextIds = {R.id.title_1_text, R.id.title_2_text, R.id.title_3_text, R.id.title_4_text, R.id.title_5_text, R.id.title_6_text, R.id.title_7_text,R.id.title_8_text, R.id.title_9_text};
    private int[] arrowImageIds = {R.id.coll_1_image, R.id.coll_2_image, R.id.coll_3_image, R.id.coll_4_image, R.id.coll_5_image, R.id.coll_6_image, R.id.coll_7_image, R.id.coll_8_image, R.id.coll_9_image};
    private int[] columnDpWidths = {100, 100, 100, 120, 100, 120, 100, 150,180};
    private int[] leftColumnWidths;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建标题栏布局
     */
    private View createTitleRow() {
        // Inflated with no parent, so the root's XML layout params are not applied; the title row
        // instead gets wrap-content width and a 50 dp height below.
        View titleLayout = inflater.inflate(R.layout.activity_store_ranking_recycler_title_layout, null);
        TextView leftTitle = titleLayout.findViewById(R.id.left_title);
        leftTitle.setText(leftTitles[0]);
        this.titleRow = titleLayout.findViewById(R.id.list_item_linear);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 50));
        for (int i = 0; i < columnTitles.length; i++) {
            final TextView tw = titleLayout.findViewById(titleTextIds[i]);
            LinearLayout ll = titleLayout.findViewById(rowLayoutIds[i]);
            final ImageView gapImage = titleLayout.findViewById(arrowImageIds[i]);
            // Every arrow starts with the default tag, which is the same tag resetArrowsExcept
            // restores.
            gapImage.setTag("TAG_ARROW_DEFAULT");
            arrowImages.add(gapImage);
            final int position = i;
            ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.loadImage(position, gapImage);
                    }
                }
            });
            tw.setText(columnTitles[i]);
            // Column pixel widths are filled here, so computeTotalWidth only gives a real sum
            // after the header is built.
            columnWidths[i] = DensityUtil.dip2px(context, columnDpWidths[i]);
        }
        titleRow.setLayoutParams(titleParams);
        return titleLayout;
    }

    /**
     * 创建滑动布局
     */
    private View createScrollRow() {
        LinearLayout scrollLinear = new LinearLayout(getContext());
        scrollLinear.setHorizontalScrollBarEnabled(false);
        recyclerView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setNestedScrollingEnabled(false);
        // adapter is typed Object, and only an HRecyclerAdapter is attached. syncedViews then
        // shares the adapter's own list, so rows created later are scrolled as well.
        if (adapter != null && adapter instanceof HRecyclerAdapter) {
            recyclerView.setAdapter((HRecyclerAdapter) adapter);
            syncedViews = ((HRecyclerAdapter) adapter).getScrollLayouts();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        scrollLinear.addView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    scrolling = false;
                }
            }



            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!scrolling) {
                    scrolling = true;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return scrollLinear;
    }

    private boolean scrolling = false;

    /**
     * 创建主体布局
     */
    private void buildLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        View titleRow = createTitleRow();
        layout.addView(titleRow);
        View scrollRow = createScrollRow();
        layout.addView(scrollRow);
        this.addView(layout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int computeTotalWidth() {
        // Summed once and then reused while it stays nonzero; columns of 100, 100 and 120 dp at
        // density 2 give 640 pixels.
        if (totalWidth == 0) {
            for (int i = 0; i < columnWidths.length; i++) {
                totalWidth += columnWidths[i];
            }
        }
        return totalWidth;
    }

    public ImageView getArrowImage(int index) {
        // Returns null before the header is built; otherwise index must be below the number of
        // titles.
        return arrowImages != null && arrowImages.size() > 0 ? arrowImages.get(index) : null;
    }

    /**
     * Puts every arrow except the one at exceptIndex back to the default tag and image; an
     * exceptIndex outside the range resets all of them.
     */
    public void resetArrowsExcept(int exceptIndex) {
        for (int i = 0; i < arrowImages.size(); i++) {
            ImageView arrowImage = arrowImages.get(i);
            if (exceptIndex != i) {
                arrowImage.setTag("TAG_ARROW_DEFAULT");
                arrowImage.setImageDrawable(context.getDrawable(R.mipmap.coll_default));
            }
        }

    }

    public void setData(String[] titles, ImageLoadListener listener) {
        //初始化，titles动态长度
        this.listener = listener;
        this.columnTitles = titles;
        // The width array is sized to the title count, and the left column gets one fixed 150 dp
        // width and a title from resources.
        this.columnWidths = new int[columnTitles.length];
        this.leftColumnWidths = new int[]{DensityUtil.dip2px(context, leftWidth)};
        this.leftTitles = new String[]{context.getString(R.string.store_wind_text)};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final int dx = (int) Math.abs(ev.getX() - downX);
                // Takes a move only once the horizontal distance from the down point exceeds
                // touchSlop. Vertical distance is not checked, so a drag of 40 px sideways and 100
                // px down is still taken from the list.
                boolean xMoved = dx > touchSlop;
                return xMoved;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps this view receiving the move and up events of a
                // gesture it handles itself.
                return true;
            case MotionEvent.ACTION_UP:
                // The finished offset becomes the base for the next drag and is passed to the
                // adapter for rows created later; the adapter must be an HRecyclerAdapter here.
                savedScrollX = scrollX;
                ((HRecyclerAdapter) adapter).setScrollX(savedScrollX);
                break;
            case MotionEvent.ACTION_MOVE:
                final int dx = (int) Math.abs(event.getX() - downX);
                boolean xMoved = dx > 30;

                if (xMoved) {
                    // Moving the finger left raises scrollX: with savedScrollX 100, downX 500 and
                    // x 420, scrollX becomes 180. The first 30 pixels count too, so the content
                    // jumps once the threshold is passed.
                    scrollX = (int) (downX - event.getX() + savedScrollX);
                    // Clamped between 0 and the total column width minus the visible header width;
                    // with 640 in total and a 400 pixel header, the largest value is 240.
                    if (scrollX < 0) {
                        scrollX = 0;
                    } else if ((scrollX + titleRow.getWidth()) > computeTotalWidth()) {
                        scrollX = computeTotalWidth() - titleRow.getWidth();
                    }
                    titleRow.scrollTo(scrollX, 0);
                    if (syncedViews != null) {
                        for (int i = 0; i < syncedViews.size(); i++) {
                            View view = syncedViews.get(i);
                            view.scrollTo(scrollX, 0);
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setAdapter(Object adapter) {
        if (this.adapter != null) {
            // After the first call the argument is ignored and only the existing adapter is
            // refreshed.
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            this.adapter = adapter;
            // The first call builds the whole layout, which reads the titles and widths stored by
            // setData.
            buildLayout();
        }
    }


}
