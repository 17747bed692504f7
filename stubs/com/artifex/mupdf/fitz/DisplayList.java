package com.artifex.mupdf.fitz;

/**
 * Stand-in for MuPDF's display list of a page (see Document): running it on a device draws the
 * plain page.
 */
public class DisplayList {
    private final int pageNumber;
    private final Rect bounds;

    DisplayList(int pageNumber, Rect bounds) {
        this.pageNumber = pageNumber;
        this.bounds = bounds;
    }

    public void run(AndroidDrawDevice device, Matrix ctm, Cookie cookie) {
        if (cookie == null || !cookie.isAborted()) {
            device.drawPage(pageNumber, bounds, ctm);
        }
    }

    public void destroy() {
    }
}
