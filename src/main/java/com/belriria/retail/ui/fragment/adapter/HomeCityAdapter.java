/*
 * Shows a list of StoreListModel entries, each with a check box, where tapping a row either opens
 * its sub-list or toggles its check flag, and the tapped row's name is highlighted. The listener
 * is told of each check, uncheck or sub-list request. Highlighting does not rebind rows: nameViews
 * maps each bound position to the name TextView now showing it, and updateHighlight recolors every
 * view in that map, optionally also tinting the row background. selectedPosition makes a row that
 * is rebound later get the same highlight.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCityAdapter extends RecyclerView.Adapter<HomeCityAdapter.ViewHolder> {

    private Context context;
    private List<StoreListModel> cities ;
    private LayoutInflater inflater ;
    private OnCityClickListener listener ;
    /**
     * Keys are positions as strings; each TextView is kept under at most one key because
     * onBindViewHolder removes it before re-adding it.
     */
    private Map<String,TextView> nameViews = new HashMap<>();
    /**
     * When true, updateHighlight also sets the background of each name view's grandparent, if that
     * is a LinearLayout.
     */
    private boolean highlightParent = false;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public HomeCityAdapter(Context context, List<StoreListModel> cities, boolean highlightParent){
        this.context = context ;
        this.cities = cities ;
        inflater = LayoutInflater.from(context);
        this.highlightParent = highlightParent ;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreListModel mode = cities.get(position);
        String name = mode.getName();
        if(mode.isCheck()){
            holder.storeCheck.setChecked(true);
        }else{
            holder.storeCheck.setChecked(false);
        }

        // Both lambdas capture position and the holder as of this bind.
        holder.cityItemRelative.setOnClickListener(view -> onCityItemClicked(mode,position,holder,view));
        holder.checkLinear.setOnClickListener(view -> onCheckClicked(mode,holder,position,view));

        holder.recyclerItemName.setText(name);
        // A recycled holder brings its TextView here under its old position, so that entry is
        // dropped first; otherwise two positions would share one view and be styled in turn.
        nameViews.values().remove(holder.recyclerItemName);
        nameViews.put(position+"",holder.recyclerItemName);
        if(selectedPosition == position){
            holder.recyclerItemName.getPaint().setFakeBoldText(true);
            holder.recyclerItemName.setTextColor(context.getColor(R.color.red_point_color));
            // Repeats the highlight over all mapped views so those still showing other positions
            // are reset too.
            updateHighlight(position,context);
        }else{
            holder.recyclerItemName.getPaint().setFakeBoldText(false);
            holder.recyclerItemName.setTextColor(context.getColor(R.color.black));
        }
    }

    private void onCityItemClicked(StoreListModel mode, int position, ViewHolder holder, View view) {
        // Rows with a non-empty sub-list are not toggled; they only request the sub-list and
        // become the selected row.
        if(mode.getSublist() != null && mode.getSublist().size() > 0){
            if(listener != null){
                listener.showSubListListener(mode);
            }
            setSelectedPosition(position);
            updateHighlight(position,context);

        }else{
            // Leaf rows flip the model flag and the check box together; the listener must be set
            // by now, as it is called without a null check here.
            if(mode.isCheck()){//单击取消
                holder.storeCheck.setChecked(false);
                mode.setCheck(false);
                listener.UnClickListener(mode);
            }else{//单击勾选
                mode.setCheck(true);
                holder.storeCheck.setChecked(true);
                listener.OnClickListener(mode);
            }
            // Selection moves to a leaf row whether it was checked or unchecked.
            setSelectedPosition(position);
            updateHighlight(position,context);
        }
    }

    private void onCheckClicked(StoreListModel mode,ViewHolder holder,int position,View view) {
        // The target state is read before the flag is changed, so both branches store the opposite
        // of the old value.
        boolean isChecked = !mode.isCheck();
        if(mode.isCheck()){//单击取消
            holder.storeCheck.setChecked(false);
            mode.setCheck(isChecked);
            listener.UnClickListener(mode);
        }else{//单击勾选
            mode.setCheck(isChecked);
            holder.storeCheck.setChecked(true);
            // Only checking through the box moves the highlight; unchecking leaves the current
            // selection as is.
            listener.OnClickListener(mode);
            setSelectedPosition(position);
            updateHighlight(position,context);
        }

    }

    private void updateHighlight(int position,Context context){
        for (String posiKey : nameViews.keySet()){
            TextView nameView = nameViews.get(posiKey);
            // Example: position 3 turns the view under "3" red and bold, and every other mapped
            // view black and regular.
            if(posiKey.equals(position+"")){
                nameView.setTextColor(context.getColor(R.color.red_point_color));
                nameView.getPaint().setFakeBoldText(true);
                if(highlightParent){
                    // Two levels up from the name text is the row container whose background shows
                    // the selection.
                    ViewParent obj =nameView.getParent().getParent();
                    if(obj instanceof LinearLayout){
                        LinearLayout parentLayout = (LinearLayout) obj;
                        parentLayout.setBackgroundColor(context.getColor(R.color.white));
                    }
                }
            }else{
                nameView.setTextColor(context.getColor(R.color.black));
                nameView.getPaint().setFakeBoldText(false);
                if(highlightParent){
                    ViewParent obj =nameView.getParent().getParent();
                    if(obj instanceof LinearLayout){
                        LinearLayout parentLayout = (LinearLayout) obj;
                        parentLayout.setBackgroundColor(context.getColor(R.color.alpha_6_black));
                    }
                }

            }
        }
    }

    public void clear(){
        if(cities != null){
            // Empties the list passed in at construction, so the caller's list is cleared too;
            // nameViews is reset with it.
            cities.clear();
            nameViews.clear();
            notifyDataSetChanged();
        }
    }

    public void setCities(List<StoreListModel> cities){
        if(this.cities == null){
            // With no list yet, the given list is adopted as is and no notify is sent.
            this.cities = cities ;
        }else{
            this.cities.clear();
            // Stale position keys are dropped because positions are rebound after the notify.
            nameViews.clear();
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }
    }

    public List<StoreListModel> getCities(){
        return this.cities;
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size() ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.store_item_layout,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.city_item_linear)
        LinearLayout cityItemRelative ;
        @BindView(R.id.recycler_item_name)
        TextView recyclerItemName ;
        @BindView(R.id.recycler_item_linear)
        LinearLayout recyclerItemLinear ;
        @BindView(R.id.check_linear)
        LinearLayout checkLinear;
        @BindView(R.id.check_status)
        CheckBox storeCheck ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener){
        this.listener = listener;
    }

    public interface OnCityClickListener{
        void OnClickListener(StoreListModel model);
        void UnClickListener(StoreListModel model);
        void showSubListListener(StoreListModel model);
    }

    /**
     * Only stores the index; the display changes on the next bind or updateHighlight call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
