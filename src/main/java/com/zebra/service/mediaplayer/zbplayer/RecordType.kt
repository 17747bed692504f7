/*
 * Recording approaches: the default, and microphone-with-speaker for special devices.
 */
package com.zebra.service.mediaplayer.zbplayer

/**
 * 录音类型，特殊设备录音方案
 */
enum class RecordType{
    // 普通手机默认声笔擦
    TYPE_DEFAULT_BEEP_ERASE,
    TYPE_MICROPHONE_WITH_SPEAKER;

}
