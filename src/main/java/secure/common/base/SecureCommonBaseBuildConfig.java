/*
 * Holds constants fixed at build time for a release, non-debug library build. The deprecated
 * APPLICATION_ID holds the same value as LIBRARY_PACKAGE_NAME.
 */
package secure.common.base;

public final class SecureCommonBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.huawei.secure.android.common.base";
  @Deprecated
  public static final String APPLICATION_ID = "com.huawei.secure.android.common.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10105310;
  public static final String VERSION_NAME = "1.1.5.310";
}
