/*
 * Wraps a single int result code and converts it to and from CancelAllMicResultProto bytes. parse
 * decodes the stream into this instance through fromProto, and serialize encodes it through
 * toProto and writes it.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto.CancelAllMicResultProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CancelAllMicResult implements IUserData {
    public int result;

    @Override
    public int getType() {
        // Fixed type code for this record, distinct from the codes of the other classes here.
        return 50209;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            CancelAllMicResultProto proto = CancelAllMicResultProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        CancelAllMicResultProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(CancelAllMicResultProto proto) {
        // If the message has no result, the protobuf default is stored, replacing any earlier
        // value.
        this.result = proto.getResult();
        return this;
    }

    public CancelAllMicResultProto toProto() {
        return CancelAllMicResultProto.newBuilder().setResult(result).build();
    }
}
