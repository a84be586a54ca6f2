/*
 * Binds each LanguageBean row of the language picker: the displayed name comes from the bean's
 * language code and the check icon from its isSelected field. Both are set on every bind, so a
 * reused row never keeps the text or check state of the row it showed before.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.language.LanguageBean;

import java.util.List;

/**
 * One row a language, each named in its own language; the selected row shows its check mark.
 */
public class LanguageAdapter extends BaseRecyclerAdapter<LanguageBean> {

    public LanguageAdapter(Context context, List<LanguageBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, LanguageBean item) {
        TextView name = (TextView) holder.getView(R.id.tv_language_name);
        ImageView check = (ImageView) holder.getView(R.id.iv_language_check);
        // The language code must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getLanguage()) {
            case "en":
                name.setText("English");
                break;
            case "ko":
                name.setText("한국어");
                break;
            case "ja":
                name.setText("日本語");
                break;
            // Every code other than en, ko and ja falls here and shows Simplified Chinese,
            // including codes the switch does not list.
            default:
                name.setText("简体中文");
                break;
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the selection changes.
        check.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
