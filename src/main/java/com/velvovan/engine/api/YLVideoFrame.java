/*
 * Describes one video frame in one of three forms: a raw byte array, three I420 plane buffers with
 * strides, or a GL texture id. The constructor used sets bufferType and decides which fields are
 * filled, and the other fields keep their defaults. Only timing, rotation, color space, camera
 * delay, sarNum and sarDen change after construction.
 */
package com.velvovan.engine.api;

import java.nio.ByteBuffer;

public class YLVideoFrame {
    /**
     * Storage kinds of a frame. value() is the integer that getType returns, for example 2 for
     * TYPE_TEXTURE.
     */
    public enum BufferType {
        TYPE_NATIVE(0),
        TYPE_I420(1),
        TYPE_TEXTURE(2);

        private final int value;

        BufferType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum ColorSpace {
        /**
         * The integer codes skip 2, so use value() rather than ordinal(). For example,
         * kColorSpaceNV12 has ordinal 3 but value 3, while kColorSpaceBGRA has ordinal 4 and value
         * 4, and kColorSpaceI420 has ordinal 1 and value 1.
         */
        kColorSpaceUnknown(0), kColorSpaceI420(1), kColorSpaceNV12(3), kColorSpaceBGRA(4), kColorSpaceRGBA(5), kColorSpaceARGB(6), kColorSpaceABGR(7);

        private final int value;

        ColorSpace(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private byte[] data;
    private int width;
    private int height;
    /**
     * Every constructor overwrites this default.
     */
    private BufferType bufferType = BufferType.TYPE_I420;
    private ColorSpace colorSpaceFourcc = ColorSpace.kColorSpaceI420;
    private long timestamp = 0;
    private int rotation = 0;
    private int cameraDelay = 0;
    /**
     * sarNum and sarDen start at 1 and change only through the plane constructor or the setters.
     */
    private int sarNum = 1;
    private int sarDen = 1;

    /**
     * -1 means no texture. Only the texture constructor stores a real id.
     */
    private int textureId = -1;

    private int strideY = 0;
    private int strideU = 0;
    private int strideV = 0;

    /**
     * Only the plane constructor fills the three planes, and i420DataY is also public, so any
     * caller can reassign it.
     */
    public ByteBuffer i420DataY;
    private ByteBuffer i420DataU;
    private ByteBuffer i420DataV;

    /**
     * Never set in this class, so it stays 0 unless a caller assigns it.
     */
    public long nativeBufferPointer = 0;

    /**
     * Byte-array form: the caller's array is kept by reference and the given bufferType is stored
     * as is.
     */
    public YLVideoFrame(byte[] data, int width, int height, BufferType bufferType) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.bufferType = bufferType;
    }

    public ByteBuffer dataU() { return i420DataU; }

    public ByteBuffer dataV() { return i420DataV; }

    public ByteBuffer dataY() {
        return i420DataY;
    }

    public BufferType getBufferType() {
        return bufferType;
    }

    public int getCameraDelay() {
        return cameraDelay;
    }

    public ColorSpace getColorSpaceFourcc() {
        return colorSpaceFourcc;
    }

    public byte[] getData() {
        return data;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public int getSarDen() {
        return sarDen;
    }

    public int getSarNum() {
        return sarNum;
    }

    public int getStrideU() {
        return strideU;
    }

    public int getStrideV() {
        return strideV;
    }

    public int getStrideY() {
        return strideY;
    }

    /**
     * getTexId and getTextureId return the same field.
     */
    public int getTexId() {
        return textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the enum's integer code, for example 1 for an I420 frame.
     */
    public int getType() {
        return bufferType.value();
    }

    public int getWidth() {
        return width;
    }

    public void setCameraDelay(int cameraDelay) {
        this.cameraDelay = cameraDelay;
    }

    public void setColorSpaceFourcc(ColorSpace colorSpaceFourcc) {
        this.colorSpaceFourcc = colorSpaceFourcc;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSarDen(int sarDen) {
        this.sarDen = sarDen;
    }

    public void setSarNum(int sarNum) {
        this.sarNum = sarNum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Plane form: the buffers are kept by reference, and the color space keeps its kColorSpaceI420
     * default.
     */
    public YLVideoFrame(
            int width,
            int height,
            ByteBuffer dataY,
            ByteBuffer dataU,
            ByteBuffer dataV,
            int strideY,
            int strideU,
            int strideV,
            int rotation,
            int sarNum,
            int sarDen
    ) {
        this.width = width;
        this.height = height;
        this.bufferType = BufferType.TYPE_I420;
        this.strideY = strideY;
        this.strideU = strideU;
        this.strideV = strideV;
        this.i420DataY = dataY;
        this.i420DataU = dataU;
        this.i420DataV = dataV;
        this.rotation = rotation;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    /**
     * Texture form: data and the planes stay null, so getData and dataY return null for these
     * frames.
     */
    public YLVideoFrame(
            int width,
            int height,
            int textureId
    ) {
        this.width = width;
        this.height = height;
        this.textureId = textureId;
        this.bufferType = BufferType.TYPE_TEXTURE;
    }
}
