/*
 * The reply to a RemoveMic request: an optional entry for the target user and an integer result,
 * converted to and from RemoveMicResultProto. parse returns null on malformed bytes, and serialize
 * writes the proto and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RemoveMicResult implements IUserData {
    // 踢下麦 请求结果
    // type 50215

    public UserEntry targetUserEntry;
    public int result;

    public IUserData fromProto(UserDatasProto.RemoveMicResultProto input) {
        // The entry is created only when the proto has one, so it stays null otherwise and callers
        // must check it before use.
        if (input.hasTargetUserEntry()) {
            this.targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(input.getTargetUserEntry());
        }
        this.result = input.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 50215;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.RemoveMicResultProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.RemoveMicResultProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public UserDatasProto.RemoveMicResultProto toProto() {
        UserDatasProto.RemoveMicResultProto.Builder builder = UserDatasProto.RemoveMicResultProto.newBuilder();
        // A null entry is left out of the message, so a reader sees hasTargetUserEntry as false
        // and the entry comes back as null again.
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        // The result is written on every call, whether or not an entry is present.
        builder.setResult(this.result);
        return builder.build();
    }
}
