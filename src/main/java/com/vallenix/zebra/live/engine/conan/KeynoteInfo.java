/*
 * Holds a keynote's id and its sections, page groups and pages as lists, and converts the whole
 * tree to and from a KeynoteInfoProto message. serialize builds the message with toProto and
 * writes it to a stream. parse decodes a message and passes it to fromProto, which fills this same
 * instance by handing each list element to that element type's own fromProto. A current page is
 * kept alongside the lists but is never written to or read from the proto.
 */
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

public class KeynoteInfo implements IUserData{

    public int id;
    /**
     * The list fields are public and their getters return them without copying, so edits made
     * through either route appear in the next toProto call.
     */
    public List<Section> sections = new ArrayList<>();
    public List<PageGroup> pageGroups = new ArrayList<>();
    public List<Page> pages = new ArrayList<>();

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
     * Exists only at runtime: it starts null, only setCurrentPage changes it, and neither toProto
     * nor fromProto touches it.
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
        // The size is read after writing. Protobuf caches it in the built message, so the returned
        // count matches the bytes writeTo produced.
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
        // Only a malformed message turns into null. Any other IOException from the stream still
        // propagates to the caller.
        try {
            proto = UserDatasProto.KeynoteInfoProto.parseFrom(inStream);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return fromProto(proto);
    }

    /**
     * Copies the id, then rebuilds each element from its proto counterpart and appends it in
     * message order. The lists are not cleared first, so parsing into a populated instance adds to
     * what it already holds. Returns this instance, not a new one.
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
        for (UserDatasProto.PageProto pageProto : proto.getPageList()) {
            Page page = new Page();
            page.fromProto(pageProto);
            this.pages.add(page);
        }
        return this;
    }

    public UserDatasProto.KeynoteInfoProto toProto() {
        // Each repeated field keeps its own order. Writing sections before page groups here, while
        // fromProto reads page groups first, therefore changes nothing in the round trip.
        UserDatasProto.KeynoteInfoProto.Builder builder = UserDatasProto.KeynoteInfoProto.newBuilder();
        builder.setId(this.id);
        for (Section section: this.sections) {
            builder.addSection(section.toProto());
        }
        for (PageGroup pageGroup: this.pageGroups) {
            builder.addPageGroup(pageGroup.toProto());
        }
        for (Page page : this.pages) {
            builder.addPage(page.toProto());
        }
        return builder.build();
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
     * Replaces the list reference itself, so the caller's list becomes the one that toProto reads.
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
