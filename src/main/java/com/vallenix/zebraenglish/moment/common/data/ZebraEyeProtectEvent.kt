package com.vallenix.zebraenglish.moment.common.data

/** Posted on EventBus after each stretch of continuous use: time to rest the eyes. */
class ZebraEyeProtectEvent
