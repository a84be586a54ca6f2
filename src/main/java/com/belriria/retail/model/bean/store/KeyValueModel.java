/*
 * Plain holder of a String label and a float number, with no logic; until set, value reads 0.0f
 * and key reads null.
 */
package com.belriria.retail.model.bean.store;

public class KeyValueModel {
    /*key为横坐标名称、value为纵坐标数值；*/
    private String key;
    private float value;

    public String getKey() {
        return key;
    }

    public float getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
