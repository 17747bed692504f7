/*
 * Describes a live stroke apart from its points: the page it is on, the user drawing it, the pen
 * color and a stroke type, all converted to and from RealTimeStrokeHeaderProto. parse returns null
 * on malformed bytes, and serialize writes the proto and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.helper.ColorsUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RealTimeStrokeHeader implements IUserData, IRealTimeStrokeHeader {
    public int currentPageId;
    public int userId;
    /**
     * Stored as received from the proto. getPenColor converts it on every read, so toProto and
     * toString still carry the unconverted value.
     */
    public int penColor;
    /**
     * Read from and written to the proto field named type, which is separate from the message code
     * that getType returns.
     */
    public int strokeType;

    public IUserData fromProto(UserDatasProto.RealTimeStrokeHeaderProto input) {
        currentPageId = input.getCurrentPageId();
        userId = input.getUserId();
        penColor = input.getPenColor();
        strokeType = input.getType();
        return this;
    }

    /**
     * Conversion happens here rather than in fromProto, so the stored value round-trips unchanged
     * through toProto.
     */
    @Override
    public int getPenColor() {
        return ColorsUtils.convertRgbaToArgb(penColor);
    }

    @Override
    public int getStrokeType() {
        return strokeType;
    }

    @Override
    public int getType() {
        return 30017;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.RealTimeStrokeHeaderProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.RealTimeStrokeHeaderProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    /**
     * The fields are set in a different order than fromProto reads them, which has no effect
     * because each goes to its own proto field.
     */
    public UserDatasProto.RealTimeStrokeHeaderProto toProto() {
        UserDatasProto.RealTimeStrokeHeaderProto.Builder builder = UserDatasProto.RealTimeStrokeHeaderProto.newBuilder();
        builder.setCurrentPageId(this.currentPageId);
        builder.setPenColor(this.penColor);
        builder.setType(this.strokeType);
        builder.setUserId(this.userId);
        return builder.build();
    }

    @Override
    public String toString() {
        return "RealTimeStrokeHeader{" +
                "currentPageId=" + currentPageId +
                ", userId=" + userId +
                ", penColor=" + penColor +
                ", strokeType=" + strokeType +
                '}';
    }
}
