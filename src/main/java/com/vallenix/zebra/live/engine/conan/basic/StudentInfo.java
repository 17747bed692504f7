/*
 * Moves one student's id, nickname, online and camera flags, team and stream between a plain
 * object and StudentInfoProto, and reads or writes that message on a stream. The stream part is
 * delegated to StreamInfo.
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
 * User data 30005: a student, the team, whether online and whether the camera is on and sending.
 */
public class StudentInfo implements IUserData {
    public int studentId;
    public String nickname;
    public boolean online;
    public boolean cameraAvailable;
    public boolean videoSending;
    public StreamInfo streamInfo;
    public int teamId;

    @Override
    public int getType() {
        return 30005;
    }

    /**
     * Every field is overwritten, so no value from an earlier parse remains.
     */
    public StudentInfo fromProto(UserDatasProto.StudentInfoProto proto) {
        studentId = proto.getStudentId();
        // hasNickname keeps an absent nickname null here, and toProto leaves a null one out, so
        // null survives a round trip.
        nickname = proto.hasNickname() ? proto.getNickname() : null;
        online = proto.getOnline();
        cameraAvailable = proto.getCameraAvailable();
        videoSending = proto.getVideoSending();
        teamId = proto.getTeamId();
        // No stream in the message gives null instead of a default StreamInfo.
        streamInfo = proto.hasStreamInfo() ? new StreamInfo().fromProto(proto.getStreamInfo()) : null;
        return this;
    }

    public UserDatasProto.StudentInfoProto toProto() {
        // The flags and ids are always written, even when they are false or 0.
        UserDatasProto.StudentInfoProto.Builder builder = UserDatasProto.StudentInfoProto.newBuilder()
                .setStudentId(studentId).setOnline(online).setCameraAvailable(cameraAvailable)
                .setVideoSending(videoSending).setTeamId(teamId);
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
        // Only a malformed message gives null; other stream errors propagate.
        try {
            return fromProto(UserDatasProto.StudentInfoProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.StudentInfoProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public String toString() {
        // nickname, teamId and streamInfo are left out of this text.
        return "StudentInfo{studentId=" + studentId + ", online=" + online + ", cameraAvailable=" + cameraAvailable
                + ", videoSending=" + videoSending + '}';
    }
}
