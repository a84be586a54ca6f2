/*
 * Holds compile-time build constants for the picker library: release build, debug off.
 */
package app.picker;

public final class PickerBuildInfo {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.xzh.imagepicker";
    public static final String BUILD_TYPE = "release";
}
