package com.vallenix.zebra.live.service.impl;

/**
 * Told before and after a courseware page is shown, so that what is drawn on the page follows it.
 */
public interface PageService {
    void beforeAppShow(int page);

    void afterAppShow(int page);
}
