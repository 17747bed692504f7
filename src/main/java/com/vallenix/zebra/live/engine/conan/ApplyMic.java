/*
 * Carries an optional user entry (opUserEntry) and a mic type as user data with type id 50202,
 * converting to and from UserDatasProto.ApplyMicProto. The nested entry is converted through
 * UserEntry's own toProto and fromProto, and it is left out of the proto when null.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApplyMic implements IUserData {
    /**
     * Named values for micType. Nothing here checks that micType is one of them, so any int is
     * stored and sent as it is.
     */
    public static final int MIC_AUDIO = 1;
    public static final int MIC_VIDEO = 2;

    public UserEntry opUserEntry;
    // 1 音频 2 视频
    public int micType;

    public ApplyMic() {
    }

    @Override
    public int getType() {
        return 50202;
    }

    /**
     * opUserEntry is replaced only when the proto carries one; otherwise the existing reference
     * stays, so a reused instance keeps its earlier entry. micType is always overwritten and takes
     * the proto default when absent.
     */
    public IUserData fromProto(final UserDatasProto.ApplyMicProto proto) {
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        micType = proto.getMicType();
        return this;
    }

    public UserDatasProto.ApplyMicProto toProto() {
        UserDatasProto.ApplyMicProto.Builder builder = UserDatasProto.ApplyMicProto.newBuilder();
        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        builder.setMicType(micType);
        return builder.build();
    }

    /**
     * Returns null when the bytes are not a valid ApplyMicProto; other IOExceptions propagate.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.ApplyMicProto proto = UserDatasProto.ApplyMicProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.ApplyMicProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    public UserEntry getOpUserEntry() {
        return opUserEntry;
    }

    public void setOpUserEntry(UserEntry opUserEntry) {
        this.opUserEntry = opUserEntry;
    }

    public int getMicType() {
        return micType;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ApplyMic{");
        sb.append("opUserEntry=").append(opUserEntry);
        sb.append(", micType=").append(micType);
        sb.append('}');
        return sb.toString();
    }
}
