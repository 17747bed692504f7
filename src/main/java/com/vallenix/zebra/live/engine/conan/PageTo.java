/*
 * A request message naming a single page id, converted to and from PageToProto. parse returns null
 * on malformed bytes, and serialize writes the proto and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PageTo implements IUserData {

    public int pageId;

    /**
     * Leaves pageId at 0; this is the form to create before parse, which then fills the field from
     * the stream.
     */
    public PageTo() {
    }

    public PageTo(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Copies only the page id and returns this, so parse hands back the object it was called on.
     */
    public IUserData fromProto(UserDatasProto.PageToProto input) {
        this.pageId = input.getPageId();
        return this;
    }

    @Override
    public int getType() {
        return 30019;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.PageToProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.PageToProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public UserDatasProto.PageToProto toProto() {
        UserDatasProto.PageToProto.Builder builder = UserDatasProto.PageToProto.newBuilder();
        builder.setPageId(this.pageId);
        return builder.build();
    }
}
