/*
 * Holds the teacher's presence as user data type 30004: id, nickname, online, camera and
 * video-sending flags and an optional StreamInfo. fromProto and toProto convert between these
 * fields and a TeacherInfoProto, and parse and serialize wrap them for streams; parse gives null
 * on bytes that are not a valid proto. nickname and streamInfo are optional both ways: absent in
 * the proto becomes null here, and null here leaves them unset.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.StreamInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 30004: the teacher, whether online and whether the camera is on and sending.
 */
public class TeacherInfo implements IUserData {
    public int teacherId;
    public String nickname;
    public boolean online;
    public boolean cameraAvailable;
    public boolean videoSending;
    public StreamInfo streamInfo;

    @Override
    public int getType() {
        return 30004;
    }

    public TeacherInfo fromProto(UserDatasProto.TeacherInfoProto proto) {
        teacherId = proto.getTeacherId();
        // hasNickname keeps an unset nickname as null instead of the proto's default string, so
        // toProto writes it back unset and a round trip keeps the difference.
        nickname = proto.hasNickname() ? proto.getNickname() : null;
        online = proto.getOnline();
        cameraAvailable = proto.getCameraAvailable();
        videoSending = proto.getVideoSending();
        streamInfo = proto.hasStreamInfo() ? new StreamInfo().fromProto(proto.getStreamInfo()) : null;
        return this;
    }

    public UserDatasProto.TeacherInfoProto toProto() {
        UserDatasProto.TeacherInfoProto.Builder builder = UserDatasProto.TeacherInfoProto.newBuilder()
                .setTeacherId(teacherId).setOnline(online).setCameraAvailable(cameraAvailable)
                .setVideoSending(videoSending);
        if (nickname != null) {
            builder.setNickname(nickname);
        }
        if (streamInfo != null) {
            builder.setStreamInfo(streamInfo.toProto());
        }
        return builder.build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.TeacherInfoProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.TeacherInfoProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public String toString() {
        // nickname and streamInfo are left out of this text.
        return "TeacherInfo{teacherId=" + teacherId + ", online=" + online + ", cameraAvailable=" + cameraAvailable
                + ", videoSending=" + videoSending + '}';
    }
}
