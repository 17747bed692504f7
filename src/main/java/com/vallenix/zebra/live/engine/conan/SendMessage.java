/*
 * A chat message as user data type 142, listed in both the lecture and sell wire maps. fromProto
 * fills userId, nickname, content and sendRole. isMy is neither read from nor written to the
 * proto, so a parsed message keeps false until code sets it. toProto skips null text fields
 * because protobuf setters reject null, and parse turns a bad proto into null.
 */
package com.vallenix.zebra.live.engine.conan;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A chat message in the lecture room. isMy marks one that this user sent; it is not sent.
 */
public class SendMessage implements IUserData {
    public int userId;
    public String nickname;
    public String content;
    public int sendRole;
    public boolean isMy;

    @Override
    public int getType() {
        return 142;
    }

    /**
     * Declared to return IUserData, not SendMessage, so a caller that wants the fields must cast
     * the result.
     */
    public IUserData fromProto(UserDatasProto.SendMessageProto proto) {
        userId = proto.getUserId();
        nickname = proto.getNickname();
        content = proto.getContent();
        sendRole = proto.getSendRole();
        return this;
    }

    public UserDatasProto.SendMessageProto toProto() {
        UserDatasProto.SendMessageProto.Builder builder = UserDatasProto.SendMessageProto.newBuilder()
                .setUserId(userId).setSendRole(sendRole);
        if (nickname != null) {
            builder.setNickname(nickname);
        }
        if (content != null) {
            builder.setContent(content);
        }
        return builder.build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.SendMessageProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.SendMessageProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public String toString() {
        // Leaves out sendRole and isMy.
        return "SendMessage{userId=" + userId + ", nickname='" + nickname + "', content='" + content + "'}";
    }
}
