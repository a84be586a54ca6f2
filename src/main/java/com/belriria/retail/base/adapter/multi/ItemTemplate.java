/*
 * For the view type it is registered under, supplies the layout resource to inflate (through
 * getViewType) and the binding of one item into its holder.
 */
package com.belriria.retail.base.adapter.multi;

import com.belriria.retail.base.adapter.BaseViewHolder;

public abstract class ItemTemplate<T> {

  public abstract int getViewType();

  public abstract void convert(BaseViewHolder holder, int position, T itemData);
}
