/*
 * Binds each LastWeekItemModel into one store ranking row with a store name and nine value
 * columns. Counts go through formatInteger and ratios go through formatRatioPercent. The other
 * values are shown as received. Each formatter returns any value containing "-" unchanged, and
 * every formatter needs a non-null string.
 */
package store.ranking;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.widget.hrecyclerview.HRecyclerAdapter;
import com.belriria.retail.widget.hrecyclerview.HRecyclerViewHolder;

public class StoreRankingTitleAdapter extends HRecyclerAdapter<LastWeekItemModel> {

    public StoreRankingTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_ranking_title_layout;
    }

    // Values containing "-" are shown unchanged; others get one decimal and a percent sign
    private String formatPercent(String s) {
        if (s.contains("-"))
            return s;

        return String.format("%s%s", DoubleUtil.formatDouble(Double.parseDouble(s), 1, true), "%");
    }

    // Same as formatPercent, but the value is a ratio and is scaled by 100 first
    private String formatRatioPercent(String s) {
        if (s.contains("-"))
            return s;

        // For example, "0.25" is scaled to 25.0, formatted with one decimal place, and followed by
        // "%".
        return String.format("%s%s", DoubleUtil.formatDouble(Double.parseDouble(s) * 100, 1, true), "%");
    }

    private String formatInteger(String s) {
        if (s.contains("-"))
            return s;

        // The value must be a plain integer string. Integer.parseInt throws NumberFormatException
        // for input such as "12.5".
        return DoubleUtil.formatDouble(Integer.parseInt(s), 0, true);
    }

    @Override
    public void bindItem(HRecyclerViewHolder holder, LastWeekItemModel entity) {
        String name = entity.getStshop();
        // A name longer than seven characters shows only its first six followed by "...". For
        // example, a ten-character name shows six characters plus the ellipsis, and the full name
        // is kept as the hint.
        if (name.length() > 7) {
            holder.setTextWithHint(R.id.id_name, name.substring(0, 6) + "...", name);
        } else {
            holder.setTextWithHint(R.id.id_name, name, name);
        }
        holder.setText2(R.id.item_1, formatInteger(entity.getPassby()));
        holder.setText2(R.id.item_2, formatInteger(entity.getTraffic()));
        holder.setText2(R.id.item_3, formatRatioPercent(entity.getCapturerate()));
        // This value and those for item_6, item_7 and item_9 are set exactly as received, without
        // any formatter.
        holder.setText2(R.id.item_4, entity.getSales());
        holder.setText2(R.id.item_5, formatRatioPercent(entity.getCvr()));
        holder.setText2(R.id.item_6, entity.getAtv());
        holder.setText2(R.id.item_7, entity.getSy());
        holder.setText2(R.id.item_8, formatRatioPercent(entity.getNewvisitorrate()));
        holder.setText2(R.id.item_9, entity.getAvgduration());
    }
}
