/*
 * Wraps one boolean flag as user data with type id 50005, carried as UserDatasProto.AllBanProto.
 * toProto and serialize write the flag; parse and fromProto read it back, and a missing field
 * takes the proto default.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AllBan implements IUserData {

    public boolean allBan;

    public AllBan() {
    }

    @Override
    public int getType() {
        return 50005;
    }

    public IUserData fromProto(final UserDatasProto.AllBanProto proto) {
        allBan = proto.getAllBan();
        return this;
    }

    public UserDatasProto.AllBanProto toProto() {
        UserDatasProto.AllBanProto.Builder builder = UserDatasProto.AllBanProto.newBuilder();
        builder.setAllBan(allBan);
        return builder.build();
    }

    /**
     * Returns null instead of throwing when the bytes are not a valid AllBanProto; stream read
     * errors still propagate as IOException.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.AllBanProto proto = UserDatasProto.AllBanProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Returns the number of bytes written, taken from the proto's encoded size.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.AllBanProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

}
