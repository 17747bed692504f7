package com.vallenix.android.zebraenglish.web.jsinterface.bean;

/** A page's request to preview images. */
public class PreviewImageBean extends BaseBean {
}
