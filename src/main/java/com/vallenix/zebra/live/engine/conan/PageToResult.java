/*
 * Pairs a page id with an integer result and converts both to and from PageToResultProto. parse
 * fills this object and returns it, or returns null when the bytes are not a valid message, and
 * serialize writes the proto and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PageToResult implements  IUserData {

    public int pageId;
    public int result;

    /**
     * Both fields take the proto values directly, so a field missing from the message reads as its
     * proto default.
     */
    public IUserData fromProto(UserDatasProto.PageToResultProto input) {
        this.pageId = input.getPageId();
        this.result = input.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 30020;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.PageToResultProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.PageToResultProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    /**
     * Both fields are written on every call, including when they are 0.
     */
    public UserDatasProto.PageToResultProto toProto() {
        UserDatasProto.PageToResultProto.Builder builder = UserDatasProto.PageToResultProto.newBuilder();
        builder.setPageId(this.pageId);
        builder.setResult(this.result);
        return builder.build();
    }
}
