package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sell-room entry reply holding a room snapshot and this student's own state. Either part may be
 * absent.
 */
public class StudentEnterResult implements IUserData {
    private RoomInfo roomInfo;
    private StudentState studentState;

    @Override
    public int getType() {
        return 90000;
    }

    /**
     * Fills this instance in place and returns it. A sub-message missing from proto leaves the
     * matching field as it was; it is not reset to null.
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
        // Malformed bytes give null instead of an exception. InvalidProtocolBufferException is an
        // IOException subclass, so other stream errors still propagate.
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
        // Equals the number of bytes writeTo just wrote.
        return proto.getSerializedSize();
    }

    public void setRoomInfo(final RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setStudentState(final StudentState studentState) {
        this.studentState = studentState;
    }

    public UserDatasProto.StudentEnterResultProto toProto() {
        // Follows the generated setters. A null field is left out and its has-bit stays clear, so
        // parsing the result back leaves that field null.
        final UserDatasProto.StudentEnterResultProto.Builder builder = UserDatasProto.StudentEnterResultProto.newBuilder();
        if (roomInfo != null) {
            final UserDatasProto.RoomInfoProto roomInfoProto = roomInfo.toProto();
            final SingleFieldBuilder<UserDatasProto.RoomInfoProto, UserDatasProto.RoomInfoProto.Builder, UserDatasProto.RoomInfoProtoOrBuilder> roomInfoBuilder = builder.roomInfoBuilder_;
            if (roomInfoBuilder == null) {
                if (roomInfoProto == null) {
                    throw new NullPointerException();
                }
                builder.roomInfo_ = roomInfoProto;
                builder.onChanged();
            } else {
                roomInfoBuilder.setMessage(roomInfoProto);
            }
            // Bit 1 is the has-bit for room info; bit 2 below is for student state.
            builder.bitField0_ |= 1;
        }
        if (studentState != null) {
            final UserDatasProto.StudentStateProto studentStateProto = studentState.toProto();
            final SingleFieldBuilder<UserDatasProto.StudentStateProto, UserDatasProto.StudentStateProto.Builder, UserDatasProto.StudentStateProtoOrBuilder> studentStateBuilder = builder.studentStateBuilder_;
            if (studentStateBuilder == null) {
                if (studentStateProto == null) {
                    throw new NullPointerException();
                }
                builder.studentState_ = studentStateProto;
                builder.onChanged();
            } else {
                studentStateBuilder.setMessage(studentStateProto);
            }
            builder.bitField0_ |= 2;
        }
        // buildPartial skips the required-field check, so it is done here. A missing required
        // field throws UninitializedMessageException.
        final UserDatasProto.StudentEnterResultProto result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public StudentState getStudentState() {
        return studentState;
    }
}
