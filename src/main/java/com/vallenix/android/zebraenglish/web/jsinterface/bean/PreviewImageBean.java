package com.vallenix.android.zebraenglish.web.jsinterface.bean;

import java.util.List;

/** A page's request to preview images: the images' URLs and the one to show first. */
public class PreviewImageBean extends BaseBean {
    private List<String> urls;
    private String current;
}
