/*
 * Holds a student's ban state and moves it between this object and StudentStateProto: parse and
 * fromProto fill it, toProto and serialize write it back. The ban flag is read and written through
 * the nested BanState. So banState has to be set before isBan, setBan or toProto are called,
 * either by fromProto with a ban state present or by direct assignment to the public field.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StudentState implements IUserData {
    public BanState banState;

    @Override
    public int getType() {
        return 0;
    }


    public IUserData fromProto(final UserDatasProto.StudentStateProto proto) {
        // Leaves banState as it was when the proto carries none.
        if (proto.hasBanState()) {
            banState = new BanState();
            banState.fromProto(proto.getBanState());
        }
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.StudentStateProto proto = UserDatasProto.StudentStateProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes give null; other stream errors still throw.
            return null;
        }
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        final UserDatasProto.StudentStateProto proto = toProto();
        proto.writeTo(out);
        // Returns the number of bytes just written.
        return proto.getSerializedSize();
    }

    public void setBan(final boolean ban) {
        banState.ban = ban;
    }

    public boolean isBan() {
        return banState.ban;
    }

    public UserDatasProto.StudentStateProto toProto() {
        return UserDatasProto.StudentStateProto.newBuilder().setBanState(banState.toProto()).build();
    }
}
