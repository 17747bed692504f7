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

/**
 * Page group user data holding id, type and widget configs, exchanged as PageGroupProto.
 */
public class PageGroup implements IUserData {

    public int id;
    public int type;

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
        try {
            // Invalid proto bytes make parse return null, while read failures still throw
            // IOException. The stream is read to its end.
            proto = UserDatasProto.PageGroupProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    /**
     * id and type are overwritten, but widget configs are appended, so parsing twice into one
     * instance duplicates them.
     */
    public IUserData fromProto(UserDatasProto.PageGroupProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();

        // Widget configs use the WidgetConfigProto from the shared userdata package, not the conan
        // one.
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto pbwidgetConfig : proto.getWidgetConfigList()) {
            WidgetConfig config = new WidgetConfig();
            config.fromProto(pbwidgetConfig);
            this.widgetConfig.add(config);
        }
        return this;
    }

    public UserDatasProto.PageGroupProto toProto() {
        UserDatasProto.PageGroupProto.Builder builder = UserDatasProto.PageGroupProto.newBuilder();
        int id = this.id;
        // id (bit 1) and type (bit 2) are marked present even when 0. Bit 4 is left for the widget
        // list.
        builder.bitField0_ |= 1;
        builder.id_ = id;
        builder.onChanged();
        int type = this.type;
        builder.bitField0_ |= 2;
        builder.type_ = type;
        builder.onChanged();
        for (WidgetConfig config: widgetConfig) {
            com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto.Builder widgetConfigProto = config.toBuilder();
            RepeatedFieldBuilder<com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto, com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto.Builder, com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProtoOrBuilder> widgetConfigBuilder = builder.widgetConfigBuilder_;
            if (widgetConfigBuilder == null) {
                // copy the list into a mutable one before the first add
                if ((builder.bitField0_ & 4) != 4) {
                    builder.widgetConfig_ = new ArrayList<>(builder.widgetConfig_);
                    // After this bit is set, later widgets go into the same copied list.
                    builder.bitField0_ |= 4;
                }
                // build() throws if a widget config lacks required fields.
                builder.widgetConfig_.add(widgetConfigProto.build());
                builder.onChanged();
                continue;
            }
            widgetConfigBuilder.addMessage(widgetConfigProto.build());
        }
        // buildPartial plus the isInitialized check behaves like build().
        UserDatasProto.PageGroupProto proto = builder.buildPartial();
        if (!proto.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(proto);
        }
        return proto;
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
