/*
 * Bundles a user's id, nickname, avatar, grade, school, role and sub-user fields into one BaseData
 * record, with the role held as a UserType.
 */
package com.vallenix.android.zebraenglish.web.commonweb

import com.zensazo.android.common.data.BaseData

data class UserInfoForCommonWeb(
    val userId: Int,
    val nickName: String,
    val avatarId: String,
    val avatarUrl: String,
    val gradeId: Int,
    val gradeName: String,
    val schoolName: String,
    val userType: UserType,
    val sonSubUser: Boolean,
    val primarySubUserId: Int,
) : BaseData()
