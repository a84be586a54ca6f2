/*
 * Extends InspectItemFormConfig with a single allowAlbum flag, which stays false until
 * setAllowAlbum(true) is called.
 */
package com.belriria.retail.model.bean.inspect;

public class InspectItemImageFormConfig extends InspectItemFormConfig {
    private boolean allowAlbum;

    public boolean isAllowAlbum() {
        return allowAlbum;
    }

    public void setAllowAlbum(boolean allowAlbum) {
        this.allowAlbum = allowAlbum;
    }
}
