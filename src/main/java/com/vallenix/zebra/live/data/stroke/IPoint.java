/*
 * A stroke point: x and y in page units, plus a width.
 */
package com.vallenix.zebra.live.data.stroke;

public interface IPoint {

    float getX();

    float getY();

    float getWidth();
}
