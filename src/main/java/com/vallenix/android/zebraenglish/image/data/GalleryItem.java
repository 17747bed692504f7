package com.vallenix.android.zebraenglish.image.data;

import com.zensazo.android.common.data.BaseData;

import java.util.Objects;

/**
 * One image of a gallery: a local file path, a content URI, or an image on the server (its base
 * url, with a smaller preview url shown while it loads). The gallery tries them in that order.
 */
public class GalleryItem extends BaseData {
    private String imgPath;
    private String uriString;
    private String baseUrl;
    private String previewUrl;

    public GalleryItem() {
    }

    public GalleryItem(String imgPath, String uriString, String baseUrl, String previewUrl) {
        this.imgPath = imgPath;
        this.uriString = uriString;
        this.baseUrl = baseUrl;
        this.previewUrl = previewUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getUriString() {
        return uriString;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryItem)) {
            return false;
        }
        GalleryItem item = (GalleryItem) other;
        return Objects.equals(imgPath, item.imgPath) && Objects.equals(uriString, item.uriString)
                && Objects.equals(baseUrl, item.baseUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imgPath, uriString, baseUrl);
    }
}
