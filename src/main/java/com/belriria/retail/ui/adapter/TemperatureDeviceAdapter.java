/*
 * Binds one row per shop and fills it with one inflated child row per device. Each child shows the
 * device name, the latest reading with its unit or a dash, and an offline, alarm or normal state.
 * Tapping a child opens the detail activity with a bundle for that device.
 */
package com.belriria.retail.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.temperature.TempModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceParentModel;
import com.belriria.retail.ui.temperature.TemperatureDetectDetailActivity;

import java.util.List;

/**
 * Temperature devices grouped by shop: one row a shop, its devices beneath it with their latest
 * reading and state. Tapping a device opens its detail (deviceNo, deviceName, shopName).
 */
public class TemperatureDeviceAdapter extends BaseRecyclerAdapter<TemperatureDeviceParentModel> {

    public TemperatureDeviceAdapter(Context context, List<TemperatureDeviceParentModel> items) {
        super(context, items);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<TemperatureDeviceParentModel> list) {
        // The whole list is replaced and then redrawn with a full data-set notify.
        setItems(list);
        notifyDataSetChanged();
    }

    /** Drops the devices when the screen goes. */
    public void release() {
        // No notify follows, so rows already shown stay until the list is redrawn.
        setItems(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_temperature_device_shop;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TemperatureDeviceParentModel item) {
        ((TextView) holder.getView(R.id.tv_shop_name)).setText(item.getShopName());
        LinearLayout deviceLayout = holder.getView(R.id.ll_device_layout);
        // A recycled holder still has its previous shop's device rows, so they are removed first;
        // otherwise rows would pile up on each bind.
        deviceLayout.removeAllViews();
        if (item.getList() == null) {
            return;
        }
        for (TemperatureDeviceModel device : item.getList()) {
            // Inflated with the device layout as parent but not attached, so it gets that layout's
            // params and addView below adds it exactly once.
            View row = LayoutInflater.from(context).inflate(R.layout.item_temperature_device, deviceLayout, false);
            ((TextView) row.findViewById(R.id.tv_device_name)).setText(device.getDeviceName());
            TempModel lastTemp = device.getLastTemp();
            // A missing reading or value shows a dash; a value of 4.5 shows as 4.5 followed by the
            // unit string.
            String temperature = lastTemp == null || lastTemp.getTempNum() == null
                    ? "--" : lastTemp.getTempNum() + context.getString(R.string.she_shi_du);
            ((TextView) row.findViewById(R.id.tv_temperature_txt)).setText(temperature);
            // Offline comes first: an offline device with an alert still shows offline, and an
            // online one shows alarm when it has a last alert, else normal.
            int status = !device.isOnline() ? R.string.video_offline
                    : device.getLastAlert() != null ? R.string.temperature_device_alarm : R.string.temperature_device_normal;
            ((TextView) row.findViewById(R.id.tv_device_status)).setText(status);
            // The listener captures this device and its shop, so each row opens the detail for its
            // own device.
            row.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("deviceNo", device.getDeviceNo());
                bundle.putString("deviceName", device.getDeviceName());
                bundle.putString("shopName", item.getShopName());
                TemperatureDetectDetailActivity.start(context, bundle);
            });
            deviceLayout.addView(row);
        }
    }
}
