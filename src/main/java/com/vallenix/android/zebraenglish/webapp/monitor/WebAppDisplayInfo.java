package com.vallenix.android.zebraenglish.webapp.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * When a web app page's stages happened (epoch milliseconds, 0 while not yet): its URL load, its
 * display, the page's js-ready, whether js-ready timed out, and whether the page was pre-rendered.
 */
public class WebAppDisplayInfo {
    private long webappLoadUrlTimestamp;
    private long webappDisplayTimestamp;
    private long jsReadyTimestamp;
    private boolean jsReadyTimeout;
    private boolean prerender;

    public long getWebappLoadUrlTimestamp() { return webappLoadUrlTimestamp; }

    public void setWebappLoadUrlTimestamp(long value) { webappLoadUrlTimestamp = value; }

    public long getWebappDisplayTimestamp() { return webappDisplayTimestamp; }

    public void setWebappDisplayTimestamp(long value) { webappDisplayTimestamp = value; }

    public long getJsReadyTimestamp() { return jsReadyTimestamp; }

    public void setJsReadyTimestamp(long value) { jsReadyTimestamp = value; }

    public boolean getJsReadyTimeout() { return jsReadyTimeout; }

    public void setJsReadyTimeout(boolean value) { jsReadyTimeout = value; }

    public void setPrerender(boolean value) { prerender = value; }

    /** The stages as the JSON text that the page and the log get. */
    public String writeJson() {
        try {
            return new JSONObject()
                    .put("webappLoadUrlTimestamp", webappLoadUrlTimestamp)
                    .put("webappDisplayTimestamp", webappDisplayTimestamp)
                    .put("jsReadyTimestamp", jsReadyTimestamp)
                    .put("jsReadyTimeout", jsReadyTimeout)
                    .put("prerender", prerender)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() { return writeJson(); }
}
