/*
 * Holds a set of per-feature Integer switches that are read and written through plain accessors,
 * with no logic, validation or defaults of its own. Every field is a boxed Integer, so a field
 * that was never set reads back as null rather than 0. Callers must check for null before
 * unboxing, and must not compare values with ==. The getter and setter pairs are independent:
 * setting one value never changes another, and no method reads more than one field.
 */
package com.belriria.retail.model.bean.special;

public class SpecialPowerModel {
    /**
     * Stays null until setCueretail_shopinspect_ignorescore is called; its accessors sit at the
     * end of the class, apart from the main block of getters and setters.
     */
    private Integer cueretail_shopinspect_ignorescore;
    /**
     * Like the field above, it stays null until set, and its accessors are also placed at the end
     * of the class.
     */
    private Integer cueretail_shopinspect_rect_uploadlocalfile;
    /**
     * 配置页-营业额显示
     */
    private Integer cueretail_config_page_sale;

    /**
     * 客户信息展示权限
     */
    private Integer cueretail_cusattr_show;


    /**
     * No field here has a range check, so any Integer, including a negative one, is stored exactly
     * as given.
     */
    private Integer cueretail_play_sound;

    private Integer cueretail_pos_upload_manage;

    private Integer cueretail_shopinspect_ai_errorreport;

    private Integer cueretail_shopinspect_ai_errorreportlist;

    private Integer cueretail_shopinspect_alert_show;

    private Integer cueretail_shopinspect_createrect;

    private Integer cueretail_shopinspect_show;

    private Integer cueretail_shopinspect_todo_rect;

    private Integer cueretail_trafficbatch_show;

    /**
     * Returns the stored value unchanged, so an unset field gives null, and assigning that result
     * to an int throws NullPointerException.
     */
    public Integer getCueretail_config_page_sale() {
        return cueretail_config_page_sale;
    }

    public Integer getCueretail_cusattr_show() {
        return cueretail_cusattr_show;
    }

    public Integer getCueretail_play_sound() {
        return cueretail_play_sound;
    }

    public Integer getCueretail_pos_upload_manage() {
        return cueretail_pos_upload_manage;
    }

    public Integer getCueretail_shopinspect_ai_errorreport() {
        return cueretail_shopinspect_ai_errorreport;
    }

    public Integer getCueretail_shopinspect_ai_errorreportlist() {
        return cueretail_shopinspect_ai_errorreportlist;
    }

    public Integer getCueretail_shopinspect_alert_show() {
        return cueretail_shopinspect_alert_show;
    }

    public Integer getCueretail_shopinspect_createrect() {
        return cueretail_shopinspect_createrect;
    }

    public Integer getCueretail_shopinspect_show() {
        return cueretail_shopinspect_show;
    }

    public Integer getCueretail_shopinspect_todo_rect() {
        return cueretail_shopinspect_todo_rect;
    }

    public Integer getCueretail_trafficbatch_show() {
        return cueretail_trafficbatch_show;
    }

    /**
     * Setters accept null, which puts the field back into its unset state.
     */
    public void setCueretail_config_page_sale(Integer cueretail_config_page_sale) {
        this.cueretail_config_page_sale = cueretail_config_page_sale;
    }

    public void setCueretail_cusattr_show(Integer cueretail_cusattr_show) {
        this.cueretail_cusattr_show = cueretail_cusattr_show;
    }

    public void setCueretail_play_sound(Integer cueretail_play_sound) {
        this.cueretail_play_sound = cueretail_play_sound;
    }

    public void setCueretail_pos_upload_manage(Integer cueretail_pos_upload_manage) {
        this.cueretail_pos_upload_manage = cueretail_pos_upload_manage;
    }

    public void setCueretail_shopinspect_ai_errorreport(Integer cueretail_shopinspect_ai_errorreport) {
        this.cueretail_shopinspect_ai_errorreport = cueretail_shopinspect_ai_errorreport;
    }

    public void setCueretail_shopinspect_ai_errorreportlist(Integer cueretail_shopinspect_ai_errorreportlist) {
        this.cueretail_shopinspect_ai_errorreportlist = cueretail_shopinspect_ai_errorreportlist;
    }

    public void setCueretail_shopinspect_alert_show(Integer cueretail_shopinspect_alert_show) {
        this.cueretail_shopinspect_alert_show = cueretail_shopinspect_alert_show;
    }

    public void setCueretail_shopinspect_createrect(Integer cueretail_shopinspect_createrect) {
        this.cueretail_shopinspect_createrect = cueretail_shopinspect_createrect;
    }

    public void setCueretail_shopinspect_show(Integer cueretail_shopinspect_show) {
        this.cueretail_shopinspect_show = cueretail_shopinspect_show;
    }

    public void setCueretail_shopinspect_todo_rect(Integer cueretail_shopinspect_todo_rect) {
        this.cueretail_shopinspect_todo_rect = cueretail_shopinspect_todo_rect;
    }

    public void setCueretail_trafficbatch_show(Integer cueretail_trafficbatch_show) {
        this.cueretail_trafficbatch_show = cueretail_trafficbatch_show;
    }

    /**
     * These accessors serve the two fields declared first and behave like the others, returning
     * null until a value is set.
     */
    public Integer getCueretail_shopinspect_ignorescore() {
        return cueretail_shopinspect_ignorescore;
    }

    public void setCueretail_shopinspect_ignorescore(Integer cueretail_shopinspect_ignorescore) {
        this.cueretail_shopinspect_ignorescore = cueretail_shopinspect_ignorescore;
    }

    public Integer getCueretail_shopinspect_rect_uploadlocalfile() {
        return cueretail_shopinspect_rect_uploadlocalfile;
    }

    public void setCueretail_shopinspect_rect_uploadlocalfile(Integer cueretail_shopinspect_rect_uploadlocalfile) {
        this.cueretail_shopinspect_rect_uploadlocalfile = cueretail_shopinspect_rect_uploadlocalfile;
    }
}
