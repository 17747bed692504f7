package com.vallenix.zebra.live.data.stroke;

/**
 * A point of a stroke, in page units; its width is the pen's default.
 */
public class Point implements IPoint {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public float getWidth() {
        return 1;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
