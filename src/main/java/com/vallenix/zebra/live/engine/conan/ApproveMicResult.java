/*
 * Carries targetUserEntry, opUserEntry and a result code under type id 50205, converting through
 * UserDatasProto.ApproveMicResultProto. The entries are optional and converted by UserEntry
 * itself, while result is a plain int copied on every conversion; toString prints all three.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApproveMicResult implements IUserData {

    public UserEntry targetUserEntry;

    public UserEntry opUserEntry;

    // 请求结果
    public int result;

    public ApproveMicResult() {
    }

    @Override
    public int getType() {
        return 50205;
    }

    /**
     * Entries are replaced only when present, so a reused instance keeps its earlier ones, but
     * result is always overwritten and takes the proto default when absent. For example, a proto
     * holding only result 2 leaves both entries untouched and sets result to 2.
     */
    public IUserData fromProto(final UserDatasProto.ApproveMicResultProto proto) {
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        result = proto.getResult();
        return this;
    }

    /**
     * Leaves out null entries but always sets result, even when it is 0.
     */
    public UserDatasProto.ApproveMicResultProto toProto() {
        UserDatasProto.ApproveMicResultProto.Builder builder = UserDatasProto.ApproveMicResultProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        builder.setResult(result);
        return builder.build();
    }

    /**
     * Malformed bytes yield null; other stream errors throw.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.ApproveMicResultProto proto = UserDatasProto.ApproveMicResultProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Returns the encoded size of the proto just written.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.ApproveMicResultProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ApproveMicResult{");
        sb.append("targetUserEntry=").append(targetUserEntry);
        sb.append(", opUserEntry=").append(opUserEntry);
        sb.append(", result=").append(result);
        sb.append('}');
        return sb.toString();
    }
}
