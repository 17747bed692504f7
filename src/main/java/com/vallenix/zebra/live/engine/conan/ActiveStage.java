/*
 * Carries a stage index and an activation time as user data with type id 30013, converting both
 * fields to and from UserDatasProto.ActiveStageProto. serialize builds the proto with toProto and
 * writes it, and parse reads one through fromProto. fromProto overwrites both fields, so values
 * missing from the input take the proto defaults rather than keeping the old ones.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActiveStage implements IUserData {

    public int stageIndex;

    public long activeTime;

    public ActiveStage() {
    }

    @Override
    public int getType() {
        return 30013;
    }

    public IUserData fromProto(final UserDatasProto.ActiveStageProto proto) {
        stageIndex = proto.getStageIndex();
        activeTime = proto.getActiveTime();
        return this;
    }

    public UserDatasProto.ActiveStageProto toProto() {
        UserDatasProto.ActiveStageProto.Builder builder = UserDatasProto.ActiveStageProto.newBuilder();
        builder.setStageIndex(stageIndex);
        builder.setActiveTime(activeTime);
        return builder.build();
    }

    /**
     * Returns null instead of throwing when the bytes are not a valid ActiveStageProto; other
     * IOExceptions still propagate. The stream is read to its end.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.ActiveStageProto proto = UserDatasProto.ActiveStageProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * The returned count is the encoded size of the proto, i.e. the number of bytes just written.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.ActiveStageProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ActiveStage{");
        sb.append("stageIndex=").append(stageIndex);
        sb.append(", activeTime=").append(activeTime);
        sb.append('}');
        return sb.toString();
    }
}
