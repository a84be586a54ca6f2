/*
 * Collects a full portrait result: twelve category lists of PortraitFieldResponse entries, from
 * age through website, and three PortraitVisitResponse groups, heatlive, heatvisit and heatwork,
 * each holding its own all and cities lists. Every field is independent and starts null. A setter
 * stores the given reference, and the matching getter returns it unchanged. Unlike
 * PortraitFieldResponse, this class and PortraitVisitResponse do not implement Serializable.
 */
package com.belriria.retail.model.bean.customer;

import java.util.List;

public class PortraitResponse {

    /**
     * Each list holds top-level entries only. Finer levels hang off each entry's sublist, so
     * counting every node in a category means walking those sublists too.
     */
    private List<PortraitFieldResponse> age;
    private List<PortraitFieldResponse> app;
    private List<PortraitFieldResponse> brand;
    private List<PortraitFieldResponse> carBrand;
    private List<PortraitFieldResponse> carModel;
    private List<PortraitFieldResponse> education;
    /**
     * The three heat fields share one type, so a single routine can read all and cities from any
     * of them. Each is null until set, independent of the list fields.
     */
    private PortraitVisitResponse heatlive;
    private PortraitVisitResponse heatvisit;
    private PortraitVisitResponse heatwork;
    private List<PortraitFieldResponse> income;
    private List<PortraitFieldResponse> interest;
    private List<PortraitFieldResponse> job;
    private List<PortraitFieldResponse> lifestage;
    private List<PortraitFieldResponse> sex;
    private List<PortraitFieldResponse> website;

    /**
     * Getters hand back the stored list itself, not a copy, so adding to or removing from it
     * changes what later calls on this object return.
     */
    public List<PortraitFieldResponse> getAge() {
        return age;
    }

    public List<PortraitFieldResponse> getApp() {
        return app;
    }

    public List<PortraitFieldResponse> getBrand() {
        return brand;
    }

    public List<PortraitFieldResponse> getCarBrand() {
        return carBrand;
    }

    public List<PortraitFieldResponse> getCarModel() {
        return carModel;
    }

    public List<PortraitFieldResponse> getEducation() {
        return education;
    }

    public PortraitVisitResponse getHeatlive() {
        return heatlive;
    }

    public PortraitVisitResponse getHeatvisit() {
        return heatvisit;
    }

    public PortraitVisitResponse getHeatwork() {
        return heatwork;
    }

    public List<PortraitFieldResponse> getIncome() {
        return income;
    }

    public List<PortraitFieldResponse> getInterest() {
        return interest;
    }

    public List<PortraitFieldResponse> getJob() {
        return job;
    }

    public List<PortraitFieldResponse> getLifestage() {
        return lifestage;
    }

    public List<PortraitFieldResponse> getSex() {
        return sex;
    }

    public List<PortraitFieldResponse> getWebsite() {
        return website;
    }

    /**
     * A null argument is accepted and returns the category to its initial null state.
     */
    public void setAge(List<PortraitFieldResponse> age) {
        this.age = age;
    }

    public void setApp(List<PortraitFieldResponse> app) {
        this.app = app;
    }

    public void setBrand(List<PortraitFieldResponse> brand) {
        this.brand = brand;
    }

    public void setCarBrand(List<PortraitFieldResponse> carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarModel(List<PortraitFieldResponse> carModel) {
        this.carModel = carModel;
    }

    public void setEducation(List<PortraitFieldResponse> education) {
        this.education = education;
    }

    public void setHeatlive(PortraitVisitResponse heatlive) {
        this.heatlive = heatlive;
    }

    public void setHeatvisit(PortraitVisitResponse heatvisit) {
        this.heatvisit = heatvisit;
    }

    public void setHeatwork(PortraitVisitResponse heatwork) {
        this.heatwork = heatwork;
    }

    public void setIncome(List<PortraitFieldResponse> income) {
        this.income = income;
    }

    public void setInterest(List<PortraitFieldResponse> interest) {
        this.interest = interest;
    }

    public void setJob(List<PortraitFieldResponse> job) {
        this.job = job;
    }

    public void setLifestage(List<PortraitFieldResponse> lifestage) {
        this.lifestage = lifestage;
    }

    public void setSex(List<PortraitFieldResponse> sex) {
        this.sex = sex;
    }

    public void setWebsite(List<PortraitFieldResponse> website) {
        this.website = website;
    }
}
