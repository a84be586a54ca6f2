/*
 * Static helpers that keep no state of their own: null-tolerant size checks, chart axis ceilings
 * derived from the largest Y value, small string builders, and recursive walks over a
 * StoreListModel tree linked through getSublist(). The tree walks search names, gather cameras or
 * reset check flags, and nodes whose getOrgType() is 1 are the ones copied into search results and
 * whose camera lists are collected. Some methods change what they are given: resetSearchStore()
 * rewrites check flags and getCameraByStoreId() removes entries from its input list.
 */
package com.belriria.retail.util;

import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @description: 集合的空判断
 */

public class ArrayUtil {

    /**
     * 某个集合是否为空
     *
     * @param collection
     * @return
     */
    public static boolean isEmpty(final Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 集合是否有长度
     *
     * @param collection
     * @return
     */
    public static int getSize(final Collection collection) {
        return collection == null ? 0 : collection.size();
    }


    /**
     * Largest getY() value, floored at 0, so an empty or all-negative list returns 0. The result is
     * narrowed by the int cast.
     */
    public static int getListMaxValues(List<Entry> list) {
        // The float Y is compared with the int running maximum before truncation, so a Y of 7.9
        // beats 7 but is stored as 7; the list must be non-null.
        int num = 0;
        for (Entry entry : list) {
            if (entry.getY() > num) {
                num = (int) entry.getY();
            }
        }
        return num;
    }

    /**
     * A List<BarEntry> is not a List<Entry> under Java generics, so bar data needs its own
     * overload with the same scan.
     */
    public static int getListMaxValues(ArrayList<BarEntry> list) {
        int num = 0;
        for (BarEntry entry : list) {
            if (entry.getY() > num) {
                num = (int) entry.getY();
            }
        }
        return num;
    }

    /**
     * Rounds a maximum up to an axis ceiling: below 10 gives 10 (negatives included), below 50
     * gives 70, below 100 gives 100. From 100 up it keeps the first digit, adds 2 to the second
     * and zero-fills to the original digit count, so 347 gives 360 and 12345 gives 14000.
     */
    public static int getMaxValues(int num1) {
        if (num1 < 10) {
            return 10;
        } else if (num1 < 50) {
            return 70;//50+20
        } else if (num1 < 100) {
            return 100;
        } else {
            StringBuilder sb = new StringBuilder();
            String num2 = num1 + "";
            int len = num2.length();
            // num1 is at least 100 here, so there are always three or more digits; len is cut once
            // for each of the first two digits, leaving the count of trailing zeros.
            if (len >= 3) {
                len--;
                String firstStr = num2.substring(0, 1);
                int Increase = Integer.parseInt(num2.substring(1, 2)) + 2;
                // A second digit of 8 or 9 carries into the first: 185 gives "2", "0" and one
                // zero, so 200; 980 gives "10", "0" and one zero, so 1000, one digit longer than
                // the input.
                if (Increase >= 10) {
                    sb.append((Integer.parseInt(firstStr) + 1) + "");
                    Increase = Increase - 10;
                    len--;
                } else {
                    len--;
                    sb.append(firstStr + "");
                }
                sb.append(Increase + "");
                for (int i = 0; i < len; i++) {
                    sb.append("0");
                }
            }
            return Integer.parseInt(sb.toString());
        }
    }

    /**
     * Ids 3 and 7 give "3,7" with no trailing comma; null or empty input returns null rather than
     * an empty string.
     */
    public static String getAllCheckItem(List<CheckItemList> beans) {
        if (beans == null || beans.size() == 0) return null;
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            CheckItemList itemList = beans.get(i);
            items.append(itemList.getItemId());
            if (i != beans.size() - 1)
                items.append(",");
        }
        return items.toString();
    }

    /**
     * Adds two spaces per character short of five, so "9:30" gets two spaces and "5" gets eight;
     * five or more characters come back unchanged.
     */
    public static String getMaxSpace(String time) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5 - time.length(); i++) {
            sb.append("  ");
        }
        sb.append(time);
        return sb.toString();
    }

    /**
     * Logs the whole list as JSON, then keeps checked entries in order; only the top level is
     * scanned and the same objects are returned.
     */
    public static List<StoreListModel> getSelectStore(List<StoreListModel> storeListModels) {
        LogUtils.e("TAF","----->"+new Gson().toJson(storeListModels));
        List<StoreListModel> models = new ArrayList<>();
        for (int i = 0; i < storeListModels.size(); i++) {
            StoreListModel storeListModel = storeListModels.get(i);
            if (storeListModel.isCheck()) {
                models.add(storeListModel);
            }
        }
        return models;
    }

    /**
     * A child whose shop id is in shopIds goes to StoreSwitchWindow.changeItem2 with its parent
     * and true and is not descended into; every other child is unchecked and its own children are
     * processed the same way.
     */
    public static void resetSearchStore(StoreListModel mStoreListModel, List<String> shopIds) {
        List<StoreListModel> mStoreLists = mStoreListModel.getSublist();
        for (int i = 0; i < mStoreLists.size(); i++) {
            StoreListModel newStoreList = mStoreLists.get(i);
            if (shopIds.contains(newStoreList.getShopId())) {
                StoreSwitchWindow.changeItem2(mStoreListModel, newStoreList, true);
            } else {
                newStoreList.setCheck(false);
                resetSearchStore(newStoreList, shopIds);
            }
        }
    }


    /**
     * A matching child with orgType 1 is added as a new object filled by setStoreListModel, so its
     * sublist and camera list are not carried over. Every non-empty sublist is searched whether or
     * not its owner matched, and a match comes before matches found beneath it.
     */
    public static List<StoreListModel> searchStore(StoreListModel mStoreListModel, String content) {
        List<StoreListModel> temp = new ArrayList<>();
        List<StoreListModel> mStoreLists = mStoreListModel.getSublist();
        for (int i = 0; i < mStoreLists.size(); i++) {
            StoreListModel newStoreList = mStoreLists.get(i);
            if (newStoreList.getName().contains(content)) {
                if (newStoreList.getOrgType() == 1) {
                    StoreListModel storeListModel = new StoreListModel();
                    setStoreListModel(newStoreList, storeListModel);
                    temp.add(storeListModel);
                }
            }
            List<StoreListModel> tempStoreLists = newStoreList.getSublist();
            if (tempStoreLists != null && tempStoreLists.size() > 0) {
                List<StoreListModel> tempNew = searchStore(newStoreList, content);
                if (tempNew.size() != 0) temp.addAll(tempNew);
            }
        }
        return temp;
    }

    /**
     * Case-sensitive substring match on getCname(); matching entries are returned as the same
     * objects.
     */
    public static List<UserResponse.Cids> searchCustom(List<UserResponse.Cids> cids, String content) {
        List<UserResponse.Cids> temp = new ArrayList<>();
        for (int i = 0; i < cids.size(); i++) {
            UserResponse.Cids newCids = cids.get(i);
            if (newCids.getCname().contains(content)) {
                temp.add(newCids);
            }
        }
        return temp;
    }

    /**
     * Besides returning the matches, every non-matching camera is removed from datas, so the
     * caller's list ends up holding only the matches too; each camera's shop id must be non-null.
     */
    public static List<ShopCamera> getCameraByStoreId(List<ShopCamera> datas, String shopId) {
        List<ShopCamera> cameras = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ShopCamera shopCamera = datas.get(i);
            if (shopCamera.getShopId().equals(shopId)) {
                cameras.add(shopCamera);
            } else {
                datas.remove(shopCamera);
                // stay on this index, the next element has moved into it
                i--;
            }
        }
        return cameras;
    }

    /**
     * A child with orgType 1 and a non-null camera list adds that whole list; any other child,
     * including orgType 1 without cameras, is recursed into.
     */
    public static List<ShopCamera> getAllCameraList(StoreListModel mStoreListModel) {
        List<ShopCamera> cameras = new ArrayList<>();
        List<StoreListModel> mStoreLists = mStoreListModel.getSublist();
        for (int i = 0; i < mStoreLists.size(); i++) {
            StoreListModel newStoreList = mStoreLists.get(i);
            if (newStoreList.getOrgType() == 1 && newStoreList.getCameraList() != null) {
                cameras.addAll(newStoreList.getCameraList());
            } else {
                cameras.addAll(getAllCameraList(newStoreList));
            }
        }
        return cameras;
    }

    /**
     * Keeps top-level entries whose name contains content, as the same objects.
     */
    private static List<StoreListModel> loadList(List<StoreListModel> models, String content) {
        List<StoreListModel> storeListModels = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            StoreListModel mStoreList = models.get(i);
            if (mStoreList.getName().contains(content))
                storeListModels.add(mStoreList);
        }
        return storeListModels;
    }

    /**
     * Copies ten fields from the first argument into the second.
     */
    private static void setStoreListModel(StoreListModel newStoreList, StoreListModel newStoreList1) {
        newStoreList1.setName(newStoreList.getName());
        newStoreList1.setShopId(newStoreList.getShopId());
        newStoreList1.setClosed(newStoreList.isClosed());
        newStoreList1.setDemoName(newStoreList.getDemoName());
        newStoreList1.setParentCode(newStoreList.getParentCode());
        newStoreList1.setOrgType(newStoreList.getOrgType());
        newStoreList1.setPrmType(newStoreList.getPrmType());
        newStoreList1.setCheck(newStoreList.isCheck());
        newStoreList1.setLevel(newStoreList.getLevel());
        newStoreList1.setOrgcode(newStoreList.getOrgcode());
    }

}
