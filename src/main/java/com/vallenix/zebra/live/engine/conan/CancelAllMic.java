/*
 * A command record with no data of its own: toProto sets no fields, and fromProto ignores what it
 * reads, so only the type code tells it apart. parse still decodes the stream, which means
 * malformed input comes back as null.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto.CancelAllMicProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CancelAllMic implements IUserData {

    @Override
    public int getType() {
        // Fixed type code for this command, distinct from the codes of the other classes here.
        return 50208;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            CancelAllMicProto proto = CancelAllMicProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        CancelAllMicProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(CancelAllMicProto proto) {
        // Nothing is copied out of the message, so any content it carries is dropped.
        return this;
    }

    public CancelAllMicProto toProto() {
        // With no fields set the message is 0 bytes long, so serialize writes nothing and returns
        // 0.
        return CancelAllMicProto.newBuilder().build();
    }
}
