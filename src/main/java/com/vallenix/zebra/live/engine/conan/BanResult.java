/*
 * Holds the outcome of a ban, as a target user entry plus an int result code, and moves it to and
 * from BanResultProto bytes. parse decodes the stream and fills this instance through fromProto.
 * serialize builds the message with toProto and writes it.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.BanResultProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.UserEntryProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BanResult implements IUserData {
    public UserEntry targetUserEntry;
    public int result;

    @Override
    public int getType() {
        // Fixed type code for this record, distinct from the codes of the other classes here.
        return 50002;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            BanResultProto proto = BanResultProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        BanResultProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(BanResultProto proto) {
        if (proto.hasTargetUserEntry()) {
            (targetUserEntry = new UserEntry()).fromProto(proto.getTargetUserEntry());
        }
        // The result is read whether or not it was present, so a message without it sets the
        // protobuf default and replaces any earlier value.
        result = proto.getResult();
        return this;
    }

    public BanResultProto toProto() {
        BanResultProto.Builder builder = BanResultProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        builder.setResult(result);
        return builder.build();
    }
}
