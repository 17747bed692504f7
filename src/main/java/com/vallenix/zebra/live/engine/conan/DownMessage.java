/*
 * Carries a business number, a code and a text payload, exchanged as a DownMessageProto whose data
 * field holds bytes. fromProto keeps both the raw bytes and their UTF-8 text, while toProto
 * encodes from the text, so the string field is what gets written. Unlike the other records here,
 * its type code is 0.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.tv.CustomDataProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownMessage implements IUserData {
    public int business;
    public int code;
    public String data;
    public ByteString byteString;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            CustomDataProto.DownMessageProto proto = CustomDataProto.DownMessageProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        CustomDataProto.DownMessageProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(CustomDataProto.DownMessageProto proto) {
        business = proto.getBusiness();
        code = proto.getCode();
        // The raw bytes are kept next to the decoded text, because bytes that are not valid UTF-8
        // decode with replacement characters and only byteString still holds them exactly.
        byteString = proto.getData();
        data = byteString.toStringUtf8();
        return this;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Changes only the text, so byteString still holds the bytes from the last parse.
     */
    public void setData(String data) {
        this.data = data;
    }

    public int getBusiness() {
        return business;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public CustomDataProto.DownMessageProto toProto() {
        CustomDataProto.DownMessageProto.Builder builder = CustomDataProto.DownMessageProto.newBuilder();
        builder.setBusiness(business);
        builder.setCode(code);
        // Encodes from data and not from byteString, so data must be non-null before toProto or
        // serialize is called.
        builder.setData(ByteString.copyFromUtf8(data));
        return builder.build();
    }

    @Override
    public String toString() {
        return "DownMessage{" +
                "business=" + business +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
