package com.artifex.mupdf.fitz;

/**
 * Stand-in for MuPDF's render cookie (MuPDF is not served): lets a render be aborted.
 */
public class Cookie {
    private volatile boolean aborted;

    public void abort() {
        aborted = true;
    }

    public boolean isAborted() {
        return aborted;
    }
}
