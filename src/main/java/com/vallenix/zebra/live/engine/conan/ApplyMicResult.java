/*
 * Carries a single result code under type id 50203, converting it through
 * UserDatasProto.ApplyMicResultProto with toProto and fromProto. serialize and parse wrap those
 * conversions with stream IO.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApplyMicResult implements IUserData {

    // 请求结果
    public int result;

    public ApplyMicResult() {
    }

    @Override
    public int getType() {
        return 50203;
    }

    /**
     * Always overwrites result, so a payload without it takes the proto default.
     */
    public IUserData fromProto(final UserDatasProto.ApplyMicResultProto proto) {
        result = proto.getResult();
        return this;
    }

    public UserDatasProto.ApplyMicResultProto toProto() {
        UserDatasProto.ApplyMicResultProto.Builder builder = UserDatasProto.ApplyMicResultProto.newBuilder();
        builder.setResult(result);
        return builder.build();
    }

    /**
     * Decoding failures give null instead of an exception; the stream is read to its end.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.ApplyMicResultProto proto = UserDatasProto.ApplyMicResultProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Returns the proto's encoded size, equal to the bytes written.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.ApplyMicResultProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ApplyMicResult{");
        sb.append("result=").append(result);
        sb.append('}');
        return sb.toString();
    }
}
