/*
 * Pairs the flag from AllBan with a result code under type id 50006, using
 * UserDatasProto.AllBanResultProto as the wire form. Both fields are copied on every conversion,
 * so fromProto never keeps earlier values.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AllBanResult implements IUserData {

    public boolean allBan;

    // 请求结果
    public int result;

    public AllBanResult() {
    }

    @Override
    public int getType() {
        return 50006;
    }

    public IUserData fromProto(final UserDatasProto.AllBanResultProto proto) {
        allBan = proto.getAllBan();
        result = proto.getResult();
        return this;
    }

    public UserDatasProto.AllBanResultProto toProto() {
        UserDatasProto.AllBanResultProto.Builder builder = UserDatasProto.AllBanResultProto.newBuilder();
        builder.setAllBan(allBan);
        builder.setResult(result);
        return builder.build();
    }

    /**
     * Malformed input gives null rather than an exception, while real stream failures still throw
     * IOException.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.AllBanResultProto proto = UserDatasProto.AllBanResultProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Writes the proto built by toProto and returns its encoded size, the same count of bytes put
     * on the stream.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.AllBanResultProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

}
