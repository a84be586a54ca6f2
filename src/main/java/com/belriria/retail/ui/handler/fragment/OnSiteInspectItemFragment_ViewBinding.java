/*
 * Binds and unbinds the list view of OnSiteInspectItemFragment. The constructor finds the required
 * RecyclerView by id and writes it into the fragment. unbind nulls that field and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.belriria.retail.ui.handler.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class OnSiteInspectItemFragment_ViewBinding implements Unbinder
{
    private OnSiteInspectItemFragment target;

    @UiThread
    public OnSiteInspectItemFragment_ViewBinding(OnSiteInspectItemFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_parent, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnSiteInspectItemFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field is reset, so a repeated unbind fails at the null
        // check.
        this.target = null;

        target.mRecyclerView = null;
    }
}
