package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.common.data.BaseData;
import com.vallenix.zebra.live.data.PageType;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.interfaces.IPage;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Page user data. Only id, type, groupId, resourceIndex, resourceId and widget configs go through
 * PageProto; degrade and format are never serialized.
 */
@SuppressWarnings("AccessStaticViaInstance")
public class Page implements IUserData, IPage {

    public int id;
    public int type;
    public int groupId;
    public int resourceIndex;
    public String resourceId;
    public PageStateDegrade degrade;

    List<WidgetConfig> widgetConfig = new ArrayList<>();

    public List<WidgetConfig> getWidgetConfig() {
        return widgetConfig;
    }

    /**
     * Returns the first config whose key equals widgetKey. Returns null for a null key or when
     * nothing matches.
     */
    public WidgetConfig getWidgetConfig(WidgetKey widgetKey) {
        if (widgetKey == null) {
            return null;
        }
        for (WidgetConfig widget : widgetConfig) {
            if (widgetKey.equals(widget.getWidgetKey())) {
                return widget;
            }
        }
        return null;
    }

    public Page() {

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int serialize(OutputStream outStream) throws IOException {
        UserDatasProto.PageProto proto = toProto();
        proto.writeTo(outStream);
        return proto.getSerializedSize();
    }

    private String getPdfImageResourceId() {
        return null;
    }

    @Override
    public IUserData parse(InputStream inStream) throws IOException {
        UserDatasProto.PageProto proto = null;
        try {
            proto = UserDatasProto.PageProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    @Override
    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    @Override
    public PageType getPageType() {
        return PageType.fromInt(this.type);
    }

    @Override
    public int getResourceIndex() {
        return resourceIndex;
    }

    @Override
    public String getResourceId() {
        String imageResourceId = getPdfImageResourceId();
        if (imageResourceId != null) {
            return imageResourceId;
        }
        return resourceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Scalar fields are overwritten, but widget configs are appended, so parsing twice into one
     * instance duplicates them.
     */
    public IUserData fromProto(UserDatasProto.PageProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();
        this.groupId = proto.getGroupId();
        this.resourceIndex = proto.getResourceIndex();
        this.resourceId = proto.getResourceId();

        // Widget configs use the WidgetConfigProto from the shared userdata package, not the conan
        // one.
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto pbwidgetConfig : proto.getWidgetConfigList()) {
            WidgetConfig config = new WidgetConfig();
            config.fromProto(pbwidgetConfig);
            this.widgetConfig.add(config);
        }
        return this;
    }

    public UserDatasProto.PageProto toProto() {
        UserDatasProto.PageProto.Builder builder = UserDatasProto.PageProto.newBuilder();

        int id = this.id;
        builder.bitField0_ |= 1;
        builder.id_ = id;
        builder.onChanged();
        int type = this.type;
        builder.bitField0_ |= 2;
        builder.type_ = type;
        builder.onChanged();
        int groupId = this.groupId;
        builder.bitField0_ |= 4;
        builder.groupId_ = groupId;
        builder.onChanged();
        int resourceIndex = this.resourceIndex;
        // Presence bits follow field positions, not assignment order: resourceIndex is 0x10 and
        // resourceId is 8. With all five scalars set, bitField0_ is 0x1F, which leaves 0x20 for
        // the widget list.
        builder.bitField0_ |= 0x10;
        builder.resourceIndex_ = resourceIndex;
        builder.onChanged();
        String resourceId = this.resourceId;
        // resourceId must be non-null. Otherwise toProto, and therefore serialize, throws
        // NullPointerException.
        if (resourceId == null) {
            throw new NullPointerException();
        }
        builder.bitField0_ |= 8;
        builder.resourceId_ = resourceId;
        builder.onChanged();

        for (WidgetConfig config: widgetConfig) {
            com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto.Builder widgetConfigProto = config.toBuilder();
            RepeatedFieldBuilder<com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto, com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto.Builder, com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProtoOrBuilder> widgetConfigBuilder = builder.widgetConfigBuilder_;
            if (widgetConfigBuilder == null) {
                // copy the list into a mutable one before the first add
                if ((builder.bitField0_ & 0x20) != 32) {
                    builder.widgetConfig_ = new ArrayList<>(builder.widgetConfig_);
                    builder.bitField0_ |= 0x20;
                }
                // build() throws if this widget's builder lacks required fields, before the page
                // itself is built.
                builder.widgetConfig_.add(widgetConfigProto.build());
                builder.onChanged();
                continue;
            }
            widgetConfigBuilder.addMessage(widgetConfigProto.build());
        }

        // Together with the check below, this acts like build().
        UserDatasProto.PageProto proto = builder.buildPartial();
        if (!proto.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(proto);
        }
        return proto;
    }


    public PageStateDegrade getDegrade() {
        return degrade;
    }

    public void setDegrade(PageStateDegrade degrade) {
        this.degrade = degrade;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Stores the list reference itself. A null list makes toProto throw NullPointerException.
     */
    public void setWidgetConfig(List<WidgetConfig> widgetConfig) {
        this.widgetConfig = widgetConfig;
    }

    public void setResourceIndex(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }




    private int format = -1;

    @Override
    public int getPDFFormat() {
        return 0;
    }
    @Override
    public void setPDFFormat(int format) {
        this.format = format;
    }

    public static class PdfImageId extends BaseData {
        public String pdfImageResourceId;
    }
}
