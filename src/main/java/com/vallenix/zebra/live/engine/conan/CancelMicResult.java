/*
 * Wraps a single int result code for a mic cancellation and converts it to and from
 * CancelMicResultProto bytes. parse fills this instance through fromProto, serialize writes what
 * toProto builds, and toString prints the code.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto.CancelMicResultProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CancelMicResult implements IUserData {
    public int result;

    @Override
    public int getType() {
        // Fixed type code for this record, distinct from the codes of the other classes here.
        return 50207;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            CancelMicResultProto proto = CancelMicResultProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        CancelMicResultProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(CancelMicResultProto proto) {
        // If the message has no result, the protobuf default is stored, replacing any earlier
        // value.
        this.result = proto.getResult();
        return this;
    }

    public CancelMicResultProto toProto() {
        return CancelMicResultProto.newBuilder().setResult(result).build();
    }

    @Override
    public String toString() {
        // For a result of 3 this gives CancelMicResult{result=3}.
        return "CancelMicResult{" +
                "result=" + result +
                '}';
    }
}
