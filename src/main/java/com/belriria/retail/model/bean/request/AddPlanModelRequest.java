/*
 * Holds the values of a plan request: name, type, date range and times, target shops, one item
 * with reference images and description, and creator-plan options for start time, inspect type and
 * reminders. It is a plain mutable bean that does no validation, so how endDate relates to
 * noEndDate, or startDate to endDate, is left to whoever builds or reads it. Array and list values
 * are stored by reference, so the object shares them with the caller.
 */
package com.belriria.retail.model.bean.request;

import java.util.List;

public class AddPlanModelRequest {

    private String planName;
    private String rids;
    /**
     * The int fields planType, limitTime and resultType default to 0, so a value of 0 cannot be
     * told apart from one that was never set.
     */
    private int planType;
    private String startDate;
    private String endDate;
    private String beginTime;
    private int limitTime;
    /**
     * shopIds is an array while rids and itemId are single Strings; the setter keeps the caller's
     * array itself, so later writes to that array show through getShopIds.
     */
    private String[] shopIds;
    private String freqDate;
    private int resultType;
    private String itemId;
    /**
     * The list is stored as given, not copied, and is null until setItemReferImgs is called.
     */
    private List<String> itemReferImgs;
    private String itemDesc;

    private String planId;
    /**
     * Defaults to false; setting it true does not clear endDate, which stays whatever was last
     * set.
     */
    private boolean noEndDate;
    /** creator plans: start time of a plan that does not repeat, inspect type (1 remote), reminders */
    private String startTime;
    private int inspectType;
    private boolean reminderExpiration;
    /**
     * reminderDuration is an int that defaults to 0; nothing in this class ties it to
     * reminderExpiration or the other reminder flags.
     */
    private int reminderDuration;
    private boolean reminderCreator;
    private boolean reminderInspector;

    public String getBeginTime() {
        return beginTime;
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

    public List<String> getItemReferImgs() {
        return itemReferImgs;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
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

    /**
     * Returns the stored array itself, so a caller that changes an element changes this request
     * too.
     */
    public String[] getShopIds() {
        return shopIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isNoEndDate() {
        return noEndDate;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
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

    public void setItemReferImgs(List<String> itemReferImgs) {
        this.itemReferImgs = itemReferImgs;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setNoEndDate(boolean noEndDate) {
        this.noEndDate = noEndDate;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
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

    public void setShopIds(String[] shopIds) {
        this.shopIds = shopIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public void setReminderExpiration(boolean reminderExpiration) {
        this.reminderExpiration = reminderExpiration;
    }

    public void setReminderDuration(int reminderDuration) {
        this.reminderDuration = reminderDuration;
    }

    public void setReminderCreator(boolean reminderCreator) {
        this.reminderCreator = reminderCreator;
    }

    public void setReminderInspector(boolean reminderInspector) {
        this.reminderInspector = reminderInspector;
    }
}
