/*
 * Binds each reference image url to one ImageView of the item layout, loading it with rounded
 * corners through GlideUtils. The adapter holds only the url strings; it keeps no state of its
 * own.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.util.GlideUtils;

import java.util.List;

/**
 * 检查项参考图: a grid of reference image urls; a tap goes to the OnItemClickListener.
 */
public class ReferenceImageAdapter extends BaseRecyclerAdapter<String> {

    public ReferenceImageAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reference_image;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String item) {
        ImageView image = holder.getView(R.id.iv_reference_img);
        // The item string is passed to GlideUtils unchanged as the image source.
        GlideUtils.loadRoundedImage(context, item, 7, image);
    }
}
