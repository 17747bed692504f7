package com.vallenix.zebra.live.engine.interfaces;

import com.vallenix.zebra.live.data.PageType;

/**
 * One courseware page as the keynote module shows it.
 */
public interface IPage {

    int getId();

    PageType getPageType();

    int getResourceIndex();

    String getResourceId();

    int getPDFFormat();

    void setPDFFormat(int format);
}
