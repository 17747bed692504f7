/*
 * Carries the same stage index and activation time as ActiveStage plus a result code, exchanged as
 * UserDatasProto.ActiveStageResultProto under type id 30014. toProto and fromProto copy all three
 * fields every time, so a field missing from the input reads as the proto default instead of
 * keeping the old value.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActiveStageResult implements IUserData {

    public int stageIndex;

    public long activeTime;

    // 请求结果
    public int result;

    public ActiveStageResult() {
    }

    @Override
    public int getType() {
        return 30014;
    }

    public IUserData fromProto(final UserDatasProto.ActiveStageResultProto proto) {
        stageIndex = proto.getStageIndex();
        activeTime = proto.getActiveTime();
        result = proto.getResult();
        return this;
    }

    public UserDatasProto.ActiveStageResultProto toProto() {
        UserDatasProto.ActiveStageResultProto.Builder builder = UserDatasProto.ActiveStageResultProto.newBuilder();
        builder.setStageIndex(stageIndex);
        builder.setActiveTime(activeTime);
        builder.setResult(result);
        return builder.build();
    }

    /**
     * A malformed payload yields null, so callers must check the return value before using it.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.ActiveStageResultProto proto = UserDatasProto.ActiveStageResultProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Returns the encoded size, which matches the bytes written.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.ActiveStageResultProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
