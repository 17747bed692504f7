package com.vallenix.android.zenglish.mediaplayer.view

/**
 * 拿到对应的视图View
 */
enum class ViewType {
    // 窗口或全屏的视频视图
    Video,

    //视频快照视图
    Snapshot,

    //控制器界面（action交互）
    Control,

    //缓冲或loading加载
    Loading,
}
