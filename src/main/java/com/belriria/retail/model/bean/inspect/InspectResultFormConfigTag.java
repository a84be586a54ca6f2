/*
 * Describes one result option as a label and an int value, with optional image, remark and score
 * form settings; it fills a tag slot of InspectResultFormConfig.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;

public class InspectResultFormConfigTag implements Serializable {
    private String label;
    private int value;
    /**
     * imageConfig is typed as InspectItemImageFormConfig so that isAllowAlbum is reachable without
     * a cast, whereas remarkConfig and scoreConfig use the base InspectItemFormConfig type.
     */
    private InspectItemImageFormConfig imageConfig;
    private InspectItemFormConfig remarkConfig;
    private InspectItemFormConfig scoreConfig;

    public InspectItemImageFormConfig getImageConfig() {
        return imageConfig;
    }

    public String getLabel() {
        return label;
    }

    public InspectItemFormConfig getRemarkConfig() {
        return remarkConfig;
    }

    public InspectItemFormConfig getScoreConfig() {
        return scoreConfig;
    }

    public int getValue() {
        return value;
    }

    public void setImageConfig(InspectItemImageFormConfig imageConfig) {
        this.imageConfig = imageConfig;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRemarkConfig(InspectItemFormConfig remarkConfig) {
        this.remarkConfig = remarkConfig;
    }

    public void setScoreConfig(InspectItemFormConfig scoreConfig) {
        this.scoreConfig = scoreConfig;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
