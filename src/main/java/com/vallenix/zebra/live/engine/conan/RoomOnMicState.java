/*
 * Who holds the mic, as user data 50212, converted to and from RoomOnMicStateProto. The user is
 * optional. fromProto resets onMicUser and builds a UserEntry only when the proto has one, and
 * toProto sets the entry only when onMicUser is set. An empty mic therefore stays empty across a
 * round trip.
 */
package com.vallenix.zebra.live.engine.conan;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 50212: who is on the mic (none when onMicUser is null), by which kind of mic, since when.
 */
public class RoomOnMicState implements IUserData {
    public UserEntry onMicUser;
    public int micType;
    public long startTime;

    /**
     * Returns 0 when onMicUser is null, so callers comparing user ids need no null check.
     */
    public int getOnMicUserId() {
        return onMicUser == null ? 0 : onMicUser.userId;
    }

    @Override
    public int getType() {
        return 50212;
    }

    public RoomOnMicState fromProto(UserDatasProto.RoomOnMicStateProto proto) {
        // Reset first because the same instance can be refilled. Without it, a message with no
        // entry would keep the previous user.
        onMicUser = null;
        if (proto.hasUserEntry()) {
            onMicUser = new UserEntry();
            onMicUser.fromProto(proto.getUserEntry());
        }
        micType = proto.getMicType();
        startTime = proto.getStartTime();
        return this;
    }

    public UserDatasProto.RoomOnMicStateProto toProto() {
        UserDatasProto.RoomOnMicStateProto.Builder builder = UserDatasProto.RoomOnMicStateProto.newBuilder()
                .setMicType(micType).setStartTime(startTime);
        // A null user leaves the field unset, which hasUserEntry reads back as false.
        if (onMicUser != null) {
            builder.setUserEntry(onMicUser.toProto());
        }
        return builder.build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.RoomOnMicStateProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.RoomOnMicStateProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
