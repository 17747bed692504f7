package com.vallenix.android.zebraenglish.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

/** A frog event about a web page: the page's URL goes with it. */
public class UrlFrogData extends FrogData {
    public UrlFrogData(String url, String... keys) {
        super(keys);
        extra("url", url);
    }
}
