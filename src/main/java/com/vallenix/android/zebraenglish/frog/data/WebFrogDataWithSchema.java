package com.vallenix.android.zebraenglish.frog.data;

/** A web page's event of opening another app's link (schema). */
public class WebFrogDataWithSchema extends UrlFrogData {
    public WebFrogDataWithSchema(String url, String schema, String... keys) {
        super(url, keys);
        extra("schema", schema);
    }
}
