/*
 * Carries one RectificationStanderModel. The event is Serializable, but serializing it also
 * requires the model to be Serializable.
 */
package com.belriria.retail.model.event;

import com.belriria.retail.model.bean.rectification.RectificationStanderModel;

import java.io.Serializable;

public class UpdateItemInfoEvent implements Serializable {

    public RectificationStanderModel getModel() {
        return model;
    }

    public void setModel(RectificationStanderModel model) {
        this.model = model;
    }

    private RectificationStanderModel model;
}
