/*
 * Carries a system chat message as user data type 10000, moving between the public fields and a
 * SystemMessageProto. parse reads a proto from the stream and fills this same instance through
 * fromProto, giving null when the bytes are not a valid proto; serialize builds the proto from the
 * fields, writes it and returns its byte size.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 10000: a message of the system shown in the room's chat.
 */
public class SystemMessage implements IUserData {
    public int messageType;
    public String content;

    /**
     * The chat shows the content under this name.
     */
    public String getMessage() {
        return content;
    }

    @Override
    public int getType() {
        return 10000;
    }

    public SystemMessage fromProto(UserDatasProto.SystemMessageProto proto) {
        messageType = proto.getType();
        content = proto.getContent();
        return this;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.SystemMessageProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.SystemMessageProto.Builder builder = UserDatasProto.SystemMessageProto.newBuilder().setType(messageType);
        // Protobuf builders reject a null string, so a null content is left unset and the other
        // side reads the proto's default instead.
        if (content != null) {
            builder.setContent(content);
        }
        UserDatasProto.SystemMessageProto proto = builder.build();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
