/*
 * Binds and unbinds the views of InspectItemHandleDetailFragment. The constructor finds the two
 * required views in the source view by id and writes them into the fragment's fields, failing if
 * either is missing or of another type. unbind nulls those fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.belriria.retail.ui.handler.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectItemHandleDetailFragment_ViewBinding implements Unbinder
{
    private InspectItemHandleDetailFragment target;

    @UiThread
    public InspectItemHandleDetailFragment_ViewBinding(InspectItemHandleDetailFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_parent, "field 'mRecyclerView'", RecyclerView.class);
        target.mScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'mScoreTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectItemHandleDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the null check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mScoreTitle = null;
    }
}
