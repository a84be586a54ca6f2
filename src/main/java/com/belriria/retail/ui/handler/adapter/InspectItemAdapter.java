/*
 * Binds one inspection item per row and writes each user edit straight back into that row's
 * InspectItemModel before reporting it through ItemActionListener. The radio group sets the result
 * code, the check box sets the ignore flag, the two text fields set the score and note, and a
 * nested three-column grid holds the item's pictures plus an add cell. Each write-back listener is
 * detached before the stored values are shown, so rebinding a recycled row never writes one item's
 * values into another. mode is read at bind time, so a setMode call only affects rows bound after
 * it.
 */
package com.belriria.retail.ui.handler.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.inspect.InspectItemImgModel;
import com.belriria.retail.model.bean.inspect.InspectItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检处理一个分类的检查项: result (1 合格, 2 不合格, 3 无效), ignore, score, note and pictures
 * (mode 0 到店: camera or album; mode 1 远程: screenshots of the playing camera).
 */
public class InspectItemAdapter extends BaseRecyclerAdapter<InspectItemModel> {

    /**
     * At most this many pictures per item; below it the grid gets one extra empty cell for adding.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * A value of 1 gives the picture grid media type 1 and anything else gives media type 0; only
     * 0 is reported to onAddImageClick as the offline case.
     */
    private int mode;
    private ItemActionListener itemActionListener;

    public InspectItemAdapter(Context context, List<InspectItemModel> items) {
        super(context, items);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inspect_item_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, InspectItemModel item) {
        Context context = holder.getRootView().getContext();
        TextView name = holder.getView(R.id.item_name_text);
        TextView desc = holder.getView(R.id.item_desc_text);
        TextView standard = holder.getView(R.id.item_standard_text);
        RadioGroup resultGroup = holder.getView(R.id.result_radio_group);
        CheckBox ignoreCheck = holder.getView(R.id.item_ignore_check);
        EditText scoreEdit = holder.getView(R.id.item_score_edit);
        EditText noteEdit = holder.getView(R.id.item_note_edit);
        RecyclerView imgRecycler = holder.getView(R.id.img_recycler);

        name.setText(item.getItemName());
        desc.setText(TextUtils.isEmpty(item.getItemDesc()) ? "" : item.getItemDesc());
        standard.setOnClickListener(v -> {
            if (itemActionListener != null) itemActionListener.onItemRectifyClick(position, item);
        });

        // The old listener is removed first because check and clearCheck fire it; on a recycled
        // row it still points at the previously bound item and would overwrite that item's result.
        resultGroup.setOnCheckedChangeListener(null);
        // Codes other than 1, 2 and 3, including 0, leave no button checked.
        int result = item.getAssignmentResult();
        if (result == 1) {
            resultGroup.check(R.id.radio_pass);
        } else if (result == 2) {
            resultGroup.check(R.id.radio_fail);
        } else if (result == 3) {
            resultGroup.check(R.id.radio_invalid);
        } else {
            resultGroup.clearCheck();
        }
        // A checked id matching none of the three buttons, as when the group is cleared, stores 0.
        resultGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_pass) {
                item.setAssignmentResult(1);
            } else if (checkedId == R.id.radio_fail) {
                item.setAssignmentResult(2);
            } else if (checkedId == R.id.radio_invalid) {
                item.setAssignmentResult(3);
            } else {
                item.setAssignmentResult(0);
            }
            if (itemActionListener != null) itemActionListener.onItemStatusChanged(position, item);
        });

        // Detached for the same reason as the radio group: otherwise setChecked would report the
        // stored value to the previously bound item.
        ignoreCheck.setOnCheckedChangeListener(null);
        // Only Boolean.TRUE checks the box; null and false both show it unchecked.
        ignoreCheck.setChecked(Boolean.TRUE.equals(item.getIgnoreResult()));
        ignoreCheck.setOnCheckedChangeListener((button, checked) -> {
            item.setIgnoreResult(checked);
            if (itemActionListener != null) itemActionListener.onItemChecked(position, item);
        });

        // The score can only be typed while the item's ignoreScore flag is off.
        scoreEdit.setEnabled(!item.isIgnoreScore());
        // An empty field stores a null score, not zero. The score change is reported as
        // onItemUpdated, while the note change below goes to onItemChanged.
        rebindText(scoreEdit, item.getScore() == null ? "" : String.valueOf(item.getScore()), text -> {
            item.setScore(TextUtils.isEmpty(text) ? null : Integer.valueOf(text));
            if (itemActionListener != null) itemActionListener.onItemUpdated(position, item);
        });
        rebindText(noteEdit, item.getNote() == null ? "" : item.getNote(), text -> {
            item.setNote(text);
            if (itemActionListener != null) itemActionListener.onItemChanged(position, item);
        });

        // The grid works on a new list holding the item's pictures, plus an empty
        // InspectItemImgModel as the add cell when there are fewer than nine: 3 pictures give 4
        // cells, and 9 pictures give 9 cells with no add cell.
        List<InspectItemImgModel> images = new ArrayList<>();
        if (item.getResultList() != null) {
            images.addAll(item.getResultList());
        }
        if (images.size() < MAX_IMAGE_COUNT) {
            images.add(new InspectItemImgModel());
        }
        HandleInspectItemImgAdapter imgAdapter = new HandleInspectItemImgAdapter(context, images);
        imgAdapter.setMediaType(mode == 1 ? 1 : 0);
        imgAdapter.setAddEnabled(true);
        imgAdapter.setImageActionListener(new HandleInspectItemImgAdapter.ImageActionListener() {
            @Override
            public void onAddClick(boolean enable) {
                if (itemActionListener != null) {
                    // The nested adapter is passed along with the item so the receiver can work on
                    // this row's grid; the last argument is true only in mode 0.
                    itemActionListener.onAddImageClick(position, item, imgAdapter, mode == 0);
                }
            }

            @Override
            public void onDeleteClick(InspectItemImgModel model, int index) {
                // Deleting works on the nested adapter's current list. After the removal, an empty
                // add cell is appended when the list is empty or ends in a picture with a url.
                // With 9 pictures and no add cell, deleting one leaves 8 and appends an add cell;
                // if the add cell is already last, no second one is added.
                List<InspectItemImgModel> list = imgAdapter.getItems();
                list.remove(index);
                InspectItemImgModel last = list.isEmpty() ? null : list.get(list.size() - 1);
                if (last == null || last.getImgUrl() != null) {
                    list.add(new InspectItemImgModel());
                }
                imgAdapter.setItems(list);
                // The item's result list is then replaced with what getImagesWithUrl returns for
                // the rebuilt list.
                item.setResultList(imgAdapter.getImagesWithUrl());
                if (itemActionListener != null) itemActionListener.onItemUpdated(position, item);
            }

            @Override
            public void onItemClick(InspectItemImgModel model, int index) {
            }
        });
        imgRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        imgRecycler.setAdapter(imgAdapter);
    }

    private interface TextChange {
        void onChanged(String text);
    }

    /** sets the text without reporting it, then reports the user's edits (the watcher of the previous bind is removed) */
    private static void rebindText(EditText edit, String text, TextChange change) {
        // The previous watcher is kept in the view's own tag under the item_note_edit id, so the
        // score and note fields each keep their own. It is removed before setText so that showing
        // the new item's text is not written into the old item.
        Object old = edit.getTag(R.id.item_note_edit);
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.setText(text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so a field holding only spaces stores an empty note or a null
                // score.
                change.onChanged(s.toString().trim());
            }
        };
        // Added only after setText, so the initial text is not reported as an edit.
        edit.addTextChangedListener(watcher);
        edit.setTag(R.id.item_note_edit, watcher);
    }

    /**
     * What a row reports: the standard link, a result chosen, the ignore box, a picture to add,
     * the note changed, the score or pictures changed.
     */
    public interface ItemActionListener {
        void onItemRectifyClick(int position, InspectItemModel itemModel);

        void onItemStatusChanged(int position, InspectItemModel itemModel);

        void onItemChecked(int position, InspectItemModel itemModel);

        void onAddImageClick(int position, InspectItemModel itemModel, HandleInspectItemImgAdapter imgAdapter, boolean isOfflineMode);

        void onItemChanged(int position, InspectItemModel itemModel);

        void onItemUpdated(int position, InspectItemModel itemModel);
    }
}
