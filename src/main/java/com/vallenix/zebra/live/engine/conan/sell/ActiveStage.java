/*
 * Carries the index of the sale broadcast's new stage and an activeTime, as user data type 90010.
 * toProto and fromProto convert to and from the sell package's ActiveStageProto, not the conan
 * one; parse gives null for an invalid proto and serialize writes the proto and returns its byte
 * size.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The teacher moved the sale broadcast to the stage at stageIndex.
 */
public class ActiveStage implements IUserData {
    public int stageIndex;
    public long activeTime;

    @Override
    public int getType() {
        return 90010;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    /**
     * Declared to return IUserData rather than ActiveStage, so callers get this same instance but
     * must cast to reach its fields.
     */
    public IUserData fromProto(UserDatasProto.ActiveStageProto proto) {
        stageIndex = proto.getStageIndex();
        activeTime = proto.getActiveTime();
        return this;
    }

    public UserDatasProto.ActiveStageProto toProto() {
        return UserDatasProto.ActiveStageProto.newBuilder().setStageIndex(stageIndex).setActiveTime(activeTime).build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.ActiveStageProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.ActiveStageProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
