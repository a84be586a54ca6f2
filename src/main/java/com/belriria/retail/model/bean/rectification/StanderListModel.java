/*
 * Serializable description of one image file linked to an itemId. It holds an inline base64Img
 * string and a cosUrl string side by side, plus the file name and size. Nothing here checks that
 * fileSize matches the decoded length of the base64 data.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;

public class StanderListModel implements Serializable {
    private String base64Img;
    private String cosUrl;
    private String fileName;
    /**
     * Plain int, so values cannot go above Integer.MAX_VALUE, and 0 stands for both unset and an
     * empty file.
     */
    private int fileSize;
    private String itemId;

    public String getBase64Img() {
        return base64Img;
    }

    public String getCosUrl() {
        return cosUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getItemId() {
        return itemId;
    }

    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }

    public void setCosUrl(String cosUrl) {
        this.cosUrl = cosUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
