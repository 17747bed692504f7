/*
 * Holds an ordered list of user entries and maps it to and from a BanSnapshotProto with a repeated
 * entry field. fromProto turns each message entry into a new UserEntry in list order, and toProto
 * does the reverse in the same order, so a round trip keeps both order and duplicates.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.BanSnapshotProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.UserEntryProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BanSnapshot implements IUserData {
    /**
     * Starts empty so that toProto on a new instance builds a message with no entries.
     */
    public List<UserEntry> userEntrys = new ArrayList<>();

    @Override
    public int getType() {
        // Fixed type code for this record, distinct from the codes of the other classes here.
        return 50008;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            BanSnapshotProto proto = BanSnapshotProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        BanSnapshotProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(BanSnapshotProto proto) {
        // Entries are appended to what the list already holds, so parsing twice into one instance
        // keeps both sets, and an empty repeated field leaves the list unchanged.
        for (UserEntryProto userEntryProto : proto.getUserEntryList()) {
            UserEntry userEntry = new UserEntry();
            userEntry.fromProto(userEntryProto);
            userEntrys.add(userEntry);
        }
        return this;
    }

    public BanSnapshotProto toProto() {
        BanSnapshotProto.Builder builder = BanSnapshotProto.newBuilder();
        // Each element must be non-null, because toProto is called on every one.
        for (UserEntry userEntry : userEntrys) {
            builder.addUserEntry(userEntry.toProto());
        }
        return builder.build();
    }
}
