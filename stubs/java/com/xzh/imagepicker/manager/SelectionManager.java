// Stand-in for the xzh image picker (com.xzh.imagepicker, not served by any registry here): only the members this app calls.
package com.xzh.imagepicker.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * The images picked so far, kept between picker openings until removeAll().
 */
public class SelectionManager {
    private static final SelectionManager INSTANCE = new SelectionManager();
    private final List<Object> selected = new ArrayList<>();

    public static SelectionManager getInstance() {
        return INSTANCE;
    }

    void setSelected(List<?> items) {
        selected.clear();
        if (items != null) {
            selected.addAll(items);
        }
    }

    public void removeAll() {
        selected.clear();
    }
}
