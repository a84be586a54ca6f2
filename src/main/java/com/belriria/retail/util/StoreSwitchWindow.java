/*
 * Builds the store pickers, date pickers, hint bubbles, check-item lists, drop-downs and update
 * prompt that the app shows as popups or bottom dialogs, along with the tree walks they rely on.
 * Store data is one StoreListModel tree: nodes with orgType 1 are stores, and other nodes are
 * organisation levels whose orgcode is a "_"-joined code path. The multi-select windows bind
 * cascading browse and search columns to that tree and send each check or uncheck through
 * changeItem2. They then refresh the adapters and report the whole tree on confirm. Static weak
 * references remember the last popup and the update dialog.
 */
package com.belriria.retail.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.StringRes;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.ShowTitleModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.presenter.alarm.AlarmListPresenter;
import com.belriria.retail.presenter.fragment.StoreSwitchPresenter;
import com.belriria.retail.ui.alarm.adapter.AlarmGridAdapter;
import com.belriria.retail.ui.alarm.adapter.AlarmRectificationRoleGridAdapter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.initiate.NewInspectionActivity;
import com.belriria.retail.ui.initiate.NewTaskReformActivity;
import com.belriria.retail.ui.initiate.adapter.CheckAdapter;
import com.belriria.retail.ui.initiate.adapter.CheckStatusAdapter;
import com.belriria.retail.ui.initiate.adapter.StatusAdapter;
import com.belriria.retail.ui.initiate.adapter.TaskFilterAdapter;
import com.belriria.retail.ui.listener.CalendarSelectListener;
import com.belriria.retail.ui.listener.ConfirmListener;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.listener.DialogListener;
import com.belriria.retail.ui.listener.DeadlineRemindListener;
import com.belriria.retail.model.bean.customer.ValidModel;
import com.belriria.retail.ui.initiate.adapter.EffectiveDurationHourAdapter;
import com.belriria.retail.ui.listener.PagerListener;
import com.belriria.retail.ui.listener.RefreshLoadListener;
import com.belriria.retail.ui.listener.UpdateListener;
import com.belriria.retail.ui.listener.WeekSelectListener;
import com.belriria.retail.ui.rectification.adapter.CheckGridAdapter;
import com.belriria.retail.utilcode.util.ArrayUtils;
import com.belriria.retail.utilcode.util.ScreenUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.picker.pickerview.PickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.LunarCalendar;
import com.haibin.calendarview.listener.OnCalendarRangeSelectListener;
import com.haibin.calendarview.listener.OnCalendarSelectListener;

import presenter.SalesAnalysisPresenter;

import app.store.StorePresenter;
import app.store.StoreSelectPresenter;
import app.store.presenter.StoreListPresenter;
import app.store.presenter.StoreValuePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.picker.PickerViewBuilder;
import app.picker.listener.OptionsSelectListener;
import listener.StoreAnalysisView;

/**
 * @类名:StoreSwitchWindow
 * @包名:com.belriria.retail.util
 * @描述:门店切换相关的popWindow
 */
public class StoreSwitchWindow {
    /**
     * Log tag for the log calls in showSingleTitle and getAllShopIds; the range calendar listener
     * and showLeftHint log under their own literal tags instead.
     */
    private final static String TAG = "StoreSwitchWindow";
    /**
     * Most PopupWindow-based show methods set this after showing, and clearReference resets it, so
     * only the newest popup is remembered. Because the reference is weak, it never keeps a
     * dismissed window alive by itself.
     */
    private static WeakReference<PopupWindow> windowWeakReference;//切换门店的安全引用
    /**
     * Holds only the dialog built by showUpdateWindow. clearDialogReference resets it before a new
     * update prompt is built and after either of its buttons is pressed.
     */
    private static WeakReference<AlertDialog> dialogWeakReference;


    /**
     * Forgets the remembered popup without dismissing it, so callers dismiss the window
     * themselves. Nulling the field as well as clearing it lets the next show method start from an
     * empty state.
     */
    private static void clearReference() {
        if (windowWeakReference != null) {
            windowWeakReference.clear();
            windowWeakReference = null;
        }
    }

    /**
     * Counterpart of clearReference for the update dialog; it does nothing when no dialog was
     * stored.
     */
    private static void clearDialogReference() {
        if (dialogWeakReference != null) {
            dialogWeakReference.clear();
            dialogWeakReference = null;
        }
    }

    /**
     * A shop counts as present only when the map holds a non-null value under the model's shop id,
     * so a key mapped to null reads as absent.
     */
    private static boolean contains(Map<String, StoreListModel> map, StoreListModel model) {
        return map.get(model.getShopId()) != null;
    }

    /**
     * Builds a calendar-library day carrying the given scheme text and a fixed scheme colour.
     * Year, month and day are stored exactly as passed, with no month conversion from
     * java.util.Calendar numbering.
     */
    private static Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        calendar.setSchemeColor(-1883602);
        return calendar;
    }

    /**
     * Joins the first index code segments with "_" to form the orgcode that an ancestor at that
     * level would carry. Example: strs {"10","20","30"} with index 2 gives "10_20", and index 0
     * gives "". When index exceeds the array length, every segment is joined and a trailing "_"
     * remains, for example "10_20_30_".
     */
    private static String getParent(String[] strs, int index) {
        // A null array yields an empty prefix, which can only equal an empty orgcode.
        if (strs == null) return "";
        StringBuilder parent = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            // Stops at index, so exactly index segments counted from the root are used.
            if (i == index) break;
            parent.append(strs[i]);
            if ((i + 1) != index) {
                parent.append("_");
            }
        }
        return parent.toString();
    }

    /**
     * Pushes a check or uncheck of currentModel into the tree under parent, descending only
     * through nodes on currentModel's ancestor path. For each child at level L, getParent takes
     * the first L segments of currentModel's parentCode; a child whose orgcode equals that prefix
     * is an ancestor and is recursed into with the same currentModel. Example: parentCode
     * "10_20_30" and a level-2 child with orgcode "10_20" match, so the walk continues inside that
     * child.
     */
    public static void changeItem2(StoreListModel parent, StoreListModel currentModel, boolean isCheck) {
        List<StoreListModel> list = parent.getSublist();
        // A store is located by its shop id among the children rather than by path. The flag is
        // therefore written to the tree's own node for that shop, whichever list currentModel came
        // from.
        if (currentModel.getOrgType() == 1) {
            String levelCodes = currentModel.getParentCode();
            // Without a parent path there is nothing to descend through, so the call returns with
            // no flag changed.
            if (levelCodes == null || levelCodes.equals("")) return;
            String[] levels = levelCodes.split("_");
            String shopId = currentModel.getShopId();
            for (int i = 0; i < list.size(); i++) {
                StoreListModel model = list.get(i);
                String orgcode = model.getOrgcode();
                String parentStr = getParent(levels, model.getLevel());
                // Only this sublist is searched for the shop id; deeper levels are reached solely
                // through the ancestor branch below.
                if (model.getOrgType() == 1 && shopId.equals(model.getShopId())) {
                    model.setCheck(isCheck);
                    if (!isCheck)
                        parent.setCheck(!isCheck);
                    // The parent's flag is recomputed from all of its leaves right after the store
                    // changes. With three stores of which two are checked it becomes false; with
                    // all three checked it becomes true.
                    parent.setCheck(isAllCheck(parent, true));
                } else {
                    if (parentStr.equals(orgcode)) {
                        // On uncheck, each ancestor on the path is cleared before descending,
                        // since one unchecked store means its branch is no longer fully selected.
                        // On check, ancestors are left for the all-checked test to set.
                        if (!isCheck) {
                            model.setCheck(isCheck);
                        }
                        changeItem2(model, currentModel, isCheck);
                        // After the subtree changes, the parent is promoted to checked only when
                        // every leaf under it is now checked. The parent is never cleared here;
                        // clearing happens through the uncheck step above.
                        boolean isAllCheck = isAllCheck(parent, true);
                        if (isAllCheck) {
                            parent.setCheck(isAllCheck);
                        }
                    }
                }
            }
        } else {
            // An organisation node reaches its ancestors the same way. When the node itself is met
            // among its siblings, its whole subtree takes the new state.
            String levelCodes = currentModel.getParentCode();
            if (levelCodes == null || levelCodes.equals("")) return;
            String[] levels = levelCodes.split("_");
            for (int i = 0; i < list.size(); i++) {
                StoreListModel model = list.get(i);
                String orgcode = model.getOrgcode();
                String parentStr = getParent(levels, model.getLevel());
                if (parentStr.equals(orgcode)) {
                    if (!isCheck) {
                        model.setCheck(isCheck);
                    }
                    changeItem2(model, currentModel, isCheck);
                    boolean isAllCheck = isAllCheck(parent, true);
                    if (isAllCheck) {
                        parent.setCheck(isAllCheck);
                    }
                } else if (model.getName().equals(currentModel.getName())) {
                    checkAllStore(model, isCheck);
                    // After the cascade, the parent becomes checked only if all of its leaves are
                    // now checked.
                    boolean isAllCheck = isAllCheck(parent, true);
                    if (isAllCheck) {
                        parent.setCheck(isAllCheck);
                    }
                }
            }
        }
    }

    /**
     * Sets every child of parent to isCheck when currentModel's shop id equals parent's own shop
     * id, and otherwise changes nothing. Because the parent's id is compared, all children move
     * together. A null sublist or a null shop id leaves the tree unchanged.
     */
    private static void changeParentStatus(StoreListModel parent, StoreListModel currentModel, boolean isCheck) {
        List<StoreListModel> list = parent.getSublist();
        if (list == null) return;
        String shopId = currentModel.getShopId();
        int level = currentModel.getLevel();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel model = list.get(i);
            String orgcode = parent.getShopId();
            if (shopId != null && shopId.equals(orgcode)) {
                model.setCheck(isCheck);
            }
        }
    }

    /**
     * Collects the shop id of each list item in list order, without reading check flags or
     * descending into children; null ids are kept. The search confirm handlers use it on the
     * selected search hits before handing the ids to ArrayUtil.resetSearchStore.
     */
    public static String[] getAllShopId(List<StoreListModel> datas) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            list.add(datas.get(i).getShopId());
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Returns the position of the first checked entry, or -1 when no entry is checked or the list
     * is empty.
     */
    public static int getIndex(List<DropDownModel> datas) {
        for (int i = 0; i < datas.size(); i++) {
            DropDownModel model = datas.get(i);
            if (model.isCheck()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks exactly the entry at position as checked, returns its name, and stores the updated
     * list on whichever presenter type target is. A position outside the list leaves every entry
     * unchecked and returns "". The list handed on is new but holds the same model objects, so the
     * caller's datas carries the new flags too.
     */
    public static String restSwitchItem(List<DropDownModel> datas, int position, BasePresenter target) {
        String select = "";
        List<DropDownModel> dropDownList = new ArrayList<>();
        for (int j = 0; j < datas.size(); j++) {
            DropDownModel model = datas.get(j);
            if (j == position) {
                model.setCheck(true);
                select = model.getName();
            } else {
                model.setCheck(false);
            }
            dropDownList.add(model);
        }
        // The instanceof chain is tried top to bottom and the first matching type receives the
        // list. A target of any other type, or null, receives nothing, and only the returned name
        // is used.
        if (target instanceof StoreSelectPresenter) {
            StoreSelectPresenter presenter = (StoreSelectPresenter) target;
            presenter.setDateSwitchList(dropDownList);
        } else if (target instanceof StorePresenter) {
            StorePresenter presenter = (StorePresenter) target;
            presenter.setDateSwitchList(dropDownList);
        } else if (target instanceof app.store.presenter.StoreSelectPresenter) {
            app.store.presenter.StoreSelectPresenter presenter = (app.store.presenter.StoreSelectPresenter) target;
            presenter.saveDateSwitchItems(dropDownList);
        } else if (target instanceof StoreValuePresenter) {
            StoreValuePresenter presenter = (StoreValuePresenter) target;
            presenter.saveDateSwitchItems(dropDownList);
        } else if (target instanceof StoreListPresenter) {
            StoreListPresenter presenter = (StoreListPresenter) target;
            presenter.saveDateSwitchItems(dropDownList);
        } else if (target instanceof SalesAnalysisPresenter) {
            SalesAnalysisPresenter presenter = (SalesAnalysisPresenter) target;
            presenter.setDropDownList(dropDownList);
        } else if (target instanceof AlarmListPresenter) {
            AlarmListPresenter presenter = (AlarmListPresenter) target;
        }
        return select;
    }

    /**
     * Makes the first entry the checked default and returns its name, or "" for an empty list.
     * Only StoreSwitchPresenter and the imported StoreSelectPresenter are handed the list; they
     * receive the caller's own list, not a copy.
     */
    public static String getSwitchItem(List<DropDownModel> datas, BasePresenter target) {
        String headDropDown = "";
        for (int i = 0; i < datas.size(); i++) {
            DropDownModel model = datas.get(i);
            if (i == 0) {
                model.setCheck(true);
                headDropDown = model.getName();
            }else {
                model.setCheck(false);
            }
        }
        if (target instanceof StoreSwitchPresenter) {
            StoreSwitchPresenter presenter = (StoreSwitchPresenter) target;
            presenter.setDefaultDropDown(datas);
        } else if (target instanceof StoreSelectPresenter) {
            StoreSelectPresenter presenter = (StoreSelectPresenter) target;
            presenter.setDateSwitchList(datas);
        }
        return headDropDown;
    }

    /**
     * 默认点击第一个，并且提供相应的方法
     **/
    public static void setItemCheck(StoreListModel model) {
        // Checks the first child and unchecks the rest at every level, recursing into every child
        // that has children, not only the first one. Example: a root with A (a1, a2) and B (b1)
        // ends with A, a1 and b1 checked and with B and a2 unchecked. A null model returns at
        // once; a non-null model must have a non-null sublist.
        if (model == null) return;
        List<StoreListModel> childList = model.getSublist();
        for (int i = 0; i < childList.size(); i++) {
            StoreListModel childModel = childList.get(i);
            if (i == 0) {
                childModel.setCheck(true);
            } else {
                childModel.setCheck(false);
            }
            if (childModel.getSublist() != null && childModel.getSublist().size() > 0) {
                setItemCheck(childModel);
            }
        }
    }

    /**
     * 检测是否已经完全已达
     ***/
    public static boolean isAllCheck(StoreListModel model) {
        // Gathers one flag per child. A store contributes its own flag, and an organisation node
        // with children contributes loadItemChild's answer for its subtree; an organisation node
        // without children is skipped. The result is true when no gathered flag is false, so an
        // empty sublist gives true.
        List<StoreListModel> list = model.getSublist();
        List<Boolean> stateList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel model1 = list.get(i);
            if (model1.getOrgType() == 1) {
                stateList.add(model1.isCheck());
            } else if (model1.getSublist() != null && model1.getSublist().size() > 0) {
                boolean state = loadItemChild(model1);
                stateList.add(state);
            }
        }
        for (int j = 0; j < stateList.size(); j++) {
            boolean isCheck = stateList.get(j);
            if (!isCheck) return false;
        }
        return true;
    }

    /**
     * 检测所有子项是否都处于指定的选中状态
     ***/
    public static boolean isAllCheck(StoreListModel model, boolean isCheck) {
        // Recursive all-equal test. A child that has children is judged by the answer for its own
        // subtree, ignoring its own flag, and a childless child of any type is judged by its own
        // flag. The callers in this class pass true. Example: store s1 checked plus region R
        // holding r1 checked and r2 unchecked returns false, because R's subtree answer is false.
        // An empty sublist returns true.
        List<StoreListModel> list = model.getSublist();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getSublist() != null && childModel.getSublist().size() > 0) {
                if (isAllCheck(childModel, isCheck) != isCheck) {
                    return false;
                }
            } else if (childModel.isCheck() != isCheck) {
                return false;
            }
        }
        return true;
    }

    /**
     * s设置选择
     **/
    public static void checkAllStore(StoreListModel model, boolean isChecked) {
        // Sets model and every descendant to isChecked, depth first. A null model is ignored, and
        // every non-null node reached must have a non-null sublist.
        if (model == null) return;
        model.setCheck(isChecked);
        List<StoreListModel> list = model.getSublist();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel subModel = list.get(i);

            // Each child's flag is written before its subtree is visited, and the recursive call
            // writes the same value once more.
            subModel.setCheck(isChecked);
            if (subModel.getSublist() != null && subModel.getSublist().size() > 0) {
                checkAllStore(subModel, isChecked);
            }
        }
    }


    /**
     * 重置成默认
     **/
    private static void setDefault(StoreListModel model, CheckBox checkBox) {
        // Only ever ticks the select-all box, and only when every store under model is checked; it
        // never clears the box. This is why the uncheck handlers clear the box themselves before
        // propagating.
        if (model == null) return;
        boolean state = loadItemChild(model);
        if (state) {
            checkBox.setChecked(state);
        }
    }


    /**
     * @param title
     * @param level
     * @return
     * @descricption 通过字符换换成数组的方式获取
     */
    private static int loadPathByList(List<StoreListModel> list, List<String> title, int level) {
        // Builds a path from title segments 0 through level joined by "_". The list item whose
        // orgcode equals that path is marked checked, the rest are unchecked, and the matching
        // item's index is returned. Example: title {"10","20","30"} with level 1 gives "10_20".
        // With no match every item ends unchecked and 0 is returned, so the caller opens the first
        // item's branch. An empty title returns 0 and leaves all flags untouched.
        if (title.size() == 0) return 0;
        int index = 0;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < title.size(); i++) {
            if (level >= i) {
                builder.append(title.get(i));
                if (level != i) {
                    builder.append("_");
                }
            }

        }
        String path = builder.toString();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel model = list.get(i);
            String orgcode = model.getOrgcode();
            // Exact string comparison. If several items share the orgcode, each of them stays
            // checked and the last one's index is returned.
            if (path.equals(orgcode)) {
                model.setCheck(true);
                index = i;
            } else {
                model.setCheck(false);
            }
        }
        return index;
    }

    /**
     * 遍历选中的门店
     **/
    public static boolean loadItemChild(StoreListModel model) {
        // Answers whether every store below model is checked. Stores are judged by their own flag
        // and all other nodes by recursion, so organisation flags are never read. An empty sublist
        // gives true, and every organisation node reached must have a non-null sublist.
        List<StoreListModel> list = model.getSublist();
        boolean flag = true;
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1) {//门店类型
                if (!childModel.isCheck()) {
                    // Once a false is seen the result stays false, but the loop still visits every
                    // remaining child.
                    flag = childModel.isCheck();
                }
            } else {
                boolean itemFlag = loadItemChild(childModel);
                if (!itemFlag) {
                    flag = itemFlag;
                }
            }
        }
        return flag;
    }

    /**
     * 遍历选中的门店
     **/
    private static List<String> loadAllCheckStore(StoreListModel model) {
        // Collects the shop ids of checked stores, depth first. Any node that is not a checked
        // store, including an unchecked store, is recursed into. Stores must therefore carry a
        // non-null sublist, which contributes nothing when empty.
        List<String> tempList = new ArrayList<>();
        List<StoreListModel> list = model.getSublist();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1 && childModel.isCheck()) {//门店类型
                tempList.add(childModel.getShopId());
            } else {
                tempList.addAll(loadAllCheckStore(childModel));
            }
        }
        return tempList;
    }

    public static int[] showAllStoreCount(StoreListModel model) {
        // Returns {total stores, checked stores} below model. Example: a level holding store s1
        // checked and region R with r1 checked and r2 unchecked yields {3, 2}. Each organisation
        // child is walked by two separate recursive calls, one for each entry of the array.
        List<StoreListModel> list = model.getSublist();
        int count = 0;
        int checkCount = 0;
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1) {//门店类型
                count++;
                if (childModel.isCheck()) {
                    checkCount++;
                }
            } else {
                count += showAllStoreCount(childModel)[0];
                checkCount += showAllStoreCount(childModel)[1];
            }
        }
        return new int[]{count, checkCount};
    }

    /**
     * 遍历所有的门店
     ***/
    private static List<String> iteratorShopIds(StoreListModel model) {
        // Collects the shop id of every store below model, checked or not, depth first in list
        // order. Organisation nodes must have non-null sublists.
        List<StoreListModel> list = model.getSublist();
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1) {//门店类型
                tempList.add(childModel.getShopId());
            } else {
                tempList.addAll(iteratorShopIds(childModel));
            }
        }
        return tempList;
    }

    /**
     * 遍历选中的门店
     ***/
    private static ShowTitleModel loadAllStoreTitle(StoreListModel model) {
        // Finds, in one depth-first walk, the first checked store's name and the number of checked
        // stores. With nothing checked, the first name stays null and setCount is never called.
        // Unchecked stores are recursed into like organisation nodes, so they need non-null
        // sublists.
        ShowTitleModel showTitleModel = new ShowTitleModel();
        List<StoreListModel> list = model.getSublist();
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1 && childModel.isCheck()) {//门店类型
                // Only the first name found is kept; later checked stores only add to the count.
                if (showTitleModel.getFastShop() == null) {
                    showTitleModel.setFastShop(childModel.getName());
                }
                count++;
                showTitleModel.setCount(count);
            } else {
                ShowTitleModel m = loadAllStoreTitle(childModel);
                // A subtree's first name is used only when nothing earlier in this list supplied
                // one, which preserves depth-first order.
                if (showTitleModel.getFastShop() == null) {
                    showTitleModel.setFastShop(m.getFastShop());
                }
                // The running count is the direct checked stores seen so far plus each subtree's
                // own total.
                count += m.getCount();
                showTitleModel.setCount(count);
            }
        }
        return showTitleModel;
    }

    /**
     * 获取第一个门店类型的项
     ***/
    public static StoreListModel getSingleModelTitle(StoreListModel model) {
        // Returns the first store met in a depth-first walk. The first organisation child that has
        // children ends the search with its own result, even null, so later siblings are not
        // examined, while organisation children without children are skipped. Example: [empty
        // region, region holding store x] returns x, but [region holding only an empty region,
        // store y] returns null.
        List<StoreListModel> list = model.getSublist();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1) {//门店类型
                return childModel;
            }
            if (childModel.getSublist() != null && childModel.getSublist().size() > 0) {
                return getSingleModelTitle(childModel);
            }
        }
        return null;
    }

    /**
     * 标题的方式
     ***/
    public static String showTitle(Context mContext, StoreListModel singleModel) {
        // With two or more checked stores, the title is the first store's name in quotes with an
        // ellipsis, followed by R.string.etc_tag_text, the count and R.string.store_tag_text. With
        // one checked store it is just that store's name. When nothing is checked, StringBuilder
        // appends the null name as the text "null".
        StringBuilder titleBuilder = new StringBuilder();
        //加载选中的门店
        ShowTitleModel smt = loadAllStoreTitle(singleModel);
        if (smt.getCount() > 1) {
            titleBuilder.append("'");
            titleBuilder.append(smt.getFastShop());
            titleBuilder.append("...'");
            titleBuilder.append(mContext.getString(R.string.etc_tag_text));
            titleBuilder.append(smt.getCount());
            titleBuilder.append(mContext.getString(R.string.store_tag_text));
        } else {
            titleBuilder.append(smt.getFastShop());
        }
        return titleBuilder.toString();

    }

    /**
     * 标题的方式
     ***/
    public static String showSingleTitle(StoreListModel singleModel) {
        //加载选中的门店
        ShowTitleModel smt = loadAllStoreTitle(singleModel);
        // Gives the name of the first checked store in depth-first order, or null when nothing
        // under singleModel is checked.
        if (smt == null) {
            return "";
        }
        LogUtils.e(TAG, "单选的门店信息：" + smt.getFastShop());
        return smt.getFastShop();
    }

    /**
     * 获得所有门店的id
     ***/
    public static String getAllShopIds(StoreListModel singleModel) {
        // Joins the shop ids of all stores under singleModel with commas, checked or not. Example:
        // ids s1, s2 and s3 give "s1,s2,s3"; a tree without stores gives "".
        List<String> shoplist = iteratorShopIds(singleModel);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < shoplist.size(); i++) {
            builder.append(shoplist.get(i));
            // The comma follows every id but the last, so there is no trailing separator.
            if (i != (shoplist.size() - 1)) {
                builder.append(",");
            }
        }
        LogUtils.e(TAG, "---门店类型的shopid--->" + builder.toString());
        return builder.toString();

    }

    /**
     * 获得所有门店的id
     ***/
    public static String[] getShopIdByAll(StoreListModel singleModel) {
        // Array form of all store ids, checked or not. Stores add their own id and organisation
        // nodes add their subtree's ids in order, giving the same sequence as iteratorShopIds.
        List<String> tempList = new ArrayList<>();
        List<StoreListModel> list = singleModel.getSublist();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1) {//门店类型
                tempList.add(childModel.getShopId());
            } else {
                tempList.addAll(ArrayUtils.asArrayList(getShopIdByAll(childModel)));
            }
        }
        return tempList.toArray(new String[tempList.size()]);

    }

    /**
     * 获得所有选中门店的id
     ***/
    public static String[] getAllShopId(StoreListModel singleModel) {
        // Array of the checked store ids below singleModel, depth first. The confirm handlers
        // treat a zero-length result as nothing selected and refuse to close. Any node that is not
        // a checked store is recursed into, so unchecked stores need non-null sublists.
        List<String> tempList = new ArrayList<>();
        List<StoreListModel> list = singleModel.getSublist();
        for (int i = 0; i < list.size(); i++) {
            StoreListModel childModel = list.get(i);
            if (childModel.getOrgType() == 1 && childModel.isCheck()) {//门店类型
                tempList.add(childModel.getShopId());
            } else {
                tempList.addAll(ArrayUtils.asArrayList(getAllShopId(childModel)));
            }
        }
        return tempList.toArray(new String[tempList.size()]);

    }

    /**
     * 获得所有选中门店的id
     ***/
    public static String getShopIds(StoreListModel singleModel) {
        // Comma-joined ids of the checked stores only, in loadAllCheckStore's order; "" when none
        // is checked.
        List<String> shoplist = loadAllCheckStore(singleModel);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < shoplist.size(); i++) {
            builder.append(shoplist.get(i));
            if (i != (shoplist.size() - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();

    }

    /**
     * @param model
     * @param popWindow
     * @description 数据返回给view
     */
    private static void sendDataToView(HomeCityAdapter.OnCityClickListener listener, StoreListModel model, PopupWindow popWindow) {
        // The listener is told first and the popup dismissed afterwards; the static reference is
        // then cleared so no stale popup is remembered.
        listener.showSubListListener(model);
        popWindow.dismiss();
        clearReference();
    }

    /**
     * @param model
     * @param popWindow
     * @description 数据返回给view
     */
    private static void sendDataToView(SingleAdapter.OnSingleItemClickListener listener, StoreListModel model, PopupWindow popWindow) {
        // Reports the picked node with position 0, whichever row was tapped, then closes the popup
        // and forgets it.
        listener.OnClickListener(model, 0);
        popWindow.dismiss();
        clearReference();
    }

    /**
     * @param model
     * @param popWindow
     * @description 数据返回给view
     */
    private static void sendDataToViewByDialog(SingleAdapter.OnSingleItemClickListener listener, StoreListModel model, AlertDialog popWindow) {
        // Closes the dialog after reporting. Only the popup reference is cleared here, since
        // dialogs from showSingleDialog are never stored.
        listener.OnClickListener(model, 0);
        popWindow.dismiss();
        clearReference();
    }


    /**
     * @param mContext
     * @param view
     * @description 验证搜索的门店是否被选中
     */
    public static void showSingleWind(StoreListModel selectAllModel, StoreListModel searchModel, Context mContext, View view, SingleAdapter.OnSingleItemClickListener listener) {
        // Full-screen single-select store picker. Five browse columns each follow the tree one
        // level, and four search columns do the same for search hits. Tapping a store anywhere
        // reports it through listener and closes the popup. The browse columns open on
        // searchModel's branch when one is given, otherwise on the first branch of each level.
        ChartUtil.clearWindow(null);
        clearReference();
        StoreListModel searchStoreModel = new StoreListModel();
        searchStoreModel.setSublist(new ArrayList<>());
        View popView = LayoutInflater.from(mContext).inflate(R.layout.single_pop_store_layout, null, false);
        HorizontalScrollView scrollView = popView.findViewById(R.id.horizontal_layout);
        EditText searchEdit = popView.findViewById(R.id.search_edit);
        View notFindLinear = popView.findViewById(R.id.not_find_linear);

        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);

        //加载省份相关的数据
        List<StoreListModel> cityList = selectAllModel.getSublist();
        // The first column uses the tree's own top-level list, so check flags written by taps land
        // in the caller's selectAllModel and remain after the popup closes.
        SingleAdapter centerAdapter = new SingleAdapter(mContext, cityList);
        RecyclerView centerItem = popView.findViewById(R.id.city_recycler);
        centerItem.setLayoutManager(new LinearLayoutManager(mContext));
        centerItem.setHasFixedSize(true);
        centerItem.setAdapter(centerAdapter);

        //加载地级市相关的数据
        SingleAdapter areaAdapter = new SingleAdapter(mContext, new ArrayList<>());
        // Deeper columns start empty and are filled only by the preselection below or by taps
        // higher up.
        RecyclerView areaItem = popView.findViewById(R.id.area_recycler);
        areaItem.setLayoutManager(new LinearLayoutManager(mContext));
        areaItem.setHasFixedSize(true);
        areaItem.setAdapter(areaAdapter);

        //加载地级市相关的数据
        SingleAdapter storeAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView storeItem = popView.findViewById(R.id.store_recycler);
        storeItem.setLayoutManager(new LinearLayoutManager(mContext));
        storeItem.setHasFixedSize(true);
        storeItem.setAdapter(storeAdapter);


        SingleAdapter fourAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView fourItem = popView.findViewById(R.id.level_4_recycler);
        fourItem.setLayoutManager(new LinearLayoutManager(mContext));
        fourItem.setHasFixedSize(true);
        fourItem.setAdapter(fourAdapter);


        SingleAdapter fiveAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView fiveItem = popView.findViewById(R.id.level_5_recycler);
        fiveItem.setLayoutManager(new LinearLayoutManager(mContext));
        fiveItem.setHasFixedSize(true);
        fiveItem.setAdapter(fiveAdapter);

        //加载搜索框当中的数据
        SingleAdapter droneSearchAdapter = new SingleAdapter(mContext, new ArrayList<>());
        // Search columns start empty; the text watcher fills the first one, and taps cascade into
        // the rest.
        RecyclerView searchItemFirst = popView.findViewById(R.id.search_item);
        searchItemFirst.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemFirst.setHasFixedSize(true);
        searchItemFirst.setAdapter(droneSearchAdapter);


        SingleAdapter droneSearchScAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemsc = popView.findViewById(R.id.search_sc_item);
        searchItemsc.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemsc.setHasFixedSize(true);
        searchItemsc.setAdapter(droneSearchScAdapter);


        SingleAdapter droneSearchThAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemth = popView.findViewById(R.id.search_th_item);
        searchItemth.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemth.setHasFixedSize(true);
        searchItemth.setAdapter(droneSearchThAdapter);


        SingleAdapter droneSearchFrAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemfr = popView.findViewById(R.id.search_fr_item);
        searchItemfr.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemfr.setHasFixedSize(true);
        searchItemfr.setAdapter(droneSearchFrAdapter);
        // Holds the path segments of the preselected model's orgcode. With no searchModel the list
        // stays empty, so loadPathByList returns 0 without touching flags and each column opens on
        // its first entry.
        List<String> tempParent = new ArrayList<>();

        // A supplied searchModel must have a non-null orgcode, since it is split straight away.
        if (searchModel != null)
            tempParent = Arrays.asList(searchModel.getOrgcode().split("_"));

        // Preselection walks down one level per column along the searchModel path, each time
        // filling the next column with the chosen node's children. Level 1 matches the first
        // column against the first two segments, level 2 matches the second column against three,
        // and so on. Example: orgcode "10_20_30" picks "10_20" in the first column and "10_20_30"
        // in the second.
        if (cityList != null && cityList.size() > 0) {
            int cityIndex = loadPathByList(cityList, tempParent, 1);
            // The index is either a match or 0, and the list was just checked to be non-empty, so
            // this get stays in range.
            StoreListModel _levelModel = cityList.get(cityIndex);
            if (_levelModel != null) {
                List<StoreListModel> secondList = _levelModel.getSublist();
                areaAdapter.setItems(secondList);
                areaAdapter.notifyDataSetChanged();

                if (secondList != null && secondList.size() > 0) {

                    int secondIndex = loadPathByList(secondList, tempParent, 2);
                    StoreListModel singleModel = secondList.get(secondIndex);
                    if (singleModel != null) {
                        List<StoreListModel> thirdList = singleModel.getSublist();
                        storeAdapter.setItems(thirdList);
                        storeAdapter.notifyDataSetChanged();
                        if (thirdList != null && thirdList.size() > 0) {

                            int threeIndex = loadPathByList(thirdList, tempParent, 3);
                            StoreListModel modelThree = thirdList.get(threeIndex);
                            if (modelThree != null) {
                                List<StoreListModel> fourList = modelThree.getSublist();
                                fourAdapter.setItems(fourList);
                                fourAdapter.notifyDataSetChanged();
                                if (fourList != null && fourList.size() > 0) {
                                    int fourIndex = loadPathByList(fourList, tempParent, 4);
                                    StoreListModel droneModel = fourList.get(fourIndex);
                                    if (droneModel != null) {
                                        List<StoreListModel> dronelList = droneModel.getSublist();
                                        fiveAdapter.setItems(dronelList);
                                        fiveAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A first-column tap makes that row the only checked one in its column and empties every
        // deeper column. An organisation node then shows its children in the second column; a
        // store is reported and the popup closes.
        centerAdapter.setOnItemClickListener((data, position) -> {
            // Only siblings in this column change; flags left in deeper levels by earlier taps
            // stay as they were.
            setItemCheck(centerAdapter.getItems(), position);
            centerAdapter.notifyDataSetChanged();
            areaAdapter.clear();
            storeAdapter.clear();
            fourAdapter.clear();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                areaAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        // Same cascade one level down: the tapped row becomes the single checked row in the second
        // column, and the third, fourth and fifth columns are rebuilt from it.
        areaAdapter.setOnItemClickListener((data, position) -> {
            setItemCheck(areaAdapter.getItems(), position);
            areaAdapter.notifyDataSetChanged();
            Rect rect = new Rect();
            areaItem.getGlobalVisibleRect(rect);
            storeAdapter.clear();
            fourAdapter.clear();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                storeAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        // A third-column tap clears the fourth and fifth columns and refills the fourth for an
        // organisation node.
        storeAdapter.setOnItemClickListener((data, position) -> {
            setItemCheck(storeAdapter.getItems(), position);
            storeAdapter.notifyDataSetChanged();
            Rect rect = new Rect();
            storeItem.getGlobalVisibleRect(rect);
            fourAdapter.clear();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                fourAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        // The fourth column changes no check flags. It only refreshes itself, clears the fifth
        // column, and then either fills the fifth column or reports a store.
        fourAdapter.setOnItemClickListener((data, position) -> {
            Rect rect = new Rect();
            fourItem.getGlobalVisibleRect(rect);
            fourAdapter.notifyDataSetChanged();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                fiveAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        // The fifth column is the deepest, so any tapped node is reported whatever its type.
        fiveAdapter.setOnItemClickListener((data, position) -> {
            sendDataToView(listener, data, popWindow);
        });

        //搜索项点击的时候，返回所点击的
        droneSearchAdapter.setOnItemClickListener((data, position) -> {
            // First search column: an organisation hit opens its children in the second search
            // column, and a store hit is reported and closes the popup.
            Rect rect = new Rect();
            searchItemsc.getGlobalVisibleRect(rect);
            droneSearchScAdapter.clear();
            droneSearchThAdapter.clear();
            droneSearchFrAdapter.clear();
            if (data.getOrgType() != 1) {
                droneSearchScAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchScAdapter.setOnItemClickListener((data, position) -> {
            // Second search column: the third and fourth search columns are cleared before the
            // third is refilled.
            Rect rect = new Rect();
            searchItemsc.getGlobalVisibleRect(rect);
            droneSearchThAdapter.clear();
            droneSearchFrAdapter.clear();
            if (data.getOrgType() != 1) {
                droneSearchThAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchThAdapter.setOnItemClickListener((data, position) -> {
            // Third search column: only the fourth is cleared, then filled for an organisation
            // node.
            Rect rect = new Rect();
            searchItemsc.getGlobalVisibleRect(rect);
            droneSearchFrAdapter.clear();
            if (data.getOrgType() != 1) {
                droneSearchFrAdapter.setItems(data.getSublist());
            } else {
                sendDataToView(listener, data, popWindow);
            }
        });

        // The last search column reports any tapped node.
        droneSearchFrAdapter.setOnItemClickListener((data, position) -> {
            sendDataToView(listener, data, popWindow);
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. Empty text hides the search columns and the not-found
                // view, shows the five browse columns again and clears the search adapters. Any
                // other text searches the whole tree with ArrayUtil.searchStore, then shows either
                // the not-found view or the hits in the first search column with the browse
                // columns hidden.
                String text = charSequence.toString();
                if (TextUtils.isEmpty(text)) {
                    ViewUtils.setVisibility(View.GONE, searchItemFirst, searchItemsc, searchItemth, searchItemfr);
                    droneSearchFrAdapter.clear();
                    centerItem.setVisibility(View.VISIBLE);
                    areaItem.setVisibility(View.VISIBLE);
                    storeItem.setVisibility(View.VISIBLE);
                    fourItem.setVisibility(View.VISIBLE);
                    fiveItem.setVisibility(View.VISIBLE);
                    notFindLinear.setVisibility(View.GONE);
                    centerAdapter.notifyDataSetChanged();
                    droneSearchAdapter.clear();
                    droneSearchScAdapter.clear();
                    droneSearchThAdapter.clear();
                } else {
                    //预先去遍历搜索的工具，如果搜索结果为0，则显示没有结果的view，如果有结果，则显示相应的列表项
                    List<StoreListModel> modelList = ArrayUtil.searchStore(selectAllModel, text);
                    if (modelList.size() == 0) {//没有数据
                        centerItem.setVisibility(View.GONE);
                        areaItem.setVisibility(View.GONE);
                        storeItem.setVisibility(View.GONE);
                        fourItem.setVisibility(View.GONE);
                        fiveItem.setVisibility(View.GONE);
                        searchItemFirst.setVisibility(View.GONE);
                        searchItemsc.setVisibility(View.GONE);
                        searchItemth.setVisibility(View.GONE);
                        searchItemfr.setVisibility(View.GONE);
                        Rect rect = new Rect();
                        notFindLinear.getGlobalVisibleRect(rect);
                        notFindLinear.setVisibility(View.VISIBLE);
                    } else {
                        notFindLinear.setVisibility(View.GONE);
                        searchItemFirst.setVisibility(View.VISIBLE);
                        searchItemsc.setVisibility(View.VISIBLE);
                        searchItemth.setVisibility(View.VISIBLE);
                        searchItemfr.setVisibility(View.VISIBLE);
                        centerItem.setVisibility(View.GONE);
                        areaItem.setVisibility(View.GONE);
                        storeItem.setVisibility(View.GONE);
                        fourItem.setVisibility(View.GONE);
                        fiveItem.setVisibility(View.GONE);
                        // The first search list drops its current child views before its adapter
                        // is cleared and refilled with the new hits.
                        searchItemFirst.removeAllViews();
                        droneSearchAdapter.clear();
                        droneSearchScAdapter.clear();
                        droneSearchThAdapter.clear();
                        droneSearchFrAdapter.clear();
                        droneSearchAdapter.setItems(modelList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Outside taps do not close this full-screen popup; it closes when a node is reported.
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        // setIsClippedToScreen exists only from API 29, hence the version guard.
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        // The background tints the area behind the content with black at about a quarter opacity
        // (alpha 0x40).
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        // From API 24 the popup is placed at the anchor's bottom edge in screen coordinates taken
        // from getGlobalVisibleRect. Older versions use showAsDropDown below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        // Stored only after showing, so the next show method's clearReference forgets this popup.
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @description 验证搜索的门店是否被选中
     */
    public static void showSingleDialog(StoreListModel selectAllModel, StoreListModel searchModel, Context mContext, SingleAdapter.OnSingleItemClickListener listener) {
        // The same single-select cascade as showSingleWind, inside a bottom dialog from
        // DialogUtils. No text watcher is attached here, so the search columns stay empty and only
        // the browse columns are used. The dialog is never stored in a static reference.
        StoreListModel searchStoreModel = new StoreListModel();
        searchStoreModel.setSublist(new ArrayList<>());
        View popView = LayoutInflater.from(mContext).inflate(R.layout.single_dialog_store_layout, null, false);
        LinearLayout cancelLinear = popView.findViewById(R.id.cancel_linear);
        HorizontalScrollView scrollView = popView.findViewById(R.id.horizontal_layout);
        EditText searchEdit = popView.findViewById(R.id.search_edit);
        View notFindLinear = popView.findViewById(R.id.not_find_linear);

        // Picks and the cancel row both dismiss this dialog object directly.
        AlertDialog dialog = DialogUtils.getBottomDialog(mContext, popView, true, false);

        //加载省份相关的数据
        List<StoreListModel> cityList = selectAllModel.getSublist();
        SingleAdapter centerAdapter = new SingleAdapter(mContext, cityList);
        RecyclerView centerItem = popView.findViewById(R.id.city_recycler);
        centerItem.setLayoutManager(new LinearLayoutManager(mContext));
        centerItem.setHasFixedSize(true);
        centerItem.setAdapter(centerAdapter);

        //加载地级市相关的数据
        SingleAdapter areaAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView areaItem = popView.findViewById(R.id.area_recycler);
        areaItem.setLayoutManager(new LinearLayoutManager(mContext));
        areaItem.setHasFixedSize(true);
        areaItem.setAdapter(areaAdapter);

        //加载地级市相关的数据
        SingleAdapter storeAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView storeItem = popView.findViewById(R.id.store_recycler);
        storeItem.setLayoutManager(new LinearLayoutManager(mContext));
        storeItem.setHasFixedSize(true);
        storeItem.setAdapter(storeAdapter);


        SingleAdapter fourAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView fourItem = popView.findViewById(R.id.level_4_recycler);
        fourItem.setLayoutManager(new LinearLayoutManager(mContext));
        fourItem.setHasFixedSize(true);
        fourItem.setAdapter(fourAdapter);


        SingleAdapter fiveAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView fiveItem = popView.findViewById(R.id.level_5_recycler);
        fiveItem.setLayoutManager(new LinearLayoutManager(mContext));
        fiveItem.setHasFixedSize(true);
        fiveItem.setAdapter(fiveAdapter);

        //加载搜索框当中的数据
        SingleAdapter droneSearchAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemFirst = popView.findViewById(R.id.search_item);
        searchItemFirst.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemFirst.setHasFixedSize(true);
        searchItemFirst.setAdapter(droneSearchAdapter);


        SingleAdapter droneSearchScAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemsc = popView.findViewById(R.id.search_sc_item);
        searchItemsc.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemsc.setHasFixedSize(true);
        searchItemsc.setAdapter(droneSearchScAdapter);


        SingleAdapter droneSearchThAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemth = popView.findViewById(R.id.search_th_item);
        searchItemth.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemth.setHasFixedSize(true);
        searchItemth.setAdapter(droneSearchThAdapter);


        SingleAdapter droneSearchFrAdapter = new SingleAdapter(mContext, new ArrayList<>());
        RecyclerView searchItemfr = popView.findViewById(R.id.search_fr_item);
        searchItemfr.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemfr.setHasFixedSize(true);
        searchItemfr.setAdapter(droneSearchFrAdapter);
        // Preselection path as in the popup variant; an empty path opens the first branch of each
        // level.
        List<String> tempParent = new ArrayList<>();

        if (searchModel != null)
            tempParent = Arrays.asList(searchModel.getOrgcode().split("_"));

        if (cityList != null && cityList.size() > 0) {
            int cityIndex = loadPathByList(cityList, tempParent, 1);
            StoreListModel _levelModel = cityList.get(cityIndex);
            if (_levelModel != null) {
                List<StoreListModel> secondList = _levelModel.getSublist();
                areaAdapter.setItems(secondList);
                areaAdapter.notifyDataSetChanged();

                if (secondList != null && secondList.size() > 0) {

                    int secondIndex = loadPathByList(secondList, tempParent, 2);
                    StoreListModel singleModel = secondList.get(secondIndex);
                    if (singleModel != null) {
                        List<StoreListModel> thirdList = singleModel.getSublist();
                        storeAdapter.setItems(thirdList);
                        storeAdapter.notifyDataSetChanged();
                        if (thirdList != null && thirdList.size() > 0) {

                            int threeIndex = loadPathByList(thirdList, tempParent, 3);
                            StoreListModel modelThree = thirdList.get(threeIndex);
                            if (modelThree != null) {
                                List<StoreListModel> fourList = modelThree.getSublist();
                                fourAdapter.setItems(fourList);
                                fourAdapter.notifyDataSetChanged();
                                if (fourList != null && fourList.size() > 0) {
                                    int fourIndex = loadPathByList(fourList, tempParent, 4);
                                    StoreListModel droneModel = fourList.get(fourIndex);
                                    if (droneModel != null) {
                                        List<StoreListModel> dronelList = droneModel.getSublist();
                                        fiveAdapter.setItems(dronelList);
                                        fiveAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Store taps report through sendDataToViewByDialog, which dismisses the dialog;
        // organisation taps open the next column.
        centerAdapter.setOnItemClickListener((data, position) -> {
            setItemCheck(centerAdapter.getItems(), position);
            centerAdapter.notifyDataSetChanged();
            areaAdapter.clear();
            storeAdapter.clear();
            fourAdapter.clear();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                areaAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        areaAdapter.setOnItemClickListener((data, position) -> {
            setItemCheck(areaAdapter.getItems(), position);
            areaAdapter.notifyDataSetChanged();
            Rect rect = new Rect();
            areaItem.getGlobalVisibleRect(rect);
            storeAdapter.clear();
            fourAdapter.clear();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                storeAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        storeAdapter.setOnItemClickListener((data, position) -> {
            setItemCheck(storeAdapter.getItems(), position);
            storeAdapter.notifyDataSetChanged();
            Rect rect = new Rect();
            storeItem.getGlobalVisibleRect(rect);
            fourAdapter.clear();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                fourAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        // As in the popup variant, the fourth column leaves check flags untouched and only drives
        // the fifth.
        fourAdapter.setOnItemClickListener((data, position) -> {
            Rect rect = new Rect();
            fourItem.getGlobalVisibleRect(rect);
            fourAdapter.notifyDataSetChanged();
            fiveAdapter.clear();
            if (data.getOrgType() != 1) {
                fiveAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        // The deepest column reports any node.
        fiveAdapter.setOnItemClickListener((data, position) -> sendDataToViewByDialog(listener, data, dialog));

        //搜索项点击的时候，返回所点击的
        droneSearchAdapter.setOnItemClickListener((data, position) -> {
            Rect rect = new Rect();
            searchItemsc.getGlobalVisibleRect(rect);
            droneSearchScAdapter.clear();
            droneSearchThAdapter.clear();
            droneSearchFrAdapter.clear();
            if (data.getOrgType() != 1) {
                droneSearchScAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchScAdapter.setOnItemClickListener((data, position) -> {
            Rect rect = new Rect();
            searchItemsc.getGlobalVisibleRect(rect);
            droneSearchThAdapter.clear();
            droneSearchFrAdapter.clear();
            if (data.getOrgType() != 1) {
                droneSearchThAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchThAdapter.setOnItemClickListener((data, position) -> {
            Rect rect = new Rect();
            searchItemsc.getGlobalVisibleRect(rect);
            droneSearchFrAdapter.clear();
            if (data.getOrgType() != 1) {
                droneSearchFrAdapter.setItems(data.getSublist());
            } else {
                sendDataToViewByDialog(listener, data, dialog);
            }
        });

        droneSearchFrAdapter.setOnItemClickListener((data, position) -> sendDataToViewByDialog(listener, data, dialog));

        // Cancel only dismisses; the listener is not told.
        cancelLinear.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

    }



    /**
     * @param mContext
     * @description 验证搜索的门店是否被选中
     */
    public static void showMultipleStoreWindow(Context mContext, StoreListModel getAllStoreModel, HomeCityAdapter.OnCityClickListener listener) {
        //新建layout文件用于船体当前的数据状态，每次点击返回和取消重置
        StoreListModel searchStoreModel = new StoreListModel();
        // searchStoreModel acts as a pseudo-root for the current search hits, so changeItem2,
        // checkAllStore and setDefault can treat the hits like the main tree. The text watcher
        // replaces its sublist on each non-empty query.
        searchStoreModel.setSublist(new ArrayList<>());
        View popView = LayoutInflater.from(mContext).inflate(R.layout.show_multip_store_window_layout, null, false);
        CheckBox checkBox = popView.findViewById(R.id.check_status);
        LinearLayout linearLayout = popView.findViewById(R.id.search_linear);
        // The search area is hidden in this dialog variant, leaving the browse columns as the
        // working view.
        linearLayout.setVisibility(View.GONE);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        LinearLayout resetLinear = popView.findViewById(R.id.reset_linear);
        View notFindLinear = popView.findViewById(R.id.not_find_linear);
        EditText searchEdit = popView.findViewById(R.id.search_edit);
        HorizontalScrollView scrollView = popView.findViewById(R.id.horizontal_layout);

        // Multi-select bottom dialog. It is not stored in the static reference, and confirm closes
        // it directly.
        AlertDialog popWindow = DialogUtils.getBottomDialog(mContext, popView, true, false);

        //加载省份
        List<StoreListModel> cityList = getAllStoreModel.getSublist();
        // The top-level list is the tree's own, so check changes made in any column are written
        // into getAllStoreModel.
        HomeCityAdapter centerAdapter = new HomeCityAdapter(mContext, cityList, true);
        RecyclerView centerItem = popView.findViewById(R.id.city_recycler);
        centerItem.setLayoutManager(new LinearLayoutManager(mContext));
        centerItem.setHasFixedSize(true);
        // Keeps up to 30 off-screen row views per column before recycling them.
        centerItem.setItemViewCacheSize(30);
        centerItem.setAdapter(centerAdapter);

        HomeCityAdapter areaAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView areaItem = popView.findViewById(R.id.area_recycler);
        areaItem.setLayoutManager(new LinearLayoutManager(mContext));
        areaItem.setHasFixedSize(true);
        areaItem.setItemViewCacheSize(30);
        areaItem.setAdapter(areaAdapter);

        HomeCityAdapter storeAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView storeItem = popView.findViewById(R.id.store_recycler);
        storeItem.setLayoutManager(new LinearLayoutManager(mContext));
        storeItem.setHasFixedSize(true);
        storeItem.setItemViewCacheSize(30);
        storeItem.setAdapter(storeAdapter);

        HomeCityAdapter fourAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView fourItem = popView.findViewById(R.id.level_4_recycler);
        fourItem.setLayoutManager(new LinearLayoutManager(mContext));
        fourItem.setHasFixedSize(true);
        fourItem.setItemViewCacheSize(30);
        fourItem.setAdapter(fourAdapter);


        HomeCityAdapter fiveAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView fiveItem = popView.findViewById(R.id.level_5_recycler);
        fiveItem.setLayoutManager(new LinearLayoutManager(mContext));
        fiveItem.setHasFixedSize(true);
        fiveItem.setItemViewCacheSize(30);
        fiveItem.setAdapter(fiveAdapter);

        //默认显示第一项
        if (cityList != null && cityList.size() > 0) {
            // Initial highlight: the first row of each column is marked with
            // setSelectedPosition(0) and the next column is filled with that row's children, down
            // to the fifth. Check flags are not changed by this.
            StoreListModel _levelModel = cityList.get(0);
            centerAdapter.setSelectedPosition(0);
            centerAdapter.notifyDataSetChanged();
            if (_levelModel != null) {
                List<StoreListModel> secondList = _levelModel.getSublist();
                areaAdapter.setSelectedPosition(0);
                areaAdapter.setCities(secondList);
                if (secondList != null && secondList.size() > 0) {
                    StoreListModel singleModel = secondList.get(0);
                    if (singleModel != null) {
                        List<StoreListModel> thirdList = singleModel.getSublist();
                        storeAdapter.setSelectedPosition(0);
                        storeAdapter.setCities(thirdList);
                        if (thirdList != null && thirdList.size() > 0) {
                            StoreListModel modelThree = thirdList.get(0);
                            if (modelThree != null) {
                                List<StoreListModel> fourList = modelThree.getSublist();
                                fourAdapter.setSelectedPosition(0);
                                fourAdapter.setCities(fourList);
                                if (fourList != null && fourList.size() > 0) {
                                    StoreListModel droneModel = fourList.get(0);
                                    if (droneModel != null) {
                                        List<StoreListModel> dronelList = droneModel.getSublist();
                                        fiveAdapter.setSelectedPosition(0);
                                        fiveAdapter.setCities(dronelList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        //加载搜索框当中的数据
        HomeCityAdapter droneSearchAdapter = new HomeCityAdapter(mContext, searchStoreModel.getSublist(), true);
        // The first search column is bound to the pseudo-root's list at build time; later queries
        // replace its contents through setCities.
        RecyclerView searchItemFirst = popView.findViewById(R.id.search_item);
        searchItemFirst.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemFirst.setHasFixedSize(true);
        searchItemFirst.setAdapter(droneSearchAdapter);

        HomeCityAdapter droneSearchScAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView searchItemsc = popView.findViewById(R.id.search_sc_item);
        searchItemsc.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemsc.setHasFixedSize(true);
        searchItemsc.setAdapter(droneSearchScAdapter);

        HomeCityAdapter droneSearchThAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView searchItemth = popView.findViewById(R.id.search_th_item);
        searchItemth.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemth.setHasFixedSize(true);
        searchItemth.setAdapter(droneSearchThAdapter);
        HomeCityAdapter droneSearchFrAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView searchItemfr = popView.findViewById(R.id.search_fr_item);
        searchItemfr.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemfr.setHasFixedSize(true);
        searchItemfr.setAdapter(droneSearchFrAdapter);
        //动态判断是否全选
        checkBox.setChecked(loadItemChild(getAllStoreModel));

        // Each column listener has three callbacks: OnClickListener propagates a check,
        // UnClickListener propagates an uncheck, and showSubListListener opens the row's children
        // in the next column. Propagation always runs over the whole tree, then the other columns
        // are refreshed so flags changed elsewhere become visible.
        centerAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                // Propagation starts from the root so every ancestor on the clicked node's path is
                // reconsidered.
                changeItem2(getAllStoreModel, model, true);
                areaAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                // The select-all box is cleared first, because one unchecked row means not
                // everything is selected and setDefault can never clear it.
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                areaAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
            }


            @Override
            public void showSubListListener(StoreListModel model) {
                // Opening a first-column row discards all deeper columns before the second column
                // is filled with its children.
                areaAdapter.clear();
                storeAdapter.clear();
                fourAdapter.clear();
                fiveAdapter.clear();
                areaAdapter.setCities(model.getSublist());
            }
        });

        areaAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                centerAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                // A node without children has nothing to show below it, so the deeper columns are
                // emptied rather than left showing another branch.
                if (model.getSublist() == null || model.getSublist().size() == 0) {
                    storeAdapter.clear();
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                centerAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                if (model.getSublist() == null || model.getSublist().size() == 0) {
                    storeAdapter.clear();
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                storeAdapter.clear();
                fourAdapter.clear();
                fiveAdapter.clear();
                // The node's sublist must be non-null here; an empty one leaves the third column
                // empty.
                if (model.getSublist().size() > 0) {
                    storeAdapter.setCities(model.getSublist());
                }
            }
        });


        storeAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                centerAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                // Checking an organisation node clears the fourth and fifth columns; checking a
                // store leaves them alone.
                if (model.getOrgType() != 1) {
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                if (model.getOrgType() != 1) {
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                fourItem.getGlobalVisibleRect(rect);
                fourAdapter.clear();
                fiveAdapter.clear();
                // Stores have nothing to open, so only an organisation node fills the fourth
                // column.
                if (model.getOrgType() != 1) {
                    fourAdapter.setCities(model.getSublist());
                }
            }
        });

        fourAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                fiveAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                if (model.getOrgType() != 1) {
                    fiveAdapter.clear();
                }
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                fiveAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                if (model.getOrgType() != 1) {
                    fiveAdapter.clear();
                }
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                fiveItem.getGlobalVisibleRect(rect);
                fiveAdapter.clear();
                if (model.getOrgType() != 1) {
                    fiveAdapter.setCities(model.getSublist());
                }
            }
        });

        // Fifth-column rows only change flags; showSubListListener is empty because there is no
        // deeper column.
        fiveAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                fourAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                fourAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {

            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                // Search hits are updated in both trees: in the main tree, which confirm reports,
                // and in the search pseudo-root, so the search columns and setDefault see the same
                // flags.
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);
                Rect rect = new Rect();
                searchItemsc.getGlobalVisibleRect(rect);
                droneSearchScAdapter.clear();
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
                model.getOrgType();
                // While searching, the select-all box is judged against the search hits only.
                setDefault(searchStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                centerAdapter.notifyDataSetChanged();
                droneSearchScAdapter.clear();
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                searchItemsc.getGlobalVisibleRect(rect);
                droneSearchScAdapter.clear();
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
                if (model.getOrgType() != 1) {
                    droneSearchScAdapter.setCities(model.getSublist());
                }
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchScAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);

                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchThAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();

                Rect rect = new Rect();
                searchItemsc.getGlobalVisibleRect(rect);
                model.getOrgType();
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();
                model.getOrgType();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                searchItemth.getGlobalVisibleRect(rect);
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
                if (model.getOrgType() != 1) {
                    droneSearchThAdapter.setCities(model.getSublist());
                }
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchThAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);

                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                searchItemfr.getGlobalVisibleRect(rect);
                droneSearchFrAdapter.clear();
                if (model.getOrgType() != 1) {
                    droneSearchFrAdapter.setCities(model.getSublist());
                }
            }
        });

        droneSearchFrAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
            }
        });

        //重置按钮
        resetLinear.setOnClickListener(view -> {
            // The reset button toggles the select-all box and applies the new state. While the
            // browse columns are visible it goes to the whole tree; otherwise it goes to the
            // current search hits, which the text watcher stored as the first search list's tag.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            if (centerItem.getVisibility() == View.VISIBLE) {
                checkAllStore(getAllStoreModel, checkBox.isChecked());
                areaAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
            } else {
                // Without a tag no search has produced hits yet, so only the box changes.
                if (searchItemFirst.getTag() == null) return;
                StoreListModel searchModel = (StoreListModel) searchItemFirst.getTag();
                checkAllStore(searchModel, checkBox.isChecked());
                droneSearchAdapter.notifyDataSetChanged();
                // The new state is also pushed into the main tree, with the search pseudo-root
                // passed as the changed model.
                changeItem2(getAllStoreModel, searchModel, checkBox.isChecked());
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                if (TextUtils.isEmpty(text)) {
                    ViewUtils.setVisibility(View.GONE, searchItemFirst, searchItemsc, searchItemth, searchItemfr);
                    droneSearchFrAdapter.clear();
                    centerItem.setVisibility(View.VISIBLE);
                    areaItem.setVisibility(View.VISIBLE);
                    storeItem.setVisibility(View.VISIBLE);
                    fourItem.setVisibility(View.VISIBLE);
                    fiveItem.setVisibility(View.VISIBLE);
                    notFindLinear.setVisibility(View.GONE);
                    centerAdapter.notifyDataSetChanged();
                    droneSearchAdapter.clear();
                    droneSearchScAdapter.clear();
                    droneSearchThAdapter.clear();
                } else {
                    //预先去遍历搜索的工具，如果搜索结果为0，则显示没有结果的view，如果有结果，则显示相应的列表项
                    List<StoreListModel> modelList = ArrayUtil.searchStore(getAllStoreModel, text);
                    if (modelList.size() == 0) {//没有数据
                        centerItem.setVisibility(View.GONE);
                        areaItem.setVisibility(View.GONE);
                        storeItem.setVisibility(View.GONE);
                        fourItem.setVisibility(View.GONE);
                        fiveItem.setVisibility(View.GONE);
                        searchItemFirst.setVisibility(View.GONE);
                        searchItemsc.setVisibility(View.GONE);
                        searchItemth.setVisibility(View.GONE);
                        searchItemfr.setVisibility(View.GONE);
                        notFindLinear.setVisibility(View.VISIBLE);
                    } else {
                        notFindLinear.setVisibility(View.GONE);
                        searchItemFirst.setVisibility(View.VISIBLE);
                        searchItemsc.setVisibility(View.VISIBLE);
                        searchItemth.setVisibility(View.VISIBLE);
                        searchItemfr.setVisibility(View.VISIBLE);
                        centerItem.setVisibility(View.GONE);
                        areaItem.setVisibility(View.GONE);
                        storeItem.setVisibility(View.GONE);
                        fourItem.setVisibility(View.GONE);
                        fiveItem.setVisibility(View.GONE);
                        searchItemFirst.removeAllViews();
                        droneSearchAdapter.clear();
                        droneSearchScAdapter.clear();
                        droneSearchThAdapter.clear();
                        droneSearchFrAdapter.clear();

                        // The hits become the pseudo-root's children and the pseudo-root becomes
                        // the list's tag; reset reads that tag to know what to toggle.
                        searchStoreModel.setSublist(modelList);
                        searchItemFirst.setTag(searchStoreModel);
                        droneSearchAdapter.setCities(searchStoreModel.getSublist());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //立即启动按钮点击事件
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是没有处于搜索状态，则全部直接叫消息的状态给父控件
                if (centerItem.getVisibility() == View.VISIBLE) {
                    // In browse mode, at least one store anywhere in the tree must be checked;
                    // otherwise a toast is shown and the dialog stays open.
                    if (getAllShopId(getAllStoreModel).length == 0) {
                        ToastUtils.showToast(mContext.getString(R.string.select_store_hint_text));
                        return;
                    }
                    // The whole tree is reported as one model, so the listener reads the selection
                    // from its flags.
                    listener.showSubListListener(getAllStoreModel);
                    popWindow.dismiss();
                } else {
                    // In search mode only checked hits count, and at least one is required.
                    List<StoreListModel> searchList = droneSearchAdapter.getCities();
                    List<StoreListModel> searchSelectList = ArrayUtil.getSelectStore(searchList);
                    if (searchSelectList.size() == 0) {
                        ToastUtils.showToast(mContext.getString(R.string.select_store_hint_text));
                        return;
                    }
                    // The ids of the checked hits go to ArrayUtil.resetSearchStore on the main
                    // tree before that tree is reported.
                    ArrayUtil.resetSearchStore(getAllStoreModel, Arrays.asList(getAllShopId(searchSelectList)));
                    listener.showSubListListener(getAllStoreModel);
                    popWindow.dismiss();
                }
            }
        });

        popWindow.show();
    }

    /**
     * @param mContext
     * @param view
     * @description 搜索门店窗口
     */
    public static void showWind(StoreListModel getAllStoreModel, Context mContext, View view, HomeCityAdapter.OnCityClickListener listener) {
        // Uses the default store popup layout.
        showWind(getAllStoreModel, mContext, R.layout.pop_store_layout, view, listener);
    }

    /**
     * @param mContext
     * @param view
     * @description 搜索门店窗口
     */
    public static void showWind(StoreListModel getAllStoreModel, Context mContext, int layoutId, View view, HomeCityAdapter.OnCityClickListener listener) {
        // Multi-select store popup anchored under view. It has browse columns, search columns
        // driven by the search box, a select-all box, reset and confirm. Check state lives in
        // getAllStoreModel itself. Confirm requires at least one checked store, reports the whole
        // tree through listener.showSubListListener and closes the popup. layoutId must contain
        // every view id looked up below.
        ChartUtil.clearWindow(null);
        clearReference();
        //新建layout文件用于船体当前的数据状态，每次点击返回和取消重置
        StoreListModel searchStoreModel = new StoreListModel();
        searchStoreModel.setSublist(new ArrayList<>());
        View popView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
        CheckBox checkBox = popView.findViewById(R.id.check_status);

        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        LinearLayout resetLinear = popView.findViewById(R.id.reset_linear);
        View notFindLinear = popView.findViewById(R.id.not_find_linear);
        EditText searchEdit = popView.findViewById(R.id.search_edit);
        HorizontalScrollView scrollView = popView.findViewById(R.id.horizontal_layout);

        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);

        //加载省份
        List<StoreListModel> cityList = getAllStoreModel.getSublist();
        // Bound to the tree's top-level list, so flags set by taps are written straight into
        // getAllStoreModel.
        HomeCityAdapter centerAdapter = new HomeCityAdapter(mContext, cityList, true);
        RecyclerView centerItem = popView.findViewById(R.id.city_recycler);
        centerItem.setLayoutManager(new LinearLayoutManager(mContext));
        centerItem.setHasFixedSize(true);
        centerItem.setItemViewCacheSize(30);
        centerItem.setAdapter(centerAdapter);

        //加载地级市相关的数据
        HomeCityAdapter areaAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView areaItem = popView.findViewById(R.id.area_recycler);
        areaItem.setLayoutManager(new LinearLayoutManager(mContext));
        areaItem.setHasFixedSize(true);
        areaItem.setItemViewCacheSize(30);
        areaItem.setAdapter(areaAdapter);

        //加载地级市相关的数据
        HomeCityAdapter storeAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView storeItem = popView.findViewById(R.id.store_recycler);
        storeItem.setLayoutManager(new LinearLayoutManager(mContext));
        storeItem.setHasFixedSize(true);
        storeItem.setItemViewCacheSize(30);
        storeItem.setAdapter(storeAdapter);


        HomeCityAdapter fourAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView fourItem = popView.findViewById(R.id.level_4_recycler);
        fourItem.setLayoutManager(new LinearLayoutManager(mContext));
        fourItem.setHasFixedSize(true);
        fourItem.setItemViewCacheSize(30);
        fourItem.setAdapter(fourAdapter);


        HomeCityAdapter fiveAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView fiveItem = popView.findViewById(R.id.level_5_recycler);
        fiveItem.setLayoutManager(new LinearLayoutManager(mContext));
        fiveItem.setHasFixedSize(true);
        fiveItem.setItemViewCacheSize(30);
        fiveItem.setAdapter(fiveAdapter);

        //默认显示第一项
        if (cityList != null && cityList.size() > 0) {
            // Highlights the first row at every level and fills each next column from it, leaving
            // check flags as they are.
            StoreListModel _levelModel = cityList.get(0);
            centerAdapter.setSelectedPosition(0);
            centerAdapter.notifyDataSetChanged();
            if (_levelModel != null) {
                List<StoreListModel> secondList = _levelModel.getSublist();
                areaAdapter.setSelectedPosition(0);
                areaAdapter.setCities(secondList);
                if (secondList != null && secondList.size() > 0) {
                    StoreListModel singleModel = secondList.get(0);
                    if (singleModel != null) {
                        List<StoreListModel> thirdList = singleModel.getSublist();
                        storeAdapter.setSelectedPosition(0);
                        storeAdapter.setCities(thirdList);
                        if (thirdList != null && thirdList.size() > 0) {
                            StoreListModel modelThree = thirdList.get(0);
                            if (modelThree != null) {
                                List<StoreListModel> fourList = modelThree.getSublist();
                                fourAdapter.setSelectedPosition(0);
                                fourAdapter.setCities(fourList);
                                if (fourList != null && fourList.size() > 0) {
                                    StoreListModel droneModel = fourList.get(0);
                                    if (droneModel != null) {
                                        List<StoreListModel> dronelList = droneModel.getSublist();
                                        fiveAdapter.setSelectedPosition(0);
                                        fiveAdapter.setCities(dronelList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        //加载搜索框当中的数据
        HomeCityAdapter droneSearchAdapter = new HomeCityAdapter(mContext, searchStoreModel.getSublist(), true);
        // The first search column starts on the pseudo-root's empty list; each non-empty query
        // replaces it with the new hits.
        RecyclerView searchItemFirst = popView.findViewById(R.id.search_item);
        searchItemFirst.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemFirst.setHasFixedSize(true);
        searchItemFirst.setAdapter(droneSearchAdapter);

        HomeCityAdapter droneSearchScAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView searchItemsc = popView.findViewById(R.id.search_sc_item);
        searchItemsc.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemsc.setHasFixedSize(true);
        searchItemsc.setAdapter(droneSearchScAdapter);

        HomeCityAdapter droneSearchThAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView searchItemth = popView.findViewById(R.id.search_th_item);
        searchItemth.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemth.setHasFixedSize(true);
        searchItemth.setAdapter(droneSearchThAdapter);
        HomeCityAdapter droneSearchFrAdapter = new HomeCityAdapter(mContext, new ArrayList<>(), false);
        RecyclerView searchItemfr = popView.findViewById(R.id.search_fr_item);
        searchItemfr.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemfr.setHasFixedSize(true);
        searchItemfr.setAdapter(droneSearchFrAdapter);
        //动态判断是否全选
        checkBox.setChecked(loadItemChild(getAllStoreModel));

        centerAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                // A check from the first column is propagated from the root, the deeper columns
                // are refreshed, and select-all is re-evaluated.
                changeItem2(getAllStoreModel, model, true);
                areaAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                // The box is cleared before propagating, because setDefault only ever sets it.
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                areaAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();

            }


            @Override
            public void showSubListListener(StoreListModel model) {
                // Opening a first-column row empties every deeper column before the second column
                // shows the row's children.
                areaAdapter.clear();
                storeAdapter.clear();
                fourAdapter.clear();
                fiveAdapter.clear();
                areaAdapter.setCities(model.getSublist());
            }
        });

        areaAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                centerAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                // A leaf node leaves nothing below it, so the deeper columns are emptied.
                if (model.getSublist() == null || model.getSublist().size() == 0) {
                    storeAdapter.clear();
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                centerAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                if (model.getSublist() == null || model.getSublist().size() == 0) {
                    storeAdapter.clear();
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                storeAdapter.clear();
                fourAdapter.clear();
                fiveAdapter.clear();
                // The sublist must be non-null here; an empty list leaves the third column empty.
                if (model.getSublist().size() > 0) {
                    storeAdapter.setCities(model.getSublist());
                }
            }
        });


        storeAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                centerAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                // Checking an organisation node clears the fourth and fifth columns; a store
                // leaves them untouched.
                if (model.getOrgType() != 1) {
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                if (model.getOrgType() != 1) {
                    fourAdapter.clear();
                    fiveAdapter.clear();
                }
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                fourItem.getGlobalVisibleRect(rect);
                fourAdapter.clear();
                fiveAdapter.clear();
                // Only an organisation node fills the fourth column; stores have nothing to open.
                if (model.getOrgType() != 1) {
                    fourAdapter.setCities(model.getSublist());
                }
            }
        });

        fourAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                fiveAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                // Checking an organisation node in the fourth column empties the fifth.
                if (model.getOrgType() != 1) {
                    fiveAdapter.clear();
                }
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                fiveAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                if (model.getOrgType() != 1) {
                    fiveAdapter.clear();
                }
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                fiveItem.getGlobalVisibleRect(rect);
                fiveAdapter.clear();
                if (model.getOrgType() != 1) {
                    fiveAdapter.setCities(model.getSublist());
                }
            }
        });

        // The fifth column is the last level, so its listener only propagates flags and opens
        // nothing.
        fiveAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                fourAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
                setDefault(getAllStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                fourAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {

            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                // A search hit's check is written to the main tree and to the search pseudo-root
                // so both views agree.
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);
                Rect rect = new Rect();
                searchItemsc.getGlobalVisibleRect(rect);
                droneSearchScAdapter.clear();
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
                model.getOrgType();
                // Select-all is judged against the search hits while the search columns are
                // showing.
                setDefault(searchStoreModel, checkBox);
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                // Unchecking a hit clears the select-all box and the deeper search columns.
                checkBox.setChecked(false);
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                centerAdapter.notifyDataSetChanged();
                droneSearchScAdapter.clear();
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                searchItemsc.getGlobalVisibleRect(rect);
                droneSearchScAdapter.clear();
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
                if (model.getOrgType() != 1) {
                    droneSearchScAdapter.setCities(model.getSublist());
                }
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchScAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);

                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchThAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();

                Rect rect = new Rect();
                searchItemsc.getGlobalVisibleRect(rect);
                model.getOrgType();
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();
                model.getOrgType();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                searchItemth.getGlobalVisibleRect(rect);
                droneSearchThAdapter.clear();
                droneSearchFrAdapter.clear();
                if (model.getOrgType() != 1) {
                    droneSearchThAdapter.setCities(model.getSublist());
                }
            }
        });

        //搜索项点击的时候，返回所点击的
        droneSearchThAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);

                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                droneSearchAdapter.notifyDataSetChanged();
                droneSearchScAdapter.notifyDataSetChanged();
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
                Rect rect = new Rect();
                searchItemfr.getGlobalVisibleRect(rect);
                droneSearchFrAdapter.clear();
                if (model.getOrgType() != 1) {
                    droneSearchFrAdapter.setCities(model.getSublist());
                }
            }
        });

        droneSearchFrAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void OnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, true);
                changeItem2(searchStoreModel, model, true);
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void UnClickListener(StoreListModel model) {
                changeItem2(getAllStoreModel, model, false);
                changeItem2(searchStoreModel, model, false);
                droneSearchFrAdapter.notifyDataSetChanged();
            }

            @Override
            public void showSubListListener(StoreListModel model) {
            }
        });

        //重置按钮
        resetLinear.setOnClickListener(view1 -> {
            // Toggles the select-all box and applies the new state to the whole tree or, while
            // searching, to the current hits.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            if (centerItem.getVisibility() == View.VISIBLE) {
                checkAllStore(getAllStoreModel, checkBox.isChecked());
                areaAdapter.notifyDataSetChanged();
                storeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
                fiveAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
            } else {
                // No tag means no search has produced hits yet, so nothing but the box changes.
                if (searchItemFirst.getTag() == null) return;
                StoreListModel searchModel = (StoreListModel) searchItemFirst.getTag();
                checkAllStore(searchModel, checkBox.isChecked());
                droneSearchAdapter.notifyDataSetChanged();
                changeItem2(getAllStoreModel, searchModel, checkBox.isChecked());
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // Empty text restores the browse columns; other text replaces them with search
                // hits or the not-found view.
                if (TextUtils.isEmpty(text)) {
                    ViewUtils.setVisibility(View.GONE, searchItemFirst, searchItemsc, searchItemth, searchItemfr);
                    droneSearchFrAdapter.clear();
                    centerItem.setVisibility(View.VISIBLE);
                    areaItem.setVisibility(View.VISIBLE);
                    storeItem.setVisibility(View.VISIBLE);
                    fourItem.setVisibility(View.VISIBLE);
                    fiveItem.setVisibility(View.VISIBLE);
                    notFindLinear.setVisibility(View.GONE);
                    centerAdapter.notifyDataSetChanged();
                    droneSearchAdapter.clear();
                    droneSearchScAdapter.clear();
                    droneSearchThAdapter.clear();
                } else {
                    //预先去遍历搜索的工具，如果搜索结果为0，则显示没有结果的view，如果有结果，则显示相应的列表项
                    List<StoreListModel> modelList = ArrayUtil.searchStore(getAllStoreModel, text);
                    if (modelList.size() == 0) {//没有数据
                        centerItem.setVisibility(View.GONE);
                        areaItem.setVisibility(View.GONE);
                        storeItem.setVisibility(View.GONE);
                        fourItem.setVisibility(View.GONE);
                        fiveItem.setVisibility(View.GONE);
                        searchItemFirst.setVisibility(View.GONE);
                        searchItemsc.setVisibility(View.GONE);
                        searchItemth.setVisibility(View.GONE);
                        searchItemfr.setVisibility(View.GONE);
                        notFindLinear.setVisibility(View.VISIBLE);
                    } else {
                        notFindLinear.setVisibility(View.GONE);
                        searchItemFirst.setVisibility(View.VISIBLE);
                        searchItemsc.setVisibility(View.VISIBLE);
                        searchItemth.setVisibility(View.VISIBLE);
                        searchItemfr.setVisibility(View.VISIBLE);
                        centerItem.setVisibility(View.GONE);
                        areaItem.setVisibility(View.GONE);
                        storeItem.setVisibility(View.GONE);
                        fourItem.setVisibility(View.GONE);
                        fiveItem.setVisibility(View.GONE);
                        searchItemFirst.removeAllViews();
                        droneSearchAdapter.clear();
                        droneSearchScAdapter.clear();
                        droneSearchThAdapter.clear();
                        droneSearchFrAdapter.clear();

                        // The hits replace the pseudo-root's children, and the pseudo-root is
                        // tagged on the first search list so reset can find them.
                        searchStoreModel.setSublist(modelList);
                        searchItemFirst.setTag(searchStoreModel);
                        droneSearchAdapter.setCities(searchStoreModel.getSublist());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //立即启动按钮点击事件
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是没有处于搜索状态，则全部直接叫消息的状态给父控件
                if (centerItem.getVisibility() == View.VISIBLE) {
                    // In browse mode a checked store must exist somewhere in the tree before the
                    // popup may close.
                    if (getAllShopId(getAllStoreModel).length == 0) {
                        ToastUtils.showToast(mContext.getString(R.string.select_store_hint_text));
                        return;
                    }
                    // sendDataToView reports the whole tree, dismisses the popup and clears the
                    // static reference.
                    sendDataToView(listener, getAllStoreModel, popWindow);
                } else {
                    List<StoreListModel> searchList = droneSearchAdapter.getCities();
                    List<StoreListModel> searchSelectList = ArrayUtil.getSelectStore(searchList);
                    if (searchSelectList.size() == 0) {
                        ToastUtils.showToast(mContext.getString(R.string.select_store_hint_text));
                        return;
                    }
                    // In search mode the ids of the checked hits are first applied to the main
                    // tree through ArrayUtil.resetSearchStore, then the main tree is reported.
                    ArrayUtil.resetSearchStore(getAllStoreModel, Arrays.asList(getAllShopId(searchSelectList)));
                    sendDataToView(listener, getAllStoreModel, popWindow);
                }
            }
        });

        // Outside taps do not close the popup; it closes only through confirm.
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        // Stored after showing, so the next show method's clearReference forgets this popup.
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @param listener 拍照与相册选择的dialog
     */
    public static void showCameraAndPhotoDialog(Context mContext, ConfirmListener listener) {
        // Camera or gallery chooser in a bottom dialog. The camera row calls listener.onCancel and
        // the photo row calls onConfirm. Each row closes the dialog before calling back, and a
        // null listener just closes it.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.camera_and_photo_dialog_layout, null, false);
        LinearLayout cameraLinear = popView.findViewById(R.id.camera_linear);
        LinearLayout photoLinear = popView.findViewById(R.id.photo_linear);
        LinearLayout cancelLinear = popView.findViewById(R.id.cancel_linear);

        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);

        cameraLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        photoLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // Cancel closes without calling the listener.
        cancelLinear.setOnClickListener(view -> bottomDialog.dismiss());

        bottomDialog.show();

    }

    /**
     * @param mContext
     * @param view
     * @description 分组显示对话框类型的弹出框
     */
    public static void showCalenderView(Context mContext, View view, String date, CalendarSelectListener listener) {
        // Single-date picker in a bottom dialog, limited to the last 30 days up to today. A
        // non-empty date string is first passed to LunarCalendar.setCurrentDay through
        // DateUtil.stringToDate. Confirm reports the selected day and closes the dialog.
        ChartUtil.clearWindow(null);
        clearReference();
        if (!TextUtils.isEmpty(date)) {
            LunarCalendar.setCurrentDay(DateUtil.stringToDate(date));
        }
        View populView = LayoutInflater.from(mContext).inflate(R.layout.calendar_single_view_layout, null, false);
        CalendarView calendarView = populView.findViewById(R.id.calendar_view);
        RelativeLayout dateLinear = populView.findViewById(R.id.date_linear);
        // The start and end row is hidden, since only one day is chosen.
        dateLinear.setVisibility(View.GONE);
        calendarView.setSelectSingleMode();
        LinearLayout cancelLinear = populView.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = populView.findViewById(R.id.confirm_linear);
        TextView monthText = populView.findViewById(R.id.month_text);


        //监听当前月份
        calendarView.setOnMonthChangeListener((year, month) -> monthText.setText(month + mContext.getString(R.string.pickerview_month)));
        // The header shows the current month number followed by the month text, and the month
        // listener keeps it current while paging.
        monthText.setText(calendarView.getCurMonth() + mContext.getString(R.string.pickerview_month));

        java.util.Calendar startCalendar = java.util.Calendar.getInstance();
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        // The start bound is today minus 30 days. Example: on 15 March in a non-leap year this is
        // 13 February.
        startCalendar.add(java.util.Calendar.DATE, -30);


        // java.util.Calendar months run from 0, so 1 is added to give the calendar view's months.
        // The example above becomes (year, 2, 13) to (year, 3, 15).
        calendarView.setRange(startCalendar.get(java.util.Calendar.YEAR), startCalendar.get(java.util.Calendar.MONTH) + 1, startCalendar.get(java.util.Calendar.DAY_OF_MONTH),
                endCalendar.get(java.util.Calendar.YEAR), endCalendar.get(java.util.Calendar.MONTH) + 1, endCalendar.get(java.util.Calendar.DAY_OF_MONTH));

        //calendar 重新定位时间到当前时间
        calendarView.post(() -> calendarView.scrollToCurrent());

        // The dialog is built before the listeners so the confirm and cancel handlers can capture
        // it.
        AlertDialog dialog = DialogUtils.getBottomDialog(mContext, populView, true, false);


        calendarView.setOnCalendarSelectListener(new OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                // A tap outside the allowed 30-day range only shows a toast.
                ToastUtils.showShort(mContext, R.string.max_31_day);
            }

            // Taps do nothing by themselves; the selection is read when confirm is pressed.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

            }
        });

        cancelLinear.setOnClickListener(view1 -> {
            dialog.dismiss();
            clearReference();
        });

        confirmLinear.setOnClickListener(view1 -> {
            Calendar calendar = calendarView.getSelectedCalendar();
            // Both a listener and a selected day are required; otherwise a toast is shown and the
            // dialog stays open.
            if (listener == null || calendar == null) {
                ToastUtils.showToast(mContext.getString(R.string.select_play_back_text));
                return;
            }
            listener.onDateSelected(calendar);
            dialog.dismiss();
            clearReference();
        });

        dialog.show();
    }

    /**
     * @param mContext
     * @param view
     * @description 分组显示对话框类型的弹出框
     */
    public static void showCalenderView(Context mContext, View view, String calStartDate, String calEndDate, int queryTaskDays, DateSelectListener listener) {
        // Delegates with future dates allowed.
        showCalenderView(mContext, view, calStartDate, calEndDate, queryTaskDays, true, listener);
    }

    public static void showCalenderRangeView(Context context, View view, String calStartDate, String calEndDate, int queryTaskDays, DateSelectListener listener) {
        // Date-range picker in a full-screen popup, with queryTaskDays as the longest span. The
        // start and end texts mirror the taps, and the end text's tag marks that an end date
        // exists. Confirm refuses to close until the tag is set, then passes the calendar view's
        // selected range to listener.onDatesSelected.
        ChartUtil.clearWindow(null);
        clearReference();
        View populView = LayoutInflater.from(context).inflate(R.layout.calendar_view_layout, null, false);
        CalendarView calendarView = populView.findViewById(R.id.calendar_view);
        TextView startDateText = populView.findViewById(R.id.start_date_text);
        startDateText.setText(calStartDate);
        TextView endDateText = populView.findViewById(R.id.end_date_text);
        endDateText.setText(calEndDate);
        LinearLayout cancelLinear = populView.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = populView.findViewById(R.id.confirm_linear);
        TextView monthText = populView.findViewById(R.id.month_text);

        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(populView, -1, -1, true);

        //设置默认的范围
        if (calStartDate != null && calEndDate != null) {
            // When both dates are given, the view opens with that range selected and the end tag
            // set, so confirm works without new taps; months again get 1 added.
            java.util.Calendar startCalendar = DateUtil.strToCalendar(calStartDate);
            java.util.Calendar endCalendar = DateUtil.strToCalendar(calEndDate);
            calendarView.setSelectCalendarRange(startCalendar.get(java.util.Calendar.YEAR), startCalendar.get(java.util.Calendar.MONTH) + 1,
                    startCalendar.get(java.util.Calendar.DAY_OF_MONTH), endCalendar.get(java.util.Calendar.YEAR),
                    endCalendar.get(java.util.Calendar.MONTH) + 1, endCalendar.get(java.util.Calendar.DAY_OF_MONTH));
            endDateText.setTag(endCalendar.get(java.util.Calendar.YEAR) + "-" + endCalendar.get(java.util.Calendar.MONTH) + "1-" + endCalendar.get(java.util.Calendar.DAY_OF_MONTH));
        }

        java.util.Calendar.getInstance().add(java.util.Calendar.DATE, -183);
        java.util.Calendar.getInstance().add(java.util.Calendar.DATE, 182);

        //监听当前月份
        calendarView.setOnMonthChangeListener((i, i1) ->
                monthText.setText(i1 + context.getString(R.string.pickerview_month)));
        monthText.setText(calendarView.getCurMonth() + context.getString(R.string.pickerview_month));
        // A minimum of -1 leaves the shortest span open, and queryTaskDays caps the longest.
        calendarView.setSelectRange(-1, queryTaskDays);
        calendarView.setOnCalendarRangeSelectListener(new OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMaxRange) {
                // Going past the allowed span asks the listener to clear its dates.
                if (listener != null) {
                    listener.onClear();
                }
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // The first tap starts a new range: the start is shown, and the end text and tag
                // are cleared, so confirm stays blocked until a second tap.
                if (!isEnd) {
                    String startDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                    startDateText.setText(startDate);
                    endDateText.setTag(null);
                    endDateText.setText("");
                } else {
                    // The second tap sets the end text and the tag from the same formatted date.
                    String endDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                    endDateText.setText(endDate);
                    endDateText.setTag(endDate);
                }
            }
        });

        //calendar 重新定位时间到当前时间
        calendarView.post(() -> calendarView.scrollToCurrent());

        // Cancel closes without calling the listener.
        cancelLinear.setOnClickListener(view1 -> {
            popWindow.dismiss();
            clearReference();
        });

        confirmLinear.setOnClickListener(view1 -> {
            // The tag, not the visible text, decides whether an end date exists.
            if (endDateText.getTag() == null) {
                ToastUtils.showShort(context, R.string.select_end_date_text);
                return;
            }
            if (listener != null) {
                // The range is reported as the view returns it; with a null listener the popup
                // still closes.
                List<Calendar> calendarList = calendarView.getSelectCalendarRange();
                listener.onDatesSelected(calendarList);
            }
            popWindow.dismiss();
            clearReference();
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @param view
     * @description 分组显示对话框类型的弹出框
     */
    public static void showCalenderView(Context mContext, View view, String calStartDate, String calEndDate, int maxDays, boolean isFutureTime, DateSelectListener listener) {
        // Range picker with a configurable cap and a future-date switch. A maxDays of 90 limits
        // the selectable days to the last 90 up to the view's current day, and a maxDays of -1
        // removes the span limit. Any other value caps a span at 31 days. Confirm falls back to
        // the passed strings when the view reports no range.
        ChartUtil.clearWindow(null);
        clearReference();
        View populView = LayoutInflater.from(mContext).inflate(R.layout.calendar_view_layout, null, false);
        CalendarView calendarView = populView.findViewById(R.id.calendar_view);

        TextView startDateText = populView.findViewById(R.id.start_date_text);
        startDateText.setText(calStartDate);
        TextView endDateText = populView.findViewById(R.id.end_date_text);
        endDateText.setText(calEndDate);
        LinearLayout cancelLinear = populView.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = populView.findViewById(R.id.confirm_linear);
        TextView monthText = populView.findViewById(R.id.month_text);

        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(populView, -1, -1, true);

        //设置默认的范围
        if (calStartDate != null && calEndDate != null) {
            java.util.Calendar startCalendar = DateUtil.strToCalendar(calStartDate);
            java.util.Calendar endCalendar = DateUtil.strToCalendar(calEndDate);
            calendarView.setSelectCalendarRange(startCalendar.get(java.util.Calendar.YEAR), startCalendar.get(java.util.Calendar.MONTH) + 1,
                    startCalendar.get(java.util.Calendar.DAY_OF_MONTH), endCalendar.get(java.util.Calendar.YEAR),
                    endCalendar.get(java.util.Calendar.MONTH) + 1, endCalendar.get(java.util.Calendar.DAY_OF_MONTH));
            endDateText.setTag(endCalendar.get(java.util.Calendar.YEAR) + "-" + endCalendar.get(java.util.Calendar.MONTH) + "1-" + endCalendar.get(java.util.Calendar.DAY_OF_MONTH));
        }

        // Example: on 1 May in a non-leap year, maxDays 90 makes 31 January the earliest
        // selectable day.
        if (maxDays == 90) {
            java.util.Calendar startCalendar = java.util.Calendar.getInstance();
            startCalendar.add(java.util.Calendar.DATE, -maxDays);
            // The upper bound uses the calendar view's own current day, which is already 1-based,
            // so no month adjustment is needed there.
            calendarView.setRange(startCalendar.get(java.util.Calendar.YEAR), startCalendar.get(java.util.Calendar.MONTH) + 1, startCalendar.get(java.util.Calendar.DAY_OF_MONTH),
                    calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        }


        //监听当前月份
        calendarView.setOnMonthChangeListener((i, i1) ->
                monthText.setText(i1 + mContext.getString(R.string.pickerview_month)));

        // isFutureTime decides whether days after today can be picked.
        calendarView.setSelectFutureTime(isFutureTime);
        monthText.setText(calendarView.getCurMonth() + mContext.getString(R.string.pickerview_month));
        //-1时不设置最大值限制
        if (maxDays == -1) {
            calendarView.setSelectRange(-1, -1);
        } else {
            // Every maxDays other than -1, 90 included, caps a selected span at 31 days.
            calendarView.setSelectRange(-1, 31);
        }
        calendarView.setOnCalendarRangeSelectListener(new
                                                              OnCalendarRangeSelectListener() {
                                                                  @Override
                                                                  public void onCalendarSelectOutOfRange(Calendar calendar) {
                                                                  }

                                                                  @Override
                                                                  public void onSelectOutOfRange(Calendar calendar, boolean
                                                                          isOutOfMaxRange) {
                                                                      // Going past the allowed span asks the listener to
                                                                      // clear its dates.
                                                                      if (listener != null) {
                                                                          listener.onClear();
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public void onCalendarRangeSelect(Calendar calendar, boolean
                                                                          isEnd) {
                                                                      LogUtils.e("calendar", "onCalendarRangeSelect--->" + calendar.getDay() + "--isEnd-->" + isEnd);
                                                                      // The first tap starts a range and blocks confirm by
                                                                      // clearing the end tag; the second tap sets the end
                                                                      // and unblocks it.
                                                                      if (!isEnd) {
                                                                          String startDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                                                                          startDateText.setText(startDate);
                                                                          endDateText.setTag(null);
                                                                          endDateText.setText("");
                                                                      } else {
                                                                          String endDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                                                                          endDateText.setText(endDate);
                                                                          endDateText.setTag(endDate);
                                                                      }
                                                                  }
                                                              });
        //calendar 重新定位时间到当前时间
        calendarView.post(() -> calendarView.scrollToCurrent());

        cancelLinear.setOnClickListener(view1 -> {
            popWindow.dismiss();
            clearReference();
        });

        confirmLinear.setOnClickListener(view1 -> {
            if (endDateText.getTag() == null) {
                ToastUtils.showShort(mContext, R.string.select_end_date_text);
                return;
            }
            if (listener != null) {
                List<Calendar> calendarList = calendarView.getSelectCalendarRange();
                // When the view returns an empty range, the passed start and end strings are
                // turned into two calendar days instead. Both strings must therefore be usable by
                // DateUtil.strToCalendar here.
                if (ArrayUtil.isEmpty(calendarList)) {
                    java.util.Calendar startCalendar = DateUtil.strToCalendar(calStartDate);
                    java.util.Calendar endCalendar = DateUtil.strToCalendar(calEndDate);
                    List<Calendar> tempCalendarList = new ArrayList<>();
                    Calendar startCal = new Calendar();
                    startCal.setYear(startCalendar.get(java.util.Calendar.YEAR));
                    // 1 is added because java.util.Calendar months run from 0 while these days use
                    // 1-based months.
                    startCal.setMonth(startCalendar.get(java.util.Calendar.MONTH) + 1);
                    startCal.setDay(startCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                    tempCalendarList.add(startCal);
                    Calendar endCal = new Calendar();
                    endCal.setYear(endCalendar.get(java.util.Calendar.YEAR));
                    endCal.setMonth(endCalendar.get(java.util.Calendar.MONTH) + 1);
                    endCal.setDay(endCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                    tempCalendarList.add(endCal);
                    listener.onDatesSelected(tempCalendarList);
                } else {
                    listener.onDatesSelected(calendarList);
                }
            }
            // The popup closes only after the listener has received its dates.
            popWindow.dismiss();
            clearReference();
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @description 展示任务的重复相关的dialog
     */
    public static void showTaskRepeatWindow(Context mContext, int repeatType, DialogListener listener) {
        // Repeat chooser in a bottom dialog. A repeatType of 1 starts with the repeat box checked;
        // any other value keeps the layout's initial boxes.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.windows_repeat_layout, null, false);
        RelativeLayout noRepeatLinear = popView.findViewById(R.id.no_repeat_linear);
        CheckBox noCheckBox = popView.findViewById(R.id.check_no_repeat);
        RelativeLayout repeatlinear = popView.findViewById(R.id.repeat_linear);
        CheckBox repeatCheckBox = popView.findViewById(R.id.check_repeat);
        LinearLayout cancelLinear = popView.findViewById(R.id.cancel_linear);
        // Only the checked boxes reflect repeatType; the rows report by which row is tapped.
        if (repeatType == 1) {
            noCheckBox.setChecked(false);
            repeatCheckBox.setChecked(true);
        }

        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);

        // The no-repeat row calls onPositive and the repeat row calls onNegative, each after the
        // dialog closes.
        noRepeatLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onPositive();
            }
        });

        repeatlinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onNegative();
            }
        });

        cancelLinear.setOnClickListener(view -> bottomDialog.dismiss());

        bottomDialog.show();
    }


    /**
     * 任务到期提醒: "not remind", or remind the given number of hours (1 to 24) before the deadline.
     * The current choice is checked when the window opens; confirm with no hour chosen keeps the
     * window open.
     */
    public static void showDeadlineRemindWindow(Context mContext, boolean remind, int hour, DeadlineRemindListener listener) {
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.windows_deadline_remind_layout, null, false);
        RelativeLayout noRemindLinear = popView.findViewById(R.id.no_remind_linear);
        CheckBox noRemindCheckBox = popView.findViewById(R.id.check_no_remind);
        RecyclerView hourRecycler = popView.findViewById(R.id.hour_recycler);
        TextView confirmBtnText = popView.findViewById(R.id.confirm_btn_text);
        TextView cancelBtnText = popView.findViewById(R.id.cancel_btn_text);
        // The no-remind box is checked exactly when remind is false.
        noRemindCheckBox.setChecked(!remind);
        List<ValidModel> hours = new ArrayList<>();
        ValidModel selected = null;
        // Builds rows for 1 to 24 hours. The row equal to hour is checked and preselected only
        // when remind is true, so an hour outside 1 to 24, or remind false, leaves nothing
        // preselected.
        for (int i = 1; i <= 24; i++) {
            ValidModel model = new ValidModel();
            model.setIndex(i);
            // Each label is the hour number followed by the hour text.
            model.setName(i + mContext.getString(R.string.hour_text));
            model.setCheck(remind && i == hour);
            if (remind && i == hour) {
                selected = model;
            }
            hours.add(model);
        }
        EffectiveDurationHourAdapter hourAdapter = new EffectiveDurationHourAdapter(mContext, hours);
        hourAdapter.setSelectedModel(selected);
        hourRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        hourRecycler.setAdapter(hourAdapter);

        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);
        // The no-remind row closes at once and reports a cleared reminder, whatever hour row is
        // selected.
        noRemindLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onRemindCleared();
            }
        });
        confirmBtnText.setOnClickListener(view -> {
            // The adapter's current selection, not the flags set above, decides what confirm
            // reports.
            ValidModel model = hourAdapter.getSelectedModel();
            if (model == null) {
                ToastUtils.showToast(mContext.getString(R.string.select_remind_time_text));
                return;
            }
            bottomDialog.dismiss();
            if (listener != null) {
                // The row index is the hour count, so the third row reports 3.
                listener.onRemindSet(model.getIndex());
            }
        });
        cancelBtnText.setOnClickListener(view -> bottomDialog.dismiss());
        bottomDialog.show();
    }

    /**
     * @param mContext
     * @description 展示任务的有效期相关的dialog
     */
    public static void showTaskValidWindow(Context mContext, int validType, PagerListener listener) {
        // Validity chooser in a bottom dialog. A validType of 2 preselects the custom row.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.windows_valid_layout, null, false);
        RelativeLayout perpetuityLinear = popView.findViewById(R.id.perpetuity_linear);
        CheckBox perpetuityCheckBox = popView.findViewById(R.id.check_perpetuity);
        RelativeLayout customLinear = popView.findViewById(R.id.custom_linear);
        CheckBox customCheckBox = popView.findViewById(R.id.check_custom);
        LinearLayout cancelLinear = popView.findViewById(R.id.cancel_linear);

        //自定义的方式
        if (validType == 2) {
            perpetuityCheckBox.setChecked(false);
            customCheckBox.setChecked(true);
        }

        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);

        // The perpetuity row calls onPageNext and the custom row calls onPagePrevious, each after
        // the dialog closes.
        perpetuityLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onPageNext();
            }
        });

        customLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onPagePrevious();
            }
        });

        cancelLinear.setOnClickListener(view -> bottomDialog.dismiss());

        bottomDialog.show();
    }

    /**
     * @param mContext
     * @description 执行类型相关的窗口
     */
    public static void showTaskSelectedWind(Context mContext) {
        // Chooser that opens either the new rectification task screen or the new inspection
        // screen. Each row closes the dialog first and starts the screen with an empty Bundle; no
        // listener is involved.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.task_check_window_layout, null, false);
        LinearLayout rectificationLinear = popView.findViewById(R.id.rectification_linear);
        LinearLayout inspectionLinear = popView.findViewById(R.id.inspection_linear);
        LinearLayout cancelLinear = popView.findViewById(R.id.cancel_linear);

        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);

        // Each row passes a fresh empty Bundle, so the started screen receives no preset values.
        rectificationLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            NewTaskReformActivity.start(mContext, new Bundle());
        });
        inspectionLinear.setOnClickListener(view -> {
            bottomDialog.dismiss();
            NewInspectionActivity.start(mContext, new Bundle());
        });
        cancelLinear.setOnClickListener(view -> bottomDialog.dismiss());
        bottomDialog.show();
    }

    public static void showLeftHint(Context mContext, View view, @StringRes int resId) {
        // Resolves the string resource, then shows it through the text overload.
        showLeftHint(mContext, view, mContext.getResources().getString(resId));
    }

    /**
     * @param mContext
     * @param view
     * @description 这里采用的方式是直接显示的方式，不设置弹窗的选择工具
     */
    public static void showLeftHint(Context mContext, View view, String content) {
        // Bubble hint opened to the left of view. Tapping the bubble closes and forgets it, and
        // outside taps are allowed to close it too.
        clearReference();
        ChartUtil.clearWindow(null);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.hint_wind_left_layout, null, false);
        TextView promptText = popView.findViewById(R.id.traffic_hint_text);
        promptText.setText(content);
        Rect rect1 = new Rect();
        view.getGlobalVisibleRect(rect1);
        int widths = mContext.getResources().getDisplayMetrics().widthPixels;
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                clearReference();
            }
        });
        // Here the reference is stored before showing, unlike in the full-screen pickers.
        windowWeakReference = new WeakReference<>(popWindow);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setTouchable(true);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Only the bubble image's pixel width is used, read from the decode options.
        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bub11111, opts);

        int[] location = new int[2];
        view.getLocationInWindow(location);

        int screenWidth = ScreenUtils.getScreenWidth();
        // The shift is the distance from the anchor's window x to the right screen edge plus half
        // the bubble width, applied to the left. Example: a 1080 px screen, anchor x 900 and a 60
        // px bubble give left 180 and xoff 210, so the popup moves 210 px left.
        int left = screenWidth - location[0];
        int xoff = left + opts.outWidth / 2;
        LogUtils.e("ATG", "xoff--->" + xoff);
        //设置popwindow的位置 的
        popWindow.showAsDropDown(view, -xoff, 0);
    }

    public static void showHint(Context mContext, View view, @StringRes int resId) {
        showHint(mContext, view, mContext.getResources().getString(resId));
    }

    /**
     * @param mContext
     * @param view
     * @description 这里采用的方式是直接显示的方式，不设置弹窗的选择工具
     */
    public static void showHint(Context mContext, View view, String content) {
        // Bubble hint below view, sized from the anchor's left edge to the right screen edge.
        // Tapping it closes and forgets it.
        clearReference();
        ChartUtil.clearWindow(null);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.hint_wind_layout, null, false);
        TextView promptText = popView.findViewById(R.id.traffic_hint_text);
        promptText.setText(content);
        Rect rect1 = new Rect();
        view.getGlobalVisibleRect(rect1);
        int widths = mContext.getResources().getDisplayMetrics().widthPixels;
        // Width example: a 1080 px screen and anchor left 300 give a 780 px wide popup.
        final PopupWindow popWindow = new PopupWindow(popView, widths - rect1.left, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                clearReference();
            }
        });
        windowWeakReference = new WeakReference<>(popWindow);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setTouchable(true);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bub, opts);
        int outleft = 0;
        // The left margin is read only from LinearLayout or RelativeLayout params; any other
        // params type counts as 0.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            outleft = ((LinearLayout.LayoutParams) lp).leftMargin;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            outleft = ((RelativeLayout.LayoutParams) lp).leftMargin;
        }

        // On API 24 and later, x is |anchor left − (half bubble width + margin)| and y is the
        // anchor bottom. Example: left 300, a 40 px bubble and margin 16 give x 264. Older
        // versions drop down shifted by −(20 − 16) = −4.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            //设置popwindow的位置 的
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, Math.abs(rect1.left - (opts.outWidth / 2 + outleft)), rect1.bottom);

        } else {
            //设置popwindow的位置 的
            popWindow.showAsDropDown(view, -(opts.outWidth / 2 - outleft), 0);
        }
    }


    /**
     * @param mContext
     * @param view
     * @description 这里采用的方式是直接显示的方式，不设置弹窗的选择工具
     */
    public static void showTopHint(Context mContext, View view, String content) {
        // Bubble hint shown above view, with the same width and margin rules as showHint.
        clearReference();
        ChartUtil.clearWindow(null);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.top_hint_wind_layout, null, false);
        TextView promptText = popView.findViewById(R.id.traffic_hint_text);
        promptText.setText(content);
        Rect rect1 = new Rect();
        view.getGlobalVisibleRect(rect1);
        int widths = mContext.getResources().getDisplayMetrics().widthPixels;
        final PopupWindow popWindow = new PopupWindow(popView, widths - rect1.left, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                clearReference();
            }
        });
        windowWeakReference = new WeakReference<>(popWindow);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setTouchable(true);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.top_bub, opts);
        int outleft = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            outleft = ((LinearLayout.LayoutParams) lp).leftMargin;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            outleft = ((RelativeLayout.LayoutParams) lp).leftMargin;
        }

        // On API 24 and later, y is anchor top − bubble height − anchor height, with TOP gravity.
        // Example: top 500, an 80 px bubble and a 40 px anchor give 380. Older versions use a
        // fixed y of 0 and a negative x shift.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            //设置popwindow的位置 的
            popWindow.showAtLocation(view, Gravity.TOP, Math.abs(rect1.left - (opts.outWidth / 2 + outleft)), rect1.top - opts.outHeight - rect1.height());

        } else {
            //设置popwindow的位置 的
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, -(opts.outWidth / 2 - outleft), 0);
        }
    }

    /**
     * @param mContext
     * @description 检查的弹窗
     */
    public static void showCheckResultTypeWindow(Context mContext, RefreshLoadListener listener) {
        // Two-choice result dialog: the standard row calls onRefresh and the verify row calls
        // onLoadMore, each after the dialog closes.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.windows_result_type_layout, null, false);
        LinearLayout standardResultLinear = popView.findViewById(R.id.standard_result_linear);
        LinearLayout verifyResultLinear = popView.findViewById(R.id.verify_result_linear);
        LinearLayout cancelLinear = popView.findViewById(R.id.cancel_linear);
        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);
        standardResultLinear.setOnClickListener(view14 -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onRefresh();
            }
        });
        verifyResultLinear.setOnClickListener(view13 -> {
            bottomDialog.dismiss();
            if (listener != null) {
                listener.onLoadMore();
            }
        });
        cancelLinear.setOnClickListener(view1 -> bottomDialog.dismiss());
        bottomDialog.show();
    }

    /**
     * @param mContext
     * @param view
     * @description 检查项选择窗口
     */
    public static void showCheckWindow(Context mContext, List<CheckItemList> showAllCheckTypeList, View view, CheckStatusAdapter.CheckStatusItemListener itemClickListener) {
        // Check-item popup. The adapter gets itemClickListener directly. Confirm requires at least
        // one checked item, then passes the whole list, not only the checked items, to
        // onItemsChanged and closes.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.check_window_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        CheckStatusAdapter gridAdapter = new CheckStatusAdapter(mContext, showAllCheckTypeList);
        recyclerView.setAdapter(gridAdapter);
        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);
        gridAdapter.setItemListener(itemClickListener);
        confirmLinear.setOnClickListener(view12 -> {
            // The checked items are gathered only to test for an empty selection.
            List<CheckItemList> selectViewList = new ArrayList<>();
            List<CheckItemList> allList = gridAdapter.getItems();
            for (int i = 0; i < allList.size(); i++) {
                CheckItemList model = allList.get(i);
                if (model.isCheck()) {
                    selectViewList.add(model);
                }
            }
            if (selectViewList.size() == 0) {
                ToastUtils.showToast(mContext.getString(R.string.select_check));
                return;
            }
            // The full list goes back so the caller can read every flag itself.
            if (itemClickListener != null) {
                itemClickListener.onItemsChanged(allList);
            }
            popWindow.dismiss();
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @param view
     * @description 整改的选择窗口
     */
    public static void showRectificationCheckWind(Context mContext, List<CheckItemList> checkList, View view, CheckGridAdapter.CheckItemListener onItemClickListener) {
        // Rectification check popup. When nothing is checked on confirm, the first item becomes
        // checked as the default, so the list must be non-empty.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.check_window_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        CheckGridAdapter gridAdapter = new CheckGridAdapter(mContext, null, checkList);
        recyclerView.setAdapter(gridAdapter);
        //初始化popwindow

        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);
        gridAdapter.setListener(onItemClickListener);
        confirmLinear.setOnClickListener(view1 -> {
            List<CheckItemList> selectViewList = new ArrayList<>();
            List<CheckItemList> allList = gridAdapter.getItems();
            for (int i = 0; i < allList.size(); i++) {
                CheckItemList model = allList.get(i);
                if (model.isCheck()) {
                    selectViewList.add(model);
                }
            }
            // The default is written into the adapter's list before the listener receives it.
            if (selectViewList.size() == 0) {
                allList.get(0).setCheck(true);
            }
            if (onItemClickListener != null) {
                //当选择item的时候，设置当前s选择最后item
                onItemClickListener.onItemsChanged(allList);
            }
            popWindow.dismiss();
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @param view
     * @description 巡检项选择窗口
     */
    public static void showInspectCheckWind(Context mContext, List<CheckItemList> showAllCheckTypeList, View view, CheckAdapter.CheckItemClickListener itemClickListener) {
        // Inspection item dialog. Tapping an item or the custom entry closes the dialog and
        // forwards the event; confirm only closes.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.inspect_check_window_layout, null, false);
        LinearLayout customLinear = popView.findViewById(R.id.custom_linear);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        CheckAdapter gridAdapter = new CheckAdapter(mContext, showAllCheckTypeList);
        recyclerView.setAdapter(gridAdapter);
        final AlertDialog bottomDialog = DialogUtils.getBottomDialog(mContext, popView, true, false);
        //点击自定义
        customLinear.setOnClickListener(view15 -> {
            bottomDialog.dismiss();
            if (itemClickListener != null) {
                // The custom row reports position 0 with the first list item, so the list must be
                // non-empty.
                itemClickListener.itemClick(0, showAllCheckTypeList.get(0));
            }
        });


        // Adapter events are wrapped so the dialog closes before the caller's listener runs.
        gridAdapter.setItemClickListener(new CheckAdapter.CheckItemClickListener() {
            @Override
            public void customItemClick() {
                bottomDialog.dismiss();
                if (itemClickListener != null) {
                    itemClickListener.customItemClick();
                }
            }

            @Override
            public void itemClick(int position, CheckItemList model) {
                bottomDialog.dismiss();
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position, model);
                }
            }
        });

        // Confirm closes without reporting anything.
        confirmLinear.setOnClickListener(view1 -> bottomDialog.dismiss());
        bottomDialog.show();
    }

    /**
     * @param mContext
     * @param view
     * @description 警报类型选择窗口
     */
    public static void showCheckWind(Context mContext, List<AlarmTypeModel> datas, View view, AlarmGridAdapter.OnItemSelectListener itemClickListener) {
        // Alarm type popup with the same default-first confirm rule as the rectification window.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.check_window_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        AlarmGridAdapter gridAdapter = new AlarmGridAdapter(mContext, null, datas);
        recyclerView.setAdapter(gridAdapter);
        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);
        gridAdapter.setListener(itemClickListener);
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<AlarmTypeModel> selectViewList = new ArrayList<>();
                List<AlarmTypeModel> allList = gridAdapter.getItems();
                for (int i = 0; i < allList.size(); i++) {
                    AlarmTypeModel model = allList.get(i);
                    if (model.isCheck()) {
                        selectViewList.add(model);
                    }
                }
                // With nothing checked, the first type becomes checked, so confirm always reports
                // at least one; the list must be non-empty.
                if (selectViewList.size() == 0) {
                    allList.get(0).setCheck(true);
                }
                if (itemClickListener != null) {
                    //当选择item的时候，设置当前s选择最后item
                    itemClickListener.onItemsChanged(allList);
                }
                popWindow.dismiss();
            }
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }


    /**
     * @param mContext
     * @param view
     * @description 整改任务角色选择窗口
     */
    public static void showRectificaitonRoleWind(Context mContext, List<RectRoleModel> datas, View view, AlarmRectificationRoleGridAdapter.RoleGridItemClickListener itemClickListener) {
        // Role popup with the same default-first rule on confirm.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.check_window_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        AlarmRectificationRoleGridAdapter gridAdapter = new AlarmRectificationRoleGridAdapter(mContext, null, datas);
        recyclerView.setAdapter(gridAdapter);
        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);
        gridAdapter.setItemClickListener(itemClickListener);
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<RectRoleModel> selectViewList = new ArrayList<>();
                List<RectRoleModel> allList = gridAdapter.getItems();
                for (int i = 0; i < allList.size(); i++) {
                    RectRoleModel model = allList.get(i);
                    if (model.isCheck()) {
                        selectViewList.add(model);
                    }
                }
                // With nothing checked, the first role becomes the default; the list must be
                // non-empty.
                if (selectViewList.size() == 0) {
                    allList.get(0).setCheck(true);
                }
                if (itemClickListener != null) {
                    //当选择item的时候，设置当前s选择最后item
                    itemClickListener.onItemsChanged(allList);
                }
                popWindow.dismiss();
            }
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }


    /**
     * @param mContext
     * @description 整改任务角色选择窗口
     */
    public static void showRectificaitonRoleDialog(Context mContext, List<RectRoleModel> datas, String title, AlarmRectificationRoleGridAdapter.RoleGridItemClickListener itemClickListener) {
        // Role chooser in a bottom dialog titled by title. mContext must be an Activity, because
        // it is cast for DialogUtils.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recycler_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        TextView promptText = popView.findViewById(R.id.tv_dailog_title);
        promptText.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        AlarmRectificationRoleGridAdapter gridAdapter = new AlarmRectificationRoleGridAdapter(mContext, null, datas);
        recyclerView.setAdapter(gridAdapter);
        // Uses the Activity-based DialogUtils overloads for building, closing and showing.
        AlertDialog mDialog = DialogUtils.getBottomDialog((Activity) mContext, popView, true);
        gridAdapter.setItemClickListener(itemClickListener);

        // The close icon closes the dialog without calling the listener.
        popView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.closeDialog(mDialog);
            }
        });
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<RectRoleModel> selectViewList = new ArrayList<>();
                List<RectRoleModel> allList = gridAdapter.getItems();
                for (int i = 0; i < allList.size(); i++) {
                    RectRoleModel model = allList.get(i);
                    if (model.isCheck()) {
                        selectViewList.add(model);
                    }
                }
                // Confirm defaults to the first role when none is checked, then passes the full
                // list on.
                if (selectViewList.size() == 0) {
                    allList.get(0).setCheck(true);
                }
                if (itemClickListener != null) {
                    //当选择item的时候，设置当前s选择最后item
                    itemClickListener.onItemsChanged(allList);
                }
                DialogUtils.closeDialog(mDialog);
            }
        });
        DialogUtils.showDialog((Activity) mContext, mDialog);
    }

    /**
     * @param mContext
     * @description 整改任务角色选择窗口
     */
    public static void showRectificaitonEndTimeDialog(Context mContext, List<RectRoleModel> datas, String title, AlarmRectificationRoleGridAdapter.RoleGridItemClickListener itemClickListener) {
        // Same layout, adapter and default-first rule as showRectificaitonRoleDialog; only the
        // caller's data and title differ. mContext must be an Activity here too.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recycler_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        TextView promptText = popView.findViewById(R.id.tv_dailog_title);
        promptText.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        AlarmRectificationRoleGridAdapter gridAdapter = new AlarmRectificationRoleGridAdapter(mContext, null, datas);
        recyclerView.setAdapter(gridAdapter);
        AlertDialog mDialog = DialogUtils.getBottomDialog((Activity) mContext, popView, true);
        gridAdapter.setItemClickListener(itemClickListener);

        popView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.closeDialog(mDialog);
            }
        });
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<RectRoleModel> selectViewList = new ArrayList<>();
                List<RectRoleModel> allList = gridAdapter.getItems();
                for (int i = 0; i < allList.size(); i++) {
                    RectRoleModel model = allList.get(i);
                    if (model.isCheck()) {
                        selectViewList.add(model);
                    }
                }
                if (selectViewList.size() == 0) {
                    allList.get(0).setCheck(true);
                }
                if (itemClickListener != null) {
                    //当选择item的时候，设置当前s选择最后item
                    itemClickListener.onItemsChanged(allList);
                }
                DialogUtils.closeDialog(mDialog);
            }
        });
        DialogUtils.showDialog((Activity) mContext, mDialog);
    }

    /**
     * @param mContext
     * @param newModel
     * @param view
     * @description 任务类型选择窗口
     */
    public static void showStatusWind(Context mContext, List<AlarmTypeModel> newModel, View view, StatusAdapter.OnStatusItemClickListener itemClickListener) {
        // Task status popup. Confirm requires at least one checked status, shows a toast
        // otherwise, and passes the full list to onAlarmTypesChanged.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.check_window_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.check_recycler);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(20);
        StatusAdapter gridAdapter = new StatusAdapter(mContext, null, newModel);
        recyclerView.setAdapter(gridAdapter);
        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);
        gridAdapter.setOnItemClickListener(itemClickListener);
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<AlarmTypeModel> selectViewList = new ArrayList<>();
                List<AlarmTypeModel> allList = gridAdapter.getAlarmTypes();
                for (int i = 0; i < allList.size(); i++) {
                    AlarmTypeModel model = allList.get(i);
                    if (model.isCheck()) {
                        selectViewList.add(model);
                    }
                }
                // With an empty selection the popup stays open and the listener is not called.
                if (selectViewList.size() == 0) {
                    ToastUtils.showToast(mContext.getString(R.string.select_task_status_text));
                    return;
                }
                if (itemClickListener != null) {
                    //当选择item的时候，设置当前s选择最后item
                    itemClickListener.onAlarmTypesChanged(allList);
                }
                popWindow.dismiss();
            }
        });

        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @param newModel
     * @param view
     * @description 通用的选择默认窗口
     */
    public static void showFilterPopWindow(Context mContext, List<WeekSelectModel> newModel, View view, WeekSelectListener itemClickListener) {
        // Week filter popup. It does not clear the previous reference before building, but it
        // stores this popup after showing.
        ChartUtil.clearWindow(null);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.show_filter_pop_window_layout, null, false);
        ImageView closeImage = popView.findViewById(R.id.iv_close);
        LinearLayout confirmLinear = popView.findViewById(R.id.confirm_linear);
        RecyclerView v_cy_screen = popView.findViewById(R.id.screen_recycler);
        //初始化popwindow
        PopupWindow popViews = new PopupWindow(popView, -1, -1, true);
        TaskFilterAdapter taskFilterAdapter = new TaskFilterAdapter(mContext, newModel);
        v_cy_screen.setLayoutManager(new LinearLayoutManager(mContext));
        v_cy_screen.setAdapter(taskFilterAdapter);
        // The close icon closes without calling the listener.
        closeImage.setOnClickListener(view1 -> popViews.dismiss());
        confirmLinear.setOnClickListener(view1 -> {
            if (itemClickListener != null) {
                // The adapter's checked weeks are passed even when that list is empty.
                List<WeekSelectModel> selectWeeks = taskFilterAdapter.getCheckedWeeks();
                //当选择item的时候，设置当前s选择最后item
                itemClickListener.onWeekSelected(selectWeeks);
            }
            popViews.dismiss();
        });

        popViews.setOutsideTouchable(false);
        popViews.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popViews.setIsClippedToScreen(false);
        }
        popViews.setClippingEnabled(false);
        popViews.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popViews.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popViews.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popViews);
    }


    /**
     * @param mContext
     * @param view
     * @description 通用的选择默认窗口
     */
    public static void showDropDownWind(Context mContext, View view, List<DropDownModel> datas, DropDownAdapter.OnDropDownClickListener onDropDownClickListener) {
        // Drop-down popup under view. An item tap closes and forgets the popup, then forwards the
        // item; a tap on the background closes it without calling back.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.drop_down_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.drop_down_recycler);
        //初始化popwindow
        PopupWindow popWindow = new PopupWindow(popView, -1, -1, true);
        // The popup is dismissed before the caller's listener runs, so the listener may open
        // another popup.
        DropDownAdapter mapDownAdapter = new DropDownAdapter(mContext, datas, new DropDownAdapter.OnDropDownClickListener() {
            @Override
            public void onItemClick(DropDownModel data, int position) {
                popWindow.dismiss();
                clearReference();
                onDropDownClickListener.onItemClick(data, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mapDownAdapter);


        // Taps that reach the root view, outside the list rows, close the popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                clearReference();
            }
        });


        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popWindow.setIsClippedToScreen(false);
        }
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));//叠加背景色
        if (Build.VERSION.SDK_INT >= 24) {
            //获取在整个屏幕内的绝对位置坐标
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, rect.bottom);
        } else {
            popWindow.showAsDropDown(view, 0, 0);
        }
        windowWeakReference = new WeakReference<>(popWindow);
    }

    /**
     * @param mContext
     * @param view
     * @description 通用的选择默认窗口在底部显示
     */
    public static void showDropDownWindAtBottom(Context mContext, View view, List<DropDownModel> datas, DropDownAdapter.OnDropDownClickListener onDropDownClickListener) {
        // Bottom-dialog variant of the drop-down, not stored in any reference.
        ChartUtil.clearWindow(null);
        clearReference();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.drop_bottom_layout, null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.drop_down_recycler);
        AlertDialog popWindow = DialogUtils.getBottomDialog(mContext, popView, true, false);
        DropDownAdapter mapDownAdapter = new DropDownAdapter(mContext, datas, new DropDownAdapter.OnDropDownClickListener() {
            @Override
            public void onItemClick(DropDownModel data, int position) {
                popWindow.dismiss();
                onDropDownClickListener.onItemClick(data, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mapDownAdapter);


        // A background tap closes the dialog and calls the listener with null data and position 0,
        // so the listener must accept null.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                onDropDownClickListener.onItemClick(null, 0);
            }
        });

        popWindow.show();
    }

    /**
     * @param mContext
     * @param view
     * @description 通用的选择默认窗口
     */
    public static void showWindow(Context mContext, View view, String key, String value) {
        // Small marker bubble that shows key and value. It is not stored in the static reference
        // and closes on a tap on itself or outside.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.chart_small_marker, null, false);
        TextView dateText = popView.findViewById(R.id.day_text);
        TextView numText = popView.findViewById(R.id.num_text);
        dateText.setText(key);
        numText.setText(value);

        //在指定view显示popwindow
        Rect rect1 = new Rect();
        view.getGlobalVisibleRect(rect1);
        int widths = mContext.getResources().getDisplayMetrics().widthPixels;
        // The width runs from the anchor's left edge to the right screen edge.
        final PopupWindow popupWindow = new PopupWindow(popView, widths - rect1.left, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= 29) {
            popupWindow.setIsClippedToScreen(false);
        }
        popupWindow.setClippingEnabled(false);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bub, opts);
        // On API 24 and later it sits at screen x 100 under the anchor; older versions drop down
        // shifted 100 px right.
        if (Build.VERSION.SDK_INT >= 24) {

            //设置popwindow的位置 的
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 100, rect1.bottom);

        } else {
            //设置popwindow的位置 的
            popupWindow.showAsDropDown(view, 100, 0);

        }
    }


    /**
     * @param mContext
     * @param typeList
     * @description 通用的选择默认窗口
     */
    public static void showTravelType(Context mContext, List<String> typeList, StoreAnalysisView listener) {
        // One-level option picker over typeList. options1 indexes the list, and the other two
        // positions are ignored.
        final PickerView pvOptions = new PickerViewBuilder(mContext, new OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = typeList.get(options1);
                listener.onTravelTypeSelected(tx);
            }
        })
                .setTitleText("")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Only one level is set, so the picker shows a single wheel.
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }

    /**
     * @param modelList
     * @param curSel
     * @description 重设选择结果
     */
    public static void setItemCheck(List<StoreListModel> modelList, int curSel) {
        // Checks only the entry at curSel and unchecks every other entry in this one list, without
        // recursion. An out-of-range curSel leaves all entries unchecked, and a null list is
        // ignored.
        if (modelList == null) return;
        for (int i = 0; i < modelList.size(); i++) {
            StoreListModel subModel = modelList.get(i);
            if (i == curSel) {
                subModel.setCheck(true);
            } else {
                subModel.setCheck(false);
            }

        }
    }

    public static void showUpdateWindow(Context mContext, UpdateModel updateModel, UpdateListener.UpdateChoiceListener listener) {
        // Update prompt in a centered dialog that shows the version name. Both buttons dismiss the
        // dialog, tell the listener and forget the reference.
        clearDialogReference();
        View updateView = LayoutInflater.from(mContext).inflate(R.layout.update_layout, null, true);
        TextView updateVersionText = updateView.findViewById(R.id.update_version_text);
        updateVersionText.setText(updateModel.getVersionName());
        TextView cancelBuntText = updateView.findViewById(R.id.cancel_btn_text);
        LinearLayout buttonLine = updateView.findViewById(R.id.button_line);
        TextView updateBtnText = updateView.findViewById(R.id.update_btn_text);
        final AlertDialog updateDialog = DialogUtils.getCenterDialog(mContext, updateView, false, false);
        // A policy of 0 keeps the cancel button and normal back handling. Any other value hides
        // cancel and its divider line and reroutes the back key.
        if (updateModel.getPolicy() != 0) {
            buttonLine.setVisibility(View.GONE);
            cancelBuntText.setVisibility(View.GONE);
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the back key is consumed and reported as cancelUpdate; other keys pass
                    // through. listener must be non-null on this path.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        listener.cancelUpdate(updateModel);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        // Stored so that the next prompt, or either button, can forget it.
        dialogWeakReference = new WeakReference<>(updateDialog);
        cancelBuntText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, and the reference is dropped
                // last.
                updateDialog.dismiss();
                if (listener != null) {
                    listener.cancelUpdate(updateModel);
                }
                clearDialogReference();
            }
        });

        updateBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                if (listener != null) {
                    listener.nowUpdate(updateModel);
                }
                clearDialogReference();
            }
        });
    }
}
