/*
 * Serializable description of one inspection plan and the check item it uses, with its shop
 * selection, schedule and reminder settings. Plan and item fields have getters and setters.
 * startTime, inspectId and the four reminder fields are read-only, so they get values only through
 * reflection such as Java deserialization and otherwise keep their defaults. Dates and times are
 * raw strings. rids holds a comma-separated string, as its comment shows, while shopIds is an
 * array, and no code here keeps the two in agreement.
 */
package com.belriria.retail.model.bean.plan;

import java.io.Serializable;
import java.util.List;

public class PlanListItemModel implements Serializable {
    private String startTime;
    private int inspectType;
    private String inspectName;
    private String inspectId;
    // 任务到期是否提醒, 到期前几小时, 提醒创建人, 提醒处理人
    private boolean reminderExpiration;
    /**
     * As a plain int, 0 is both the unset value and a possible real duration; nothing here tells
     * the two apart.
     */
    private int reminderDuration;
    private boolean reminderCreator;
    private boolean reminderInspector;
    // 计划开始执行时间
    private String beginTime;
    // 计划创建时间
    private String createTime;
    // 创建者名称
    private String creatorName;
    // 计划结束时间
    private String endDate;
    // 检查频次 （每周一次传输 Mon ，每月一次传输 25/2)
    private String freqDate;
    private String itemDesc;
    // 检查项Id
    private String itemId;
    // 检查项名称
    private String itemName;
    // 参考图
    private List<String> itemReferImgs;
    // 检查项限制时间
    private Integer limitTime;
    //计划Id
    private String planId;
    // 计划名称
    private String planName;
    // 计划状态
    private int planState;
    // 计划类型
    private int planType;
    // 结果类型 1：可拍照，2：可选择项
    private int resultType;
    //选题几个门店 :1,2,3,4
    private String rids;
    private String rname;
    // 门店id
    private String[] shopIds;
    // 门店名称
    private String shopName;
    // 计划开始日期
    private String startDate;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFreqDate() {
        return freqDate;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<String> getItemReferImgs() {
        return itemReferImgs;
    }

    public Integer getLimitTime() {
        return limitTime;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanState() {
        return planState;
    }

    public int getPlanType() {
        return planType;
    }

    public int getResultType() {
        return resultType;
    }

    public String getRids() {
        return rids;
    }

    public String getRname() {
        return rname;
    }

    public String[] getShopIds() {
        return shopIds;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFreqDate(String freqDate) {
        this.freqDate = freqDate;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemReferImgs(List<String> itemReferImgs) {
        this.itemReferImgs = itemReferImgs;
    }

    public void setLimitTime(Integer limitTime) {
        this.limitTime = limitTime;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setRids(String rids) {
        this.rids = rids;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setShopIds(String[] shopIds) {
        this.shopIds = shopIds;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getInspectType() {
        return inspectType;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public String getInspectName() {
        return inspectName;
    }

    public void setInspectName(String inspectName) {
        this.inspectName = inspectName;
    }

    /**
     * startTime has no setter; beginTime and startDate are the time fields that can be set.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getInspectId() {
        return inspectId;
    }

    public boolean isReminderExpiration() {
        return reminderExpiration;
    }

    public int getReminderDuration() {
        return reminderDuration;
    }

    public boolean isReminderCreator() {
        return reminderCreator;
    }

    public boolean isReminderInspector() {
        return reminderInspector;
    }
}
