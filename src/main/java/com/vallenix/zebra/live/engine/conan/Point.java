/*
 * One stroke point converted to and from PointProto. fromProto overwrites all three fields and
 * returns this, so it chains after new Point(). toBuilder returns an unbuilt builder rather than a
 * finished message.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.UserDatasProto;

/**
 * One point of a real-time stroke, with the pen width there.
 */
public class Point {
    private float x;
    private float y;
    private float width;

    public Point fromProto(UserDatasProto.PointProto proto) {
        x = proto.getX();
        y = proto.getY();
        width = proto.getWidth();
        return this;
    }

    /**
     * Returns the builder, so a caller can still change it or add it to a repeated field before
     * build().
     */
    public UserDatasProto.PointProto.Builder toBuilder() {
        return UserDatasProto.PointProto.newBuilder().setX(x).setY(y).setWidth(width);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
