/*
 * A named run of courseware pages, converted to and from SectionProto. fromProto copies the
 * repeated page ids into a new ArrayList, so the list can be changed. toProto skips a null name,
 * because protobuf builder setters reject null.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;

import java.util.ArrayList;
import java.util.List;

/**
 * A named run of courseware pages.
 */
public class Section {
    public int id;
    public String name;
    public List<Integer> pageIds = new ArrayList<>();

    public Section fromProto(UserDatasProto.SectionProto proto) {
        id = proto.getId();
        name = proto.getName();
        pageIds = new ArrayList<>(proto.getPageIdList());
        return this;
    }

    public UserDatasProto.SectionProto toProto() {
        UserDatasProto.SectionProto.Builder builder = UserDatasProto.SectionProto.newBuilder().setId(id).addAllPageId(pageIds);
        if (name != null) {
            builder.setName(name);
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "Section{id=" + id + ", name='" + name + "', pageIds=" + pageIds + '}';
    }
}
