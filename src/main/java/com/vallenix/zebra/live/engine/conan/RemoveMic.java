/*
 * A request message carrying only the id of a target user, converted to and from RemoveMicProto.
 * parse returns null when the bytes are not a valid message, and serialize writes the proto and
 * returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RemoveMic implements IUserData {
    // 踢下麦 请求协议
    // type 50214

    public int targetUserId;

    /**
     * Returns this so parse can pass back the filled object; an absent id reads as the proto
     * default.
     */
    public IUserData fromProto(UserDatasProto.RemoveMicProto input) {
        this.targetUserId = input.getTargetUserId();
        return this;
    }

    @Override
    public int getType() {
        return 50214;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.RemoveMicProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.RemoveMicProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    /**
     * The id is written on every call, including when it is 0.
     */
    public UserDatasProto.RemoveMicProto toProto() {
        UserDatasProto.RemoveMicProto.Builder builder = UserDatasProto.RemoveMicProto.newBuilder();
        builder.setTargetUserId(this.targetUserId);
        return builder.build();
    }
}
