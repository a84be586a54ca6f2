package picker;

import java.io.Serializable;

/**
 * One picked image, as returned under the "selectItems" extra of the photo picker: the local
 * file path of the image.
 */
public class ImageItem implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
