/*
 * Shows a list of ValidModel entries as selectable day rows and tracks which one is picked.
 * Selection is kept in two places. Each model has a check flag, which selectPosition and
 * toggleFirstItem rewrite across the whole list, and selectedModel is set directly by clicks and
 * refreshed whenever onBindViewHolder binds a checked row. toggleFirstItem can also hide row 0,
 * which is then bound with no text and no click listener.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.ValidModel;

import java.util.List;

public class EffectiveDurationHourAdapter extends RecyclerView.Adapter<EffectiveDurationHourAdapter.DayViewHolder> {
    private Context context;
    private LayoutInflater inflater = null;
    private List<ValidModel> models;
    private ValidModel selectedModel;
    /**
     * When true, position 0 is bound as GONE and skips text, colour and listener setup.
     */
    private boolean hideFirstItem;

    public EffectiveDurationHourAdapter(Context context, List<ValidModel> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.models = models;
    }

    private void onItemClicked(int position, ValidModel model, View view) {
        this.selectPosition(position);
        this.setSelectedModel(model);
    }

    /**
     * Makes the flags single-select. Only the row at position stays checked; for example, position
     * 2 in a list of four gives false, false, true, false. A position outside the list clears them
     * all. The whole list is then rebound so the text colours follow.
     */
    private void selectPosition(int position) {
        for(int i = 0; i < models.size(); i++) {
            ValidModel model = models.get(i);

            if (position == i) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    public ValidModel getSelectedModel() {
        return selectedModel;
    }

    public List<ValidModel> getModels() {
        return models;
    }

    @Override
    public void onBindViewHolder(@NonNull EffectiveDurationHourAdapter.DayViewHolder holder, int i) {
        if (i == 0 && hideFirstItem) {
            holder.weekDayLinear.setVisibility(View.GONE);
        } else {
            // Recycled holders may still be hidden from an earlier bind of the first item
            holder.weekDayLinear.setVisibility(View.VISIBLE);
            final ValidModel model = models.get(i);
            holder.weekDayText.setText(model.getName());

            // Binding a checked row also records it as selectedModel. After
            // toggleFirstItem(false), the first model becomes selected as soon as row 0 binds,
            // without any click.
            if (model.isCheck()) {
                setSelectedModel(model);
                holder.weekDayText.setTextColor(this.context.getColor(R.color.btn_color));
            } else {
                holder.weekDayText.setTextColor(this.context.getColor(R.color.alpha_black_85));
            }

            // The listener captures the bind-time index i, and selectPosition uses it to choose
            // the checked row.
            holder.weekDayLinear.setOnClickListener((view) -> onItemClicked(i, model, view));
        }
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.vliad_item_day_layout, viewGroup, false);
        return new DayViewHolder(view);
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_text)
        TextView weekDayText;
        @BindView(R.id.week_day_linear)
        RelativeLayout weekDayLinear;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * true hides row 0, unchecks every model and clears selectedModel. false shows row 0 and
     * checks only model 0, and selectedModel is then set when that row binds. With a null list,
     * true only clears the selection and hideFirstItem is left unchanged.
     */
    public void toggleFirstItem(boolean toggle) {
        if (toggle) {
            this.setSelectedModel(null);
        }
        if (models != null) {
            this.setHideFirstItem(toggle);

            for (int i = 0; i < models.size(); i++) {
                ValidModel model = models.get(i);
                if (i == 0) {
                    model.setCheck(!toggle);
                } else {
                    model.setCheck(false);
                }
            }

            notifyDataSetChanged();
        }
    }

    public void setHideFirstItem(boolean hideFirstItem) {
        this.hideFirstItem = hideFirstItem;
    }

    public void setSelectedModel(ValidModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    /**
     * Replaces the list without notifying, so the rows change only after the caller triggers a
     * refresh.
     */
    public void setModels(List<ValidModel> models) {
        this.models = models;
    }
}
