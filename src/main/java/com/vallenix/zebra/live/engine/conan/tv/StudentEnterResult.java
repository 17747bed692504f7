/*
 * Wraps the tv RoomInfo returned when a student enters a room. parse reads a
 * StudentEnterResultProto from the whole stream. Through fromProto it builds a RoomInfo only when
 * the message carries one; otherwise roomInfo stays null. getRoomInfo and setRoomInfo give direct
 * access to the held object.
 */
package com.vallenix.zebra.live.engine.conan.tv;

import com.vallenix.live.proto.userdata.conan.tv.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StudentEnterResult implements IUserData {
    private RoomInfo roomInfo;

    @Override
    public int getType() {
        // Type code 60001, distinct from the sell variant's 90000.
        return 60001;
    }

    private IUserData fromProto(final UserDatasProto.StudentEnterResultProto proto) {
        if (proto.hasRoomInfo()) {
            roomInfo = new RoomInfo();
            roomInfo.fromProto(proto.getRoomInfo());
        }
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.StudentEnterResultProto proto = UserDatasProto.StudentEnterResultProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input yields null; other stream failures propagate.
            return null;
        }
    }

    @Override
    public String toString() {
        return "StudentEnterResult{" +
                "roomInfo=" + roomInfo +
                '}';
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        return 0;
    }

    public void setRoomInfo(final RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
