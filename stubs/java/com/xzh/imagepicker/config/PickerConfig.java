// Stand-in for the xzh image picker (com.xzh.imagepicker, not served by any registry here): only the members this app calls.
package com.xzh.imagepicker.config;

import java.io.Serializable;

/**
 * A set of picker options, handed whole to PickerConfigManager.setConfig.
 */
public class PickerConfig implements Serializable {
}
