/*
 * Describes one page: its id, a type code read as a PageType, a group id, a resource index and id,
 * and a list of widget configurations. It maps these to and from a PageProto. It also implements
 * IPage, so callers that need only page details read them through the getters here. Widget configs
 * are found by key with a linear scan. The degrade state is held in memory only and is not part of
 * the proto.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.zensazo.android.common.data.BaseData;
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

@SuppressWarnings("AccessStaticViaInstance")
public class Page implements IUserData, IPage {

    public int id;
    public int type;
    public int groupId;
    public int resourceIndex;
    public String resourceId;
    /**
     * Neither toProto nor fromProto reads or writes this field; only setDegrade changes it.
     */
    public PageStateDegrade degrade;

    List<WidgetConfig> widgetConfig = new ArrayList<>();

    public List<WidgetConfig> getWidgetConfig() {
        return widgetConfig;
    }

    /**
     * Scans the list in order and returns the first config whose key equals widgetKey. A null key,
     * or no match, gives null. equals is called on the argument, so a config with a null key is
     * simply passed over.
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
        // type is stored as a raw int and converted on each call. PageType.fromInt decides what an
        // unknown value maps to.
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
     * Scalar fields are overwritten, while widget configs are appended to the existing list in
     * message order. Returns this.
     */
    public IUserData fromProto(UserDatasProto.PageProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();
        this.groupId = proto.getGroupId();
        this.resourceIndex = proto.getResourceIndex();
        this.resourceId = proto.getResourceId();

        // The widget proto sits in a different outer class that shares the simple name
        // UserDatasProto with the imported one, so the fully qualified name is needed.
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto pbwidgetConfig : proto.getWidgetConfigList()) {
            WidgetConfig config = new WidgetConfig();
            config.fromProto(pbwidgetConfig);
            this.widgetConfig.add(config);
        }
        return this;
    }

    public UserDatasProto.PageProto toProto() {
        UserDatasProto.PageProto.Builder builder = UserDatasProto.PageProto.newBuilder();
        builder.setId(this.id);
        builder.setType(this.type);
        builder.setGroupId(this.groupId);
        builder.setResourceIndex(this.resourceIndex);
        // Protobuf string setters reject null, so a page with no resource id leaves the field
        // unset.
        if (this.resourceId != null) {
            builder.setResourceId(this.resourceId);
        }
        for (WidgetConfig config: widgetConfig) {
            // Each config is written, in list order, by building the message from its builder.
            builder.addWidgetConfig(config.toBuilder().build());
        }
        return builder.build();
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
     * Takes the caller's list as it is. Later edits to that list change what toProto writes and
     * what getWidgetConfig finds.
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

    /**
     * Plain holder for a single resource-id string, built on BaseData.
     */
    public static class PdfImageId extends BaseData {
        public String pdfImageResourceId;
    }
}
