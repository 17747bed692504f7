/*
 * Holds the state of one page (its id, optional stroke info, an optional degrade record and the
 * states of its widgets) and converts it to and from PageStateProto. parse reads a proto from a
 * stream and fills this same object through fromProto. serialize builds the proto with toProto,
 * writes it and returns its size in bytes. Nested StrokeInfo and PageStateDegrade objects are
 * created only when the proto carries them, so after parsing they stay null when absent, and
 * toProto in turn leaves out any that are null.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PageState implements IUserData {

    public int pageId;
    public StrokeInfo strokeInfo;
    /**
     * Starts as an empty list, so toProto and the key lookup can loop over it without a null
     * check, as long as setWidgetState is never given null.
     */
    public List<WidgetState> widgetState = new ArrayList<>();
    public PageStateDegrade degrade;

    public List<WidgetState> getWidgetState() {
        return widgetState;
    }

    /**
     * Does a linear search and returns the first widget whose key equals widgetKey. It returns
     * null when the key is null or nothing matches, and if two widgets share a key the earlier one
     * in the list wins.
     */
    public @Nullable WidgetState getWidgetState(WidgetKey widgetKey) {
        if (widgetKey == null) {
            return null;
        }
        for (WidgetState widgetState : this.widgetState) {
            if (widgetKey.equals(widgetState.getWidgetKey())) {
                return widgetState;
            }
        }
        return null;
    }

    /**
     * Widget states are appended to the current list rather than replacing it, so filling one
     * object from two protos keeps the widgets of both.
     */
    public IUserData fromProto(UserDatasProto.PageStateProto input) {
        this.pageId = input.getPageId();
        if (input.hasStrokeInfo()) {
            this.strokeInfo = new StrokeInfo();
            this.strokeInfo.fromProto(input.getStrokeInfo());
        }
        if (input.hasDegrade()) {
            this.degrade = new PageStateDegrade();
            this.degrade.fromProto(input.getDegrade());
        }
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetStateProto proto : input.getWidgetStateList()) {
            WidgetState widgetState = new WidgetState();
            widgetState.fromProto(proto);
            this.widgetState.add(widgetState);
        }
        return this;
    }

    public PageStateDegrade getDegrade() {
        return degrade;
    }

    public int getPageId() {
        return pageId;
    }

    public StrokeInfo getStrokeInfo() {
        return strokeInfo;
    }

    @Override
    public int getType() {
        return 30009;
    }

    /**
     * Malformed bytes give null instead of an exception, while other I/O errors from the stream
     * still surface as IOException.
     */
    @Nullable
    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.PageStateProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        // The returned count is the message size, which equals what writeTo sends because writeTo
        // adds no length prefix.
        UserDatasProto.PageStateProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public void setDegrade(PageStateDegrade degrade) {
        this.degrade = degrade;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setStrokeInfo(StrokeInfo strokeInfo) {
        this.strokeInfo = strokeInfo;
    }

    public void setWidgetState(List<WidgetState> widgetState) {
        this.widgetState = widgetState;
    }

    public UserDatasProto.PageStateProto toProto() {
        UserDatasProto.PageStateProto.Builder builder = UserDatasProto.PageStateProto.newBuilder();
        builder.setPageId(this.pageId);
        if (strokeInfo != null) {
            builder.setStrokeInfo(this.strokeInfo.toProto());
        }
        if (degrade != null) {
            builder.setDegrade(this.degrade.toProto());
        }

        // Widget states are added in list order, so the repeated field keeps the order of
        // widgetState and a later parse rebuilds the same order.
        for (WidgetState widgetState : this.widgetState) {
            builder.addWidgetState(widgetState.toBuilder().build());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "PageState{" +
                "pageId=" + pageId +
                ", strokeInfo=" + strokeInfo +
                ", widgetState=" + widgetState +
                ", degrade=" + degrade +
                '}';
    }
}
