/*
 * Holds the view-type-to-ItemTemplate map that MultiTypeAdapter relies on. It maps an item to a
 * view type, a view type to a layout id, and a bound holder back to the template that fills it.
 */
package com.belriria.retail.base.adapter.multi;

import androidx.collection.SparseArrayCompat;

import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.MultiTypeBaseBean;

public class MultiTypeDelegate<T> {

  private SparseArrayCompat<ItemTemplate> mTemplates = new SparseArrayCompat<>();

  /**
   * 保存模型与item的对应关系
   */
  public void addTemplate(int type, ItemTemplate template) {
    if (template != null) {
      // A later template with the same type replaces the earlier one, and a null template is
      // ignored.
      mTemplates.put(type, template);
    }
  }

  public int getLayoutId(int viewType) {
    ItemTemplate template = mTemplates.get(viewType);
    if (template != null) {
      // The value a template returns from getViewType is used here as the layout resource id to
      // inflate.
      return template.getViewType();
    }
    return 0;
  }

  /**
   * view type 对应数据模型type, 不是 MultiTypeBaseBean 时返回 -1
   */
  public int getItemViewType2(T t) {
    if (t instanceof MultiTypeBaseBean) {
      return ((MultiTypeBaseBean) t).getItemViewType();
    }
    return -1;
  }

  /**
   * 是不是单一项,如果只有一个模型,且 key 为 20000 时, 认为是单一项
   */
  public boolean isSingleTemplate() {
    return mTemplates.size() == 1
        && mTemplates.keyAt(0) == 20000;
  }

  /**
   * 清空所有模型
   */
  public void clearTemplates() {
    mTemplates.clear();
  }

  public void bindItem(BaseViewHolder holder, int position, T itemData) {
    // The template is found from the holder's view type, not from the item, so it matches the
    // layout the holder was inflated with. A type with no template throws.
    int viewType = holder.getItemViewType();
    ItemTemplate template = mTemplates.get(viewType);
    if (null == template) {
      throw new RuntimeException("multiple templates need bean cantains type");
    }
    template.convert(holder, position, itemData);
  }
}
