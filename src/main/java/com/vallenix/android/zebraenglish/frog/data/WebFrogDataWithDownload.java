package com.vallenix.android.zebraenglish.frog.data;

/** A web page's event of starting a download. */
public class WebFrogDataWithDownload extends UrlFrogData {
    public WebFrogDataWithDownload(String url, String downloadUrl, String... keys) {
        super(url, keys);
        extra("downloadUrl", downloadUrl);
    }
}
