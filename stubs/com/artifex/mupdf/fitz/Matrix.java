package com.artifex.mupdf.fitz;

/**
 * Stand-in for MuPDF's transform (see Document): a scale.
 */
public class Matrix {
    public final float a;
    public final float d;

    public Matrix(float a, float d) {
        this.a = a;
        this.d = d;
    }
}
