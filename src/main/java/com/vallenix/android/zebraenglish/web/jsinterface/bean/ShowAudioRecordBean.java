package com.vallenix.android.zebraenglish.web.jsinterface.bean;

/** A page's request to show the audio recorder. */
public class ShowAudioRecordBean extends BaseBean {
}
