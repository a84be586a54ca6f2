/*
 * Describes one camera in a shop: shop identifiers and name, location, an online value, the last
 * heartbeat and the replay and stream URLs. It also carries view-state flags (edge box, check,
 * select, pending play) that callers set directly. It implements Serializable, and every field is
 * a String, long, int or boolean, so the whole object serializes by default. Fields and accessors
 * are interleaved rather than grouped, and no accessor does more than read or write its field.
 */
package com.belriria.retail.model.bean.video;

import java.io.Serializable;

/**
 * 实体类，属性使用小驼峰
 */
public class ShopCamera implements Serializable {
    private String backgroundImg;

    /**
     * The accessor pair drops the is prefix of the field: the field is isEdgeBox, the getter
     * isEdgeBox(), the setter setEdgeBox(). The check, select and pending-play flags follow the
     * same pattern.
     */
    public boolean isEdgeBox() {
        return isEdgeBox;
    }

    public void setEdgeBox(boolean edgeBox) {
        isEdgeBox = edgeBox;
    }

    private boolean isEdgeBox;

    public String getBoxReplayUrl() {
        return boxReplayUrl;
    }

    public void setBoxReplayUrl(String boxReplayUrl) {
        this.boxReplayUrl = boxReplayUrl;
    }

    private String boxReplayUrl;
    private String cameraId;
    private boolean isCheck;//是否勾选
    private boolean isPendingPlay;

    public boolean isPendingPlay() {
        return isPendingPlay;
    }

    public void setPendingPlay(boolean pendingPlay) {
        isPendingPlay = pendingPlay;
    }

    /**
     * Stored as a long and passed through the accessors unchanged.
     */
    private long lastheartbeat;
    private String location;
    private String name;
    /**
     * An int rather than a boolean, and nothing here limits which values it may hold.
     */
    private int online;
    /**
     * Independent of isCheck: nothing here keeps the two flags in step.
     */
    private boolean isSelect;
    private String shopCode;
    private String shopId;
    private String shopName;
    private String shopNo;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String val) {
        this.backgroundImg = val;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String val) {
        this.cameraId = val;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getLastheartbeat() {
        return lastheartbeat;
    }

    public void setLastheartbeat(long val) {
        this.lastheartbeat = val;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String val) {
        this.location = val;
    }

    public String getName() {
        return name;
    }

    public void setName(String val) {
        this.name = val;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int val) {
        this.online = val;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String val) {
        this.shopCode = val;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String val) {
        this.shopId = val;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String val) {
        this.shopName = val;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String val) {
        this.shopNo = val;
    }

    public String getReplayStreamUrl() {
        return replayStreamUrl;
    }

    public void setReplayStreamUrl(String replayStreamUrl) {
        this.replayStreamUrl = replayStreamUrl;
    }

    /**
     * Declared after its accessors; where a field is declared has no effect on behavior.
     */
    private String replayStreamUrl;
}
