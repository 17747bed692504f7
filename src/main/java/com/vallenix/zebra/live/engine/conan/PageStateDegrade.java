/*
 * Carries a degrade flag and a message for a page and converts them to and from
 * PageStateDegradeProto; PageState builds one only when its proto has a degrade field. parse fills
 * this object from a stream and returns null for bytes that are not a valid message, and serialize
 * writes the proto and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PageStateDegrade implements IUserData {
    /**
     * A fresh object has degrade false and message null until fromProto or a direct assignment
     * fills them.
     */
    public boolean degrade;
    public String message;

    /**
     * Copies both fields as they stand and returns this, so parse can hand back the same object it
     * was called on; degrade reads as false when the field is unset.
     */
    public IUserData fromProto(UserDatasProto.PageStateDegradeProto input) {
        this.degrade = input.getDegrade();
        this.message = input.getMessage();
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.PageStateDegradeProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.PageStateDegradeProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public UserDatasProto.PageStateDegradeProto toProto() {
        UserDatasProto.PageStateDegradeProto.Builder builder = UserDatasProto.PageStateDegradeProto.newBuilder();
        builder.setDegrade(this.degrade);
        // A protobuf string setter throws NullPointerException on null, so message is only set
        // when it is not null. fromProto gives an empty string for an unset field.
        if (this.message != null) {
            builder.setMessage(this.message);
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "PageStateDegrade{" +
                "degrade=" + degrade +
                ", message='" + message + '\'' +
                '}';
    }
}
