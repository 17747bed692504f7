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

/**
 * Keynote user data holding sections and page groups, exchanged as KeynoteInfoProto. currentPage
 * is local state: toProto never writes it and fromProto never reads it.
 */
public class KeynoteInfo implements IUserData{

    public int id;
    public List<Section> sections = new ArrayList<>();
    public List<PageGroup> pageGroups = new ArrayList<>();

    public KeynoteInfo() {

    }

    @Override
    public String toString() {
        return "KeynoteInfo{" +
                "id=" + id +
                ", sections=" + sections +
                ", pageGroups=" + pageGroups +
                '}';
    }

    /**
     * This field is not serialized, so it is lost across a serialize and parse round trip.
     */
    private Page currentPage;

    @Override
    public int getType() {
        return 30008;
    }

    /**
     * serialize UserData to OutputStream
     *
     * @param outStream OutputStream
     * @return serialized size in bytes
     * @throws IOException if writing fails
     */
    @Override
    public int serialize(OutputStream outStream) throws IOException {
        // toProto can throw NullPointerException or UninitializedMessageException before any byte
        // is written.
        UserDatasProto.KeynoteInfoProto proto = toProto();
        proto.writeTo(outStream);
        return proto.getSerializedSize();
    }

    /**
     * parse InputStream to UserData
     *
     * @param inStream InputStream
     * @return UserData, or null if the data is not a valid proto
     * @throws IOException if reading fails
     */
    @Override
    public IUserData parse(InputStream inStream) throws IOException {
        UserDatasProto.KeynoteInfoProto proto = null;
        try {
            // parseFrom reads the stream to its end, so the stream must hold exactly one message.
            proto = UserDatasProto.KeynoteInfoProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    /**
     * Entries are appended to the current lists rather than replacing them, so a second call on
     * the same instance adds every page group and section again.
     */
    public IUserData fromProto(UserDatasProto.KeynoteInfoProto proto) {
        this.id = proto.getId();
        for (UserDatasProto.PageGroupProto pbGroupState : proto.getPageGroupList()) {
            PageGroup pageGroup = new PageGroup();
            pageGroup.fromProto(pbGroupState);
            this.pageGroups.add(pageGroup);
        }
        for (UserDatasProto.SectionProto sectionProto : proto.getSectionList()) {
            Section section = new Section();
            section.fromProto(sectionProto);
            this.sections.add(section);
        }
        return this;
    }

    public UserDatasProto.KeynoteInfoProto toProto() {
        UserDatasProto.KeynoteInfoProto.Builder builder = UserDatasProto.KeynoteInfoProto.newBuilder();
        int id = this.id;
        // Presence bit 1 is set even when id is 0, so the id is always recorded as present.
        builder.bitField0_ |= 1;
        builder.id_ = id;
        builder.onChanged();
        for (Section section: this.sections) {
            UserDatasProto.SectionProto sectionProto = section.toProto();
            RepeatedFieldBuilder<UserDatasProto.SectionProto, UserDatasProto.SectionProto.Builder, UserDatasProto.SectionProtoOrBuilder> sectionBuilder = builder.sectionBuilder_;
            if (sectionBuilder == null) {
                // A null from Section.toProto aborts the whole conversion and no partial proto is
                // returned.
                if (sectionProto == null) {
                    throw new NullPointerException();
                }
                // copy the list into a mutable one before the first add
                if ((builder.bitField0_ & 2) != 2) {
                    builder.section_ = new ArrayList<>(builder.section_);
                    // Bit 2 marks the section list as the builder's own copy, so later iterations
                    // add to it without copying again.
                    builder.bitField0_ |= 2;
                }
                builder.section_.add(sectionProto);
                builder.onChanged();
                continue;
            }
            sectionBuilder.addMessage(sectionProto);
        }
        for (PageGroup pageGroup: this.pageGroups) {
            UserDatasProto.PageGroupProto pageGroupProto = pageGroup.toProto();
            RepeatedFieldBuilder<UserDatasProto.PageGroupProto, UserDatasProto.PageGroupProto.Builder, UserDatasProto.PageGroupProtoOrBuilder> pageGroupBuilder = builder.pageGroupBuilder_;
            if (pageGroupBuilder == null) {
                if (pageGroupProto == null) {
                    throw new NullPointerException();
                }
                // copy the list into a mutable one before the first add
                if ((builder.bitField0_ & 4) != 4) {
                    builder.pageGroup_ = new ArrayList<>(builder.pageGroup_);
                    // Bit 4 does the same for the page-group list.
                    builder.bitField0_ |= 4;
                }
                builder.pageGroup_.add(pageGroupProto);
                builder.onChanged();
                continue;
            }
            pageGroupBuilder.addMessage(pageGroupProto);
        }
        // buildPartial plus this check behaves like build(): missing required fields throw instead
        // of yielding a half-filled message.
        UserDatasProto.KeynoteInfoProto proto = builder.buildPartial();
        if (!proto.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(proto);
        }
        return proto;
    }

    public Page getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Page currentPage) {
        this.currentPage = currentPage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Section> getSections() {
        return sections;
    }

    /**
     * Keeps the given list itself, not a copy. A null list makes toProto throw
     * NullPointerException.
     */
    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public List<PageGroup> getPageGroups() {
        return pageGroups;
    }

    public void setPageGroups(List<PageGroup> pageGroups) {
        this.pageGroups = pageGroups;
    }
}
