/*
 * Holds a page group's id, type and widget configs, and maps them to and from a PageGroupProto. It
 * follows the same flow as Page: serialize writes the message from toProto, and parse decodes a
 * message and passes it to fromProto, which fills this instance.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PageGroup implements IUserData {

    public int id;
    public int type;

    /**
     * Package-private and without an accessor in this class. It is filled by fromProto, written by
     * toProto and printed by toString.
     */
    List<WidgetConfig> widgetConfig = new ArrayList<>();

    public PageGroup() {

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int serialize(OutputStream outStream) throws IOException {
        UserDatasProto.PageGroupProto proto = toProto();
        proto.writeTo(outStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inStream) throws IOException {
        UserDatasProto.PageGroupProto proto = null;
        // Malformed bytes give null, while stream errors still throw IOException.
        try {
            proto = UserDatasProto.PageGroupProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    /**
     * id and type are overwritten, while configs are appended to the current list in message
     * order. Returns this.
     */
    public IUserData fromProto(UserDatasProto.PageGroupProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();

        // Fully qualified because this proto belongs to a different UserDatasProto outer class
        // than the imported one.
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto pbwidgetConfig : proto.getWidgetConfigList()) {
            WidgetConfig config = new WidgetConfig();
            config.fromProto(pbwidgetConfig);
            this.widgetConfig.add(config);
        }
        return this;
    }

    public UserDatasProto.PageGroupProto toProto() {
        UserDatasProto.PageGroupProto.Builder builder = UserDatasProto.PageGroupProto.newBuilder();
        builder.setId(this.id);
        builder.setType(this.type);
        for (WidgetConfig config: widgetConfig) {
            builder.addWidgetConfig(config.toBuilder().build());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "PageGroup{" +
                "id=" + id +
                ", type=" + type +
                ", widgetConfig=" + widgetConfig +
                '}';

    }
}
