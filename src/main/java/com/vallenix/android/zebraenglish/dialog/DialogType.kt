/*
 * Enumerates the kinds of dialog as constants. Any code that stores or compares these by ordinal
 * depends on declaration order, so appending new constants at the end keeps existing ordinals
 * unchanged.
 */
package com.vallenix.android.zebraenglish.dialog

/**
 * 弹框类型
 */
enum class DialogType {
    UPDATE,

    SaleActivityPop,

    MissionActivityPop,

    ExpandActivityPop,

    // 探索页解锁弹框
    ExploreLockedPop,

    SaleActivityHalfPop,

    MissionActivityHalfPop,

    NPS,

    InvitationCode,

    MqttLogout,

    MqttKickOutLogout,

    // 账户被封弹框
    AccountBlockLogout,

    CoinFullShow,

    ZebraVideoClipBoard,

    Award,

    MissionCapsuleNotice,
    MissionCapsuleVideo,
    MissionCapsulePicture,

    HDRecommend,

    AddTeacher,

    RedeemCode,

    // 新人礼券
    NewUserCoupon,

    // 服务优化公告
    ServiceImproveNotice,
}
