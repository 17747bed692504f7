/*
 * Incoming bytes become a proto, and fromProto copies its entries into this same instance;
 * outgoing, toProto rebuilds the proto from the two fields and serialize writes it.
 * UserDataWrapper frames each message with getType ahead of these bytes and uses that type to
 * choose this class when parsing.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.UnbanProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.UserEntryProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps UnbanProto: the teacher lets a banned student chat again. Either entry may be null, and a null entry is left out of the message.
 */
public class Unban implements IUserData {
    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;

    @Override
    public int getType() {
        // The int that UserDataWrapper writes before the proto bytes and looks up in its type map
        // when parsing.
        return 50003;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            UnbanProto proto = UnbanProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        UnbanProto proto = toProto();
        proto.writeTo(out);
        // The framing adds 4 bytes for the type on top of this count.
        return proto.getSerializedSize();
    }

    /**
     * An entry missing from the proto leaves that field as it was, so a reused instance keeps its
     * old entry; a fresh one keeps null.
     */
    public IUserData fromProto(UnbanProto proto) {
        if (proto.hasTargetUserEntry()) {
            (targetUserEntry = new UserEntry()).fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            (opUserEntry = new UserEntry()).fromProto(proto.getOpUserEntry());
        }
        return this;
    }

    public UnbanProto toProto() {
        UnbanProto.Builder builder = UnbanProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        return builder.build();
    }

    public void setTargetUserEntry(UserEntry targetUserEntry) {
        this.targetUserEntry = targetUserEntry;
    }

    public void setOpUserEntry(UserEntry opUserEntry) {
        this.opUserEntry = opUserEntry;
    }

    public UserEntry getTargetUserEntry() {
        return targetUserEntry;
    }

    public UserEntry getOpUserEntry() {
        return opUserEntry;
    }

    /**
     * -1 when there is no target entry.
     */
    public int getUserId() {
        return targetUserEntry != null ? targetUserEntry.userId : -1;
    }
}
