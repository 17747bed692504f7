/*
 * Carries a member's id, nickname, role and team between a plain object and a UserEntryProto, and
 * reads or writes that message on a stream as user data. fromProto overwrites every field and
 * returns this, typed as IUserData, so callers that need the entry itself keep their own
 * reference.
 */
package com.vallenix.zebra.live.engine.conan;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A room member as the lecture messages name one.
 */
public class UserEntry implements IUserData {
    public int userId;
    public String nickname;
    public int role;
    public int teamId;

    public UserEntry() {
    }

    /**
     * Leaves role and teamId at 0.
     */
    public UserEntry(int userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int getType() {
        return 50000;
    }

    public IUserData fromProto(UserDatasProto.UserEntryProto proto) {
        userId = proto.getUserId();
        nickname = proto.getNickname();
        role = proto.getRole();
        teamId = proto.getTeamId();
        return this;
    }

    public UserDatasProto.UserEntryProto toProto() {
        UserDatasProto.UserEntryProto.Builder builder = UserDatasProto.UserEntryProto.newBuilder()
                .setUserId(userId).setRole(role).setTeamId(teamId);
        // A null nickname is left out of the message, so reading it back yields the proto's
        // default rather than null.
        if (nickname != null) {
            builder.setNickname(nickname);
        }
        return builder.build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        // Only malformed input becomes null; other stream errors propagate.
        try {
            return fromProto(UserDatasProto.UserEntryProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.UserEntryProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public String toString() {
        // teamId is not part of this text.
        return "UserEntry{userId=" + userId + ", nickname='" + nickname + "', role=" + role + '}';
    }
}
