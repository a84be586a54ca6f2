/*
 * Carries the values a camera's video view reads: realtime and replay URLs, camera id and type, a
 * description name, a shop name, a background image, a start value and an error string. It also
 * holds flags for NVR live, NVR playback, P2P live, and the ones named forApp and forWeb. It is a
 * plain mutable bean with no logic: every getter returns the field exactly as last set, and unset
 * fields stay at Java defaults (false, 0 or null). Unlike PlaybackDaysResonse it does not
 * implement Serializable.
 */
package com.belriria.retail.model.bean.video;

public class VideoPlayUrl {

    private int cameraType;
    private String backgroundImg;
    private String descname;
    private String boxRealtimeUrl;
    private String boxReplayUrl;
    /**
     * Held as an int, unlike the boolean p2pLive flag; this class defines no meaning for its
     * values.
     */
    private int p2pEnable;
    private String cameraid;
    private boolean nvrLive;
    private boolean nvrPlayback;
    private boolean p2pLive;
    /**
     * A long with no unit fixed by this class; it stays 0 until setStart is called.
     */
    private long start;
    private String shopname;
    /**
     * Stored independently of the URL fields; setting it clears none of them, so a caller reads
     * both.
     */
    private String error;
    private boolean forApp;
    private boolean forWeb;


    public boolean isForApp() {
        return forApp;
    }

    public boolean isForWeb() {
        return forWeb;
    }

    public String getError() {
        return error;
    }

    public String getCameraid() {
        return cameraid;
    }

    public long getStart() {
        return start;
    }

    public boolean isNvrPlayback() {
        return nvrPlayback;
    }

    public int getCameraType() {
        return cameraType;
    }

    public boolean isP2pLive() {
        return p2pLive;
    }

    public boolean isNvrLive() {
        return nvrLive;
    }

    public int getP2pEnable() {
        return p2pEnable;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBoxRealtimeUrl() {
        return boxRealtimeUrl;
    }

    public String getDescname() {
        return descname;
    }

    public String getBoxReplayUrl() {
        return boxReplayUrl;
    }

    public String getShopname() {
        return shopname;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBoxRealtimeUrl(String boxRealtimeUrl) {
        this.boxRealtimeUrl = boxRealtimeUrl;
    }

    public void setBoxReplayUrl(String boxReplayUrl) {
        this.boxReplayUrl = boxReplayUrl;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setCameraid(String cameraid) {
        this.cameraid = cameraid;
    }

    public void setDescname(String descname) {
        this.descname = descname;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setForApp(boolean forApp) {
        this.forApp = forApp;
    }

    public void setForWeb(boolean forWeb) {
        this.forWeb = forWeb;
    }

    public void setNvrLive(boolean nvrLive) {
        this.nvrLive = nvrLive;
    }

    public void setNvrPlayback(boolean nvrPlayback) {
        this.nvrPlayback = nvrPlayback;
    }

    public void setP2pEnable(int p2pEnable) {
        this.p2pEnable = p2pEnable;
    }

    public void setP2pLive(boolean p2pLive) {
        this.p2pLive = p2pLive;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
