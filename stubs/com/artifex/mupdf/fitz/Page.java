/*
 * Keeps a page's number and bounds; destroy frees nothing here, whereas MuPDF frees the native
 * page.
 */
package com.artifex.mupdf.fitz;

/**
 * Stand-in for MuPDF's page (see Document).
 */
public class Page {
    private final int number;
    private final Rect bounds;

    Page(int number, Rect bounds) {
        this.number = number;
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }

    public DisplayList toDisplayList() {
        return new DisplayList(number, bounds);
    }

    public void destroy() {
    }
}
