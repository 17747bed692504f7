/*
 * Holds the user count of a tv room and converts it to and from MembershipProto. It serves both as
 * IUserData for parsing and serializing and as the IMemberShip that a RoomInfo exposes. parse
 * fills userCount through fromProto, and serialize writes the message from toProto and returns its
 * byte size.
 */
package com.vallenix.zebra.live.engine.conan.tv;

import com.vallenix.live.proto.userdata.conan.tv.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.interfaces.IMemberShip;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Membership implements IUserData, IMemberShip {
    public int userCount;

    @Override
    public int getType() {
        return 60003;
    }


    public IUserData fromProto(final UserDatasProto.MembershipProto proto) {
        userCount = proto.getUserCount();
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.MembershipProto proto = UserDatasProto.MembershipProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input yields null; other stream errors propagate.
            return null;
        }
    }

    @Override
    public String toString() {
        return "Membership{" +
                "userCount=" + userCount +
                '}';
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        final UserDatasProto.MembershipProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public UserDatasProto.MembershipProto toProto() {
        return UserDatasProto.MembershipProto.newBuilder().setUserCount(userCount).build();
    }

    @Override
    public boolean isTeacherInRoom() {
        return false;
    }
}
