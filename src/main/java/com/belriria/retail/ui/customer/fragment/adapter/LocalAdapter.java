/*
 * Feeds a RecyclerView with a list of PortraitFieldResponse rows, each showing a 1-based position
 * and a label. Whether a click listener is set decides, at bind time, which label a row shows and
 * whether its arrow is hidden. The list arrives through setCities, which redraws everything, and
 * the listener receives the row's item when the row is tapped. Until setCities is called the
 * adapter reports zero rows, so onBindViewHolder never reads a null list.
 */
package com.belriria.retail.ui.customer.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;

import java.text.MessageFormat;
import java.util.List;

public class LocalAdapter extends RecyclerView.Adapter<LocalAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<PortraitFieldResponse> cities;

    private Context context;

    private OnCityClickListener cityClickListener;

    public LocalAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_cities_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PortraitFieldResponse city = cities.get(position);
        // Position 0 shows "1"; MessageFormat formats the number with the locale's grouping, so
        // position 999 shows "1,000" in many locales.
        holder.indexText.setText(MessageFormat.format("{0}", position + 1));
        // No listener means a read-only list: the arrow is hidden and getName is shown. With a
        // listener the row shows getCity instead.
        if (cityClickListener == null) {
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.cityText.setText(city.getName());
        } else {
            holder.cityText.setText(city.getCity());
        }
        // The listener is checked at click time, so one set after binding still gets clicks,
        // though the row's label and arrow keep their bound state until rebound.
        holder.cityRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityClickListener != null) {
                    cityClickListener.onCityClick(city);
                }
            }
        });
    }

    /**
     * The list reference is kept as given, so later changes to it are only shown after another
     * setCities call or notify.
     */
    public void setCities(List<PortraitFieldResponse> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void setCityClickListener(OnCityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return cities == null ? 0 : cities.size();
    }

    /**
     * ButterKnife.bind fills the four fields below from the row view, using the matching view
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_text)
        TextView indexText;
        @BindView(R.id.city_text)
        TextView cityText;
        @BindView(R.id.image_arrow)
        ImageView imageView;
        @BindView(R.id.city_relative)
        RelativeLayout cityRelative;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound item of the tapped row.
     */
    public interface OnCityClickListener {
        void onCityClick(PortraitFieldResponse city);
    }
}
