/*
 * Holds the same single boolean as AllBan, but under its own type id 50007 and its own proto
 * message, UserDatasProto.AllBanStateProto; the two classes differ only in these.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AllBanState implements IUserData {

    public boolean allBan;

    public AllBanState() {
    }

    @Override
    public int getType() {
        return 50007;
    }

    public IUserData fromProto(final UserDatasProto.AllBanStateProto proto) {
        allBan = proto.getAllBan();
        return this;
    }

    public UserDatasProto.AllBanStateProto toProto() {
        UserDatasProto.AllBanStateProto.Builder builder = UserDatasProto.AllBanStateProto.newBuilder();
        builder.setAllBan(allBan);
        return builder.build();
    }

    /**
     * A payload that fails to decode yields null, so callers must check for it. A field missing
     * from a valid payload takes its proto default.
     */
    @Override
    public IUserData parse(final InputStream stream) throws IOException {
        try {
            UserDatasProto.AllBanStateProto proto = UserDatasProto.AllBanStateProto.parseFrom(stream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Returns the encoded byte count of the proto just written.
     */
    @Override
    public int serialize(final OutputStream stream) throws IOException {
        UserDatasProto.AllBanStateProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }


}
