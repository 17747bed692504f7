/*
 * Pairs a user id with a nickname and converts the pair to and from UserEntryProto. parse reads a
 * full message from the stream and copies both fields through fromProto. toProto and serialize
 * write them back, and serialize returns the size of the written message. Constructors and setters
 * fill the public fields directly.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UserEntry implements IUserData {
    public int userId;
    public String nickname;

    public UserEntry() {
    }

    public UserEntry(final int userId, final String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }

    public UserEntry(final int userId, final String nickname, final int avatarId, final String avatarUrl) {
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    public int getType() {
        return 50000;
    }

    public IUserData fromProto(final UserDatasProto.UserEntryProto proto) {
        // Both fields are copied unconditionally, so absent values take the protobuf defaults
        // instead of keeping earlier ones.
        userId = proto.getUserId();
        nickname = proto.getNickname();
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.UserEntryProto proto = UserDatasProto.UserEntryProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Returns null for malformed input; other IOExceptions propagate.
            return null;
        }
    }

    @Override
    public String toString() {
        return "UserEntry{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                '}';
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        final UserDatasProto.UserEntryProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public UserDatasProto.UserEntryProto toProto() {
        UserDatasProto.UserEntryProto.Builder builder = UserDatasProto.UserEntryProto.newBuilder().setUserId(userId);
        // Protobuf string setters reject null with a NullPointerException, so a null nickname is
        // left unset instead.
        if (nickname != null) {
            builder.setNickname(nickname);
        }
        return builder.build();
    }
}
