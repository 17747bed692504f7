/*
 * Keeps an ordered list of user entries and an approve index, and converts both to and from a
 * MicQueueProto. serialize writes the message built by toProto and returns its size. parse decodes
 * a message and hands it to fromProto, which fills this instance.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MicQueue implements IUserData {

    /**
     * Kept in queue order: toProto writes entries in list order, and fromProto appends them in
     * message order.
     */
    public List<UserEntry> userEntrys = new ArrayList<>();
    public int approveIndex;

    public MicQueue() {

    }

    @Override
    public int getType() {
        return 50213;
    }

    @Override
    public int serialize(OutputStream outStream) throws IOException {
        UserDatasProto.MicQueueProto proto = toProto();
        proto.writeTo(outStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inStream) throws IOException {
        UserDatasProto.MicQueueProto proto = null;
        // A malformed message gives null instead of an exception, while stream read failures still
        // throw IOException.
        try {
            proto = UserDatasProto.MicQueueProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    public UserDatasProto.MicQueueProto toProto() {
        UserDatasProto.MicQueueProto.Builder builder = UserDatasProto.MicQueueProto.newBuilder();
        for (UserEntry userEntry : userEntrys) {
            builder.addUserEntry(userEntry.toProto());
        }
        builder.setApproveIndex(this.approveIndex);
        return builder.build();
    }

    /**
     * Entries are appended to userEntrys without clearing it, but approveIndex is overwritten.
     * Returns this same instance.
     */
    public IUserData fromProto(UserDatasProto.MicQueueProto proto) {
        for (UserDatasProto.UserEntryProto userEntry : proto.getUserEntryList()) {
            UserEntry userEntry1 = new UserEntry();
            userEntry1.fromProto(userEntry);
            this.userEntrys.add(userEntry1);
        }
        this.approveIndex = proto.getApproveIndex();
        return this;
    }
}
