/*
 * Holds a page group's id, its type and a list of widget states, and maps them to and from a
 * PageGroupStateProto. It mirrors PageGroup but carries WidgetState entries instead of
 * WidgetConfig. Unlike PageGroup, it returns a nonzero type code and exposes its list publicly.
 * parse decodes a message and fills this instance through fromProto, and serialize writes the
 * message that toProto builds.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PageGroupState implements IUserData {

    public int id;
    public int type;

    /**
     * Public and mutable. toProto writes whatever the list holds at call time, in list order.
     */
    public List<WidgetState> widgetState = new ArrayList<>();

    public PageGroupState() {

    }

    @Override
    public int getType() {
        return 30010;
    }

    @Override
    public int serialize(OutputStream outStream) throws IOException {
        UserDatasProto.PageGroupStateProto proto = toProto();
        proto.writeTo(outStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inStream) throws IOException {
        UserDatasProto.PageGroupStateProto proto = null;
        // Only malformed data turns into null; any other IOException passes through to the caller.
        try {
            proto = UserDatasProto.PageGroupStateProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    /**
     * Overwrites id and type, then appends each decoded WidgetState without clearing the list.
     * Returns this same instance.
     */
    public IUserData fromProto(UserDatasProto.PageGroupStateProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();

        // Widget state protos come from the other UserDatasProto outer class, so the name must be
        // fully qualified here.
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetStateProto pbStateProto : proto.getWidgetStateList()) {
            WidgetState state = new WidgetState();
            state.fromProto(pbStateProto);
            this.widgetState.add(state);
        }
        return this;
    }

    public UserDatasProto.PageGroupStateProto toProto() {
        UserDatasProto.PageGroupStateProto.Builder builder = UserDatasProto.PageGroupStateProto.newBuilder();
        builder.setId(this.id);
        builder.setType(this.type);
        for (WidgetState state: widgetState) {
            builder.addWidgetState(state.toBuilder().build());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "PageGroupState{" +
                "id=" + id +
                ", type=" + type +
                ", widgetState=" + widgetState +
                '}';
    }

}
