/*
 * Describes one node in an organisation and shop tree. sublist holds child nodes of the same type,
 * so the tree can nest to any depth, and cameraList attaches ShopCamera entries to a node. Apart
 * from the accessors, the only logic is toString, which prints the whole subtree because
 * List.toString calls each child's toString in turn. The class implements Cloneable without
 * overriding clone, so Object.clone, where used, makes a field-by-field copy that shares the same
 * sublist and cameraList objects.
 */
package com.belriria.retail.model.bean.store;

import com.belriria.retail.model.bean.video.ShopCamera;

import java.io.Serializable;
import java.util.List;

public class StoreListModel implements Serializable, Cloneable{

    /**
     * parentCode :
     * shopId :
     * name :
     * level : 2
     * prmType : 0
     * orgType : 0
     * onlyHasShop : false
     * sublist :
     * cameraList :
     * demoName :
     * isClosed :
     * closeTime :
     * orgcode :
     * enabled : false
     * disabled : false
     */

    private String parentCode;
    private String shopId;
    private String name;
    /**
     * Defaults to 0 until set, and nothing checks it against the parent's level or against the
     * node's depth in sublist.
     */
    private int level;
    private int prmType;
    private int orgType;
    //0不能展开 1 可展开
    private boolean onlyHasShop;
    /**
     * Null for a node whose children were never set, so code walking the tree must treat both null
     * and an empty list as having no children.
     */
    private List<StoreListModel> sublist;
    private List<ShopCamera> cameraList;
    private String demoName;
    /**
     * The accessors for isClosed are named isClosed and setClosed, so bean-style tools see a
     * property called closed.
     */
    private boolean isClosed;
    private String closeTime;
    private String orgcode;
    private boolean enabled;
    private boolean disabled;
    /**
     * Holds a check state that changes only through setCheck; like the other booleans, it starts
     * as false.
     */
    private boolean isCheck;


    public List<ShopCamera> getCameraList() {
        return cameraList;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getDemoName() {
        return demoName;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getOrgType() {
        return orgType;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getPrmType() {
        return prmType;
    }

    public String getShopId() {
        return shopId;
    }

    public List<StoreListModel> getSublist() {
        return sublist;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOnlyHasShop() {
        return onlyHasShop;
    }

    public void setCameraList(List<ShopCamera> cameraList) {
        this.cameraList = cameraList;
    }

    /**
     * Writes isCheck on this node only and leaves every node in sublist unchanged.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public void setDemoName(String demoName) {
        this.demoName = demoName;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyHasShop(boolean onlyHasShop) {
        this.onlyHasShop = onlyHasShop;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setPrmType(int prmType) {
        this.prmType = prmType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSublist(List<StoreListModel> sublist) {
        this.sublist = sublist;
    }

    /**
     * The output grows with the tree: each child in sublist adds its own full StoreListModel{...}
     * text inside the brackets, and cameraList prints through ShopCamera's own toString.
     */
    @Override
    public String toString() {
        return "StoreListModel{" +
                "parentCode='" + parentCode + '\'' +
                ", shopId='" + shopId + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", prmType=" + prmType +
                ", orgType=" + orgType +
                ", onlyHasShop=" + onlyHasShop +
                ", sublist=" + sublist +
                ", cameraList=" + cameraList +
                ", demoName='" + demoName + '\'' +
                ", isClosed=" + isClosed +
                ", closeTime='" + closeTime + '\'' +
                ", orgcode='" + orgcode + '\'' +
                ", enabled=" + enabled +
                ", disabled=" + disabled +
                ", isCheck=" + isCheck +
                '}';
    }
}
