/*
 * Describes a mic cancellation as the affected user entry, the operating user entry and an int
 * reason, exchanged as CancelMicProto bytes. parse decodes the stream and fills this instance
 * through fromProto. serialize builds the message through toProto and writes it. Both entries are
 * optional in each direction, while reason is always read and always set.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.CancelMicProto;
import com.vallenix.live.proto.userdata.conan.UserDatasProto.UserEntryProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CancelMic implements IUserData {
    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;
    public int reason;

    @Override
    public int getType() {
        // Fixed type code for this record, distinct from the codes of the other classes here.
        return 50206;
    }

    @Override
    public IUserData parse(InputStream in) throws IOException {
        try {
            CancelMicProto proto = CancelMicProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, while other stream IOExceptions still propagate.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream out) throws IOException {
        CancelMicProto proto = toProto();
        proto.writeTo(out);
        return proto.getSerializedSize();
    }

    public IUserData fromProto(CancelMicProto proto) {
        // An entry missing from the message leaves the current field as it was, so a reused
        // instance can keep an earlier target or operator.
        if (proto.hasTargetUserEntry()) {
            (targetUserEntry = new UserEntry()).fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            (opUserEntry = new UserEntry()).fromProto(proto.getOpUserEntry());
        }
        // Unlike the entries, reason is always overwritten, and it takes the protobuf default when
        // the message lacks it.
        reason = proto.getReason();
        return this;
    }

    public CancelMicProto toProto() {
        CancelMicProto.Builder builder = CancelMicProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        builder.setReason(reason);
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

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // Entries are printed through their own toString, so a new instance prints
        // CancelMic{targetUserEntry=null, opUserEntry=null, reason=0}.
        return "CancelMic{" +
                "targetUserEntry=" + targetUserEntry +
                ", opUserEntry=" + opUserEntry +
                ", reason=" + reason +
                '}';
    }
}
