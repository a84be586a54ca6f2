/*
 * Looks up the seven views a row holder needs in its inflated row view and stores them on the
 * holder's fields, then clears those fields on unbind. The constructor fills every field in one
 * pass, and unbind may run only once per binding, because it nulls the target that it checks
 * first.
 */
package com.belriria.retail.ui.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.ui.video.MultiVideoPlayer;

public class VideoDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private VideoDetailAdapter.ItemViewHolder target;

    @UiThread
    public VideoDetailAdapter$ItemViewHolder_ViewBinding(
        VideoDetailAdapter.ItemViewHolder target,
        View source
    )
    {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
        // absent from source or the view has another type, so a row layout lacking any of these
        // ids cannot be bound at all.
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'",
                                      MultiVideoPlayer.class
        );
        target.mAddMask = Utils.findRequiredViewAsType(source, R.id.rl_video_add, "field 'mAddMask'",
                                   RelativeLayout.class
        );
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRootLayout'",
                                      FrameLayout.class
        );
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'mShopName'",
                                    TextView.class
        );
        target.llOffLine = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffLine'",
                                    RelativeLayout.class
        );
        target.offlineTime = Utils.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'offlineTime'",
                                      TextView.class
        );
        target.videoTag = Utils.findRequiredViewAsType(source, R.id.iv_video_bkg, "field 'videoTag'",
                                    ImageView.class
        );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The field is read into a local before it is nulled, so the holder's view fields can
        // still be cleared after the binding is marked as cleared.
        VideoDetailAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marking the binding cleared before touching the holder means any later unbind hits the
        // exception above instead of clearing fields twice.
        this.target = null;

        target.gsyVideoPlayer = null;
        target.mAddMask = null;
        target.mRootLayout = null;
        target.mShopName = null;
        target.llOffLine = null;
        target.offlineTime = null;
        target.videoTag = null;
    }
}
