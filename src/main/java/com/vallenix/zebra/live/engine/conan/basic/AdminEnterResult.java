/*
 * Reads and writes the admin enter answer as user data: a result code plus an optional room, which
 * is delegated to the basic RoomInfo in both directions.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 30022: the answer to the admin's entering the room, with the room's info.
 */
public class AdminEnterResult implements IUserData {
    public RoomInfo roomInfo;
    public int result;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public int getType() {
        return 30022;
    }

    public AdminEnterResult fromProto(UserDatasProto.AdminEnterResultProto proto) {
        // An absent room becomes null, so a reused instance keeps no earlier room.
        roomInfo = proto.hasRoomInfo() ? new RoomInfo().fromProto(proto.getRoomInfo()) : null;
        result = proto.getResult();
        return this;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.AdminEnterResultProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        // There is no toProto here; serialize assembles the message itself and hands over
        // RoomInfo's builder, which the protobuf setter builds into the nested message.
        UserDatasProto.AdminEnterResultProto.Builder builder = UserDatasProto.AdminEnterResultProto.newBuilder().setResult(result);
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toBuilder());
        }
        UserDatasProto.AdminEnterResultProto proto = builder.build();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
