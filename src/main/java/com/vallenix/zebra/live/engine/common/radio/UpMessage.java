/*
 * Holds one upstream message (business and code numbers, a byte payload, a type and an optional
 * route) and converts it to and from RadioUpMessageProto.UpMessageProto. Callers fill it through
 * the Builder, through forChat, or by setting the public fields. serialize then writes the proto
 * to a stream, and parse reads one back through fromProto.
 */
package com.vallenix.zebra.live.engine.common.radio;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.SendMessage;
import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上行消息
 */
public class UpMessage implements IUserData {
    // 业务标志
    public int business;

    // 代码标志
    public int code;

    // 消息数据，如序列化后的 SendMessage
    public byte[] data;

    // 消息类型
    public RadioUpMessageProto.UpMessageProto.UpMessageType type = RadioUpMessageProto.UpMessageProto.UpMessageType.CLIENT;

    // 标注消息发送的路由
    public RadioUpMessageProto.Route route;

    /**
     * Every setter changes one shared instance, and build returns that same object, so a setter
     * called after build still changes the message already handed out. setData and setSendMessage
     * both write data, and the later call wins.
     */
    public static class Builder {
        private final UpMessage inner = new UpMessage();
        public Builder setBusiness(int business) {
            inner.business = business;
            return this;
        }

        public Builder setCode(int code) {
            inner.code = code;
            return this;
        }

        public Builder setData(byte[] data) {
            inner.data = data;
            return this;
        }

        public Builder setRoute(RadioUpMessageProto.Route route) {
            inner.route = route;
            return this;
        }

        /**
         * Serializes the SendMessage into memory and stores the bytes as data; if serialize throws
         * an IOException, data is left unchanged.
         */
        public Builder setSendMessage(SendMessage sendMessage) throws IOException {
            ByteArrayOutputStream bis = new ByteArrayOutputStream();
            sendMessage.serialize(bis);
            inner.data = bis.toByteArray();
            return this;
        }

        public Builder setType(RadioUpMessageProto.UpMessageProto.UpMessageType type) {
            inner.type = type;
            return this;
        }

        public UpMessage build() {
            return inner;
        }
    }

    /**
     * Builds a CLIENT message with business and code both 1 and the SendMessage's bytes as its
     * payload; route stays null, so serialize leaves it out.
     */
    public static UpMessage forChat(SendMessage message) throws IOException {
        UpMessage message1 = new UpMessage();
        message1.business = 1;
        message1.code = 1;
        ByteArrayOutputStream bis = new ByteArrayOutputStream();
        message.serialize(bis);
        message1.data = bis.toByteArray();
        message1.type = RadioUpMessageProto.UpMessageProto.UpMessageType.CLIENT;
        return message1;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * An absent data field resets data to null, but an absent type or route keeps the value
     * already held, e.g. the default CLIENT on a new instance.
     */
    public IUserData fromProto(RadioUpMessageProto.UpMessageProto proto) {
        this.business = proto.getBusiness();
        this.code = proto.getCode();
        if (proto.hasData()) {
            this.data = proto.getData().toByteArray();
        } else {
            this.data = null;
        }
        if (proto.hasType()) {
            this.type = proto.getType();
        }
        if (proto.hasRoute()) {
            this.route = proto.getRoute();
        }
        return this;
    }

    /**
     * Null fields are left out of the proto; the returned count is the encoded size, which equals
     * the bytes written.
     */
    @Override
    public int serialize(OutputStream stream) throws IOException {
        RadioUpMessageProto.UpMessageProto.Builder builder = RadioUpMessageProto.UpMessageProto.newBuilder();
        builder.setBusiness(business);
        builder.setCode(code);
        if (data != null) {
            builder.setData(ByteString.copyFrom(data));
        }
        if (type != null) {
            builder.setType(type);
        }
        if (route != null) {
            builder.setRoute(route);
        }
        RadioUpMessageProto.UpMessageProto proto = builder.build();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    /**
     * Reads the stream to its end as one message; malformed input throws here, unlike the conan
     * types, which return null.
     */
    @Override
    public IUserData parse(InputStream stream) throws IOException {
        RadioUpMessageProto.UpMessageProto proto = RadioUpMessageProto.UpMessageProto.parseFrom(stream);
        return fromProto(proto);
    }
}
