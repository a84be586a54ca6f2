/*
 * Finds the activity's four bound views by id, stores them in its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument form
 * searches any given root view. Utils.findRequiredViewAsType throws if a view is absent or of
 * another type.
 */
package com.belriria.retail.ui.customer.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CityDetailActivity_ViewBinding implements Unbinder {
    private CityDetailActivity target;

    @UiThread
    public CityDetailActivity_ViewBinding(CityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityDetailActivity_ViewBinding(CityDetailActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.cityDetailRecycler = Utils.findRequiredViewAsType(source, R.id.city_detail_recycler, "field 'cityDetailRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityDetailActivity target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.titleView = null;
        target.noData = null;
        target.cityDetailRecycler = null;
    }
}
