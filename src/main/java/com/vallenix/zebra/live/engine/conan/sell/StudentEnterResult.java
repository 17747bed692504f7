/*
 * Carries the result of a student entering a room in the sell variant: an optional room info and
 * an optional student state, each converted to and from its protobuf message. parse reads a whole
 * StudentEnterResultProto from the stream and fills the fields through fromProto. serialize goes
 * the other way through toProto and writes the built message. A field absent on the wire stays
 * null, and a null field is left out of the output, so presence survives a round trip.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StudentEnterResult implements IUserData {
    private RoomInfo roomInfo;
    private StudentState studentState;

    @Override
    public int getType() {
        // Type code reported through IUserData; the tv StudentEnterResult returns 60001 instead,
        // so the two are told apart by this value.
        return 90000;
    }

    /**
     * Builds nested objects only for submessages the proto marks present, so on a fresh instance a
     * missing one stays null. Returns this so parse can hand back the filled object.
     */
    private IUserData fromProto(final UserDatasProto.StudentEnterResultProto proto) {
        if (proto.hasRoomInfo()) {
            roomInfo = new RoomInfo();
            roomInfo.fromProto(proto.getRoomInfo());
        }
        if (proto.hasStudentState()) {
            studentState = new StudentState();
            studentState.fromProto(proto.getStudentState());
        }
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.StudentEnterResultProto proto =
                    UserDatasProto.StudentEnterResultProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "StudentEnterResult{" +
                "roomInfo=" + roomInfo +
                ", studentState=" + studentState +
                '}';
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        final UserDatasProto.StudentEnterResultProto proto = toProto();
        proto.writeTo(out);
        // Byte count of the message just written, taken from the same built proto.
        return proto.getSerializedSize();
    }

    public void setRoomInfo(final RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setStudentState(final StudentState studentState) {
        this.studentState = studentState;
    }

    public UserDatasProto.StudentEnterResultProto toProto() {
        final UserDatasProto.StudentEnterResultProto.Builder builder = UserDatasProto.StudentEnterResultProto.newBuilder();
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toProto());
        }
        if (studentState != null) {
            builder.setStudentState(studentState.toProto());
        }
        return builder.build();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public StudentState getStudentState() {
        return studentState;
    }
}
