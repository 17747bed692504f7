/*
 * Wraps a room state and a reset flag as user data, building the room through the basic RoomInfo
 * and nesting its builder when the snapshot is written.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 30021: the room's whole state at a point of a replay, from which a seek rebuilds it.
 */
public class RoomSnapshot implements IUserData {
    public RoomInfo roomInfo;
    public boolean reset;

    public boolean isReset() {
        return reset;
    }

    @Override
    public int getType() {
        return 30021;
    }

    public RoomSnapshot fromProto(UserDatasProto.RoomSnapshotProto proto) {
        // An absent room becomes null rather than keeping an earlier one.
        roomInfo = proto.hasRoomInfo() ? new RoomInfo().fromProto(proto.getRoomInfo()) : null;
        reset = proto.getReset();
        return this;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            // Only a malformed message yields null; other read errors propagate.
            return fromProto(UserDatasProto.RoomSnapshotProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        // No toProto exists here, so the message is assembled inline: a null room is left out and
        // the reset flag is always written.
        UserDatasProto.RoomSnapshotProto.Builder builder = UserDatasProto.RoomSnapshotProto.newBuilder().setReset(reset);
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toBuilder());
        }
        UserDatasProto.RoomSnapshotProto proto = builder.build();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
