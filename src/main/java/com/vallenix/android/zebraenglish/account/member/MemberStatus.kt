/*
 * Gives each membership state the integer code stored beside it.
 */
package com.vallenix.android.zebraenglish.account.member

/**
 * 会员状态. 0：未开通，1：已开通，2：会员已到期
 */
enum class MemberStatus(val value: Int) {
    NOT_MEMBER(0),
    MEMBER(1),
    MEMBER_EXPIRED(2)
}
