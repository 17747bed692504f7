/*
 * Holds an award notice for a live room and picks it out of incoming user data. A message counts
 * only when it is a DownMessage whose business and code match the companion constants.
 * getAwardMessage then decodes its data payload into this class and yields null on a mismatch or
 * on any decoding exception.
 */
package com.vallenix.zebra.live.module.chat.data

import com.zensazo.android.common.data.BaseData
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import unnamed.JsonDecoder

data class AwardMessage(
    val liveRoomId: Int, //   直播room id
    val awardId: Long, //   奖品id
    val msgTitle: String?,   //   消息标题
    val msgTitleColor: String?, // 消息标题颜色
    val msgText: String?,   //   消息正文
    val msgTextColor: String?   //正文颜色
) : BaseData() {

    companion object {
        private const val BUSINESS = 20003
        private const val CODE = 1

        @JvmStatic
        fun isAwardMessage(userData: IUserData?): Boolean {
                // Null or any input that is not a DownMessage yields false.
                return if (userData is DownMessage) {
                    userData.business == BUSINESS && userData.code == CODE
                } else false
        }

        @JvmStatic
        fun getAwardMessage(userData: IUserData?): AwardMessage? {
                return if (!isAwardMessage(userData)) {
                    null
                } else {
                    // The cast cannot fail because isAwardMessage has just checked the type.
                    // runCatching turns any exception thrown while decoding into null instead of
                    // passing it on.
                    runCatching {
                        JsonDecoder.decode(
                            (userData as DownMessage).data,
                            AwardMessage::class.java
                        )
                    }.getOrNull()
                }
        }
    }
}
