/*
 * Carries one integer, micType, and converts it to and from an OpenMicQueueProto. parse decodes a
 * message and copies the value into this instance. serialize writes the message built by toProto
 * and reports its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OpenMicQueue implements IUserData {

    public int micType;

    public OpenMicQueue() {

    }

    @Override
    public int getType() {
        return 50200;
    }

    @Override
    public int serialize(OutputStream outStream) throws IOException {
        UserDatasProto.OpenMicQueueProto proto = toProto();
        proto.writeTo(outStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inStream) throws IOException {
        UserDatasProto.OpenMicQueueProto proto = null;
        // Malformed input returns null. Other read errors from the stream still surface as
        // IOException.
        try {
            proto = UserDatasProto.OpenMicQueueProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }


    public UserDatasProto.OpenMicQueueProto toProto() {
        return UserDatasProto.OpenMicQueueProto.newBuilder().setMicType(this.micType).build();
    }

    /**
     * Overwrites micType and returns this same instance rather than a new one.
     */
    public IUserData fromProto(UserDatasProto.OpenMicQueueProto proto) {
        this.micType = proto.getMicType();
        return this;
    }
}
