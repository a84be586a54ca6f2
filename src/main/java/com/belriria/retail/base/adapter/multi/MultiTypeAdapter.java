/*
 * Dispatches each data item to a registered ItemTemplate, chosen by the type value the item itself
 * carries. That type, from MultiTypeDelegate.getItemViewType2, becomes the RecyclerView view type.
 * onCreateViewHolder inflates the layout that the matching template reports, and onBindViewHolder
 * hands the item to that template's convert. Templates must be registered through addItemTemplate,
 * under the same type values the beans return, before the list is shown.
 */
package com.belriria.retail.base.adapter.multi;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.util.ArrayUtil;

import java.util.List;

/**
 * 多类型适配器, 继承时不需要实现 getLayoutId()和convert()
 */
public class MultiTypeAdapter<T> extends BaseRecyclerAdapter {

  private MultiTypeDelegate mDelegate;

  public MultiTypeAdapter(Context context, List<T> itemDataList) {
    super(context, itemDataList);
    mDelegate = new MultiTypeDelegate();
  }

  @Override
  public int getItemViewType(int position) {
    // -1 is also the type that items which are not a MultiTypeBaseBean get.
    if (ArrayUtil.isEmpty(items)) {
      return -1;
    }
    T t = (T) items.get(position);
    return mDelegate.getItemViewType2(t);
  }

  /**
   * 绑定View数据
   */
  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    if (ArrayUtil.isEmpty(items)) {
      return;
    }
    T t = (T) items.get(position);
    mDelegate.bindItem(holder, position, t);
  }

  /**
   * 创建具体布局
   */
  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The layout id comes from the template registered under viewType; a type with no template
    // yields 0.
    BaseViewHolder holder = BaseViewHolder.inflate2(mDelegate.getLayoutId(viewType),
        context, parent);
    bindClickListener(holder);
    return holder;
  }

  /**
   * @param type     数据类型type
   * @param template holder
   */
  public void addItemTemplate(int type, ItemTemplate template) {
    mDelegate.addTemplate(type, template);
  }

  /**
   * 清空数据模型
   */
  public void clearItemTemplates() {
    if (mDelegate != null) {
      mDelegate.clearTemplates();
    }
  }

  /**
   * 不实现
   */
  @Override
  public int getLayoutId() {
    // Layout ids come from the templates, one per view type, so this single id is 0.
    return 0;
  }

  /**
   * 不实现
   */
  @Override
  public void bindItem(BaseViewHolder holder, int position, Object item) {

  }
}
