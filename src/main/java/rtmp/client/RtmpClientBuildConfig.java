/*
 * Holds constants fixed at build time for a release, non-debug build of an RTMP client library.
 */
package rtmp.client;

public final class RtmpClientBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.antmedia.rtmp_client";
  public static final String BUILD_TYPE = "release";
}
