/*
 * Describes the teacher in a sell room, with an id, stream info and camera and video flags, and
 * converts it to and from TeacherInfoProto. parse reads a whole message and fills the fields via
 * fromProto. serialize builds the message through toProto, writes it and returns its size.
 * streamInfo must be non-null before toProto runs, since it is dereferenced there without a check.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.StreamInfo;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeacherInfo implements IUserData {

    public int teacherId;
    public StreamInfo streamInfo;
    public boolean cameraAvailable;
    public boolean videoSending;

    @Override
    public int getType() {
        return 90013;
    }


    public IUserData fromProto(final UserDatasProto.TeacherInfoProto proto) {
        if (proto.hasStreamInfo()) {
            streamInfo = new StreamInfo();
            streamInfo.fromProto(proto.getStreamInfo());
        }
        // teacherId is overwritten only when present, so a missing id keeps its earlier value, 0
        // on a new object. The two flags below are always assigned and fall back to false when
        // absent.
        if (proto.hasTeacherId()) {
            teacherId = proto.getTeacherId();
        }
        cameraAvailable = proto.getCameraAvailable();
        videoSending = proto.getVideoSending();
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.TeacherInfoProto proto = UserDatasProto.TeacherInfoProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes give null instead of an exception; other I/O failures still throw.
            return null;
        }
    }

    @Override
    public String toString() {
        return "TeacherInfo{" +
                "teacherId=" + teacherId +
                ", streamInfo=" + streamInfo +
                ", cameraAvailable=" + cameraAvailable +
                ", videoSending=" + videoSending +
                '}';
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        final UserDatasProto.TeacherInfoProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public UserDatasProto.TeacherInfoProto toProto() {
        final UserDatasProto.TeacherInfoProto.Builder builder = UserDatasProto.TeacherInfoProto.newBuilder();
        // The stream info message comes from the shared userdata package, not the sell one.
        builder.setStreamInfo(streamInfo.toProto());
        // teacherId is always written, so after a round trip hasTeacherId reports true even when
        // the id is 0.
        builder.setTeacherId(teacherId);
        builder.setCameraAvailable(cameraAvailable);
        builder.setVideoSending(videoSending);
        return builder.build();
    }
}
