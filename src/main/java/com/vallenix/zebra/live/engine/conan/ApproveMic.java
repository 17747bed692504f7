/*
 * Carries two optional user entries, targetUserEntry and opUserEntry, as user data with type id
 * 50204, converted to and from UserDatasProto.ApproveMicProto. Each entry goes through UserEntry's
 * own toProto and fromProto.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApproveMic implements IUserData {

    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;

    public ApproveMic() {
    }

    @Override
    public int getType() {
        return 50204;
    }

    /**
     * Each entry is rebuilt only if the proto has it. An absent entry leaves the field as it was,
     * which is null on a fresh instance.
     */
    public IUserData fromProto(final UserDatasProto.ApproveMicProto proto) {
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        return this;
    }

    /**
     * Null entries are simply left out, so an object with neither entry set encodes as an empty
     * message.
     */
    public UserDatasProto.ApproveMicProto toProto() {
        UserDatasProto.ApproveMicProto.Builder builder = UserDatasProto.ApproveMicProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        return builder.build();
    }

    /**
     * Returns null for a payload that is not a valid ApproveMicProto.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.ApproveMicProto proto = UserDatasProto.ApproveMicProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.ApproveMicProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

}
