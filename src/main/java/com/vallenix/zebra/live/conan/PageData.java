package com.vallenix.zebra.live.conan;

import com.vallenix.zebra.live.engine.conan.Page;

/**
 * A courseware page of the room's keynote.
 */
public class PageData {
    public final Page page;

    public PageData(Page page) {
        this.page = page;
    }
}
