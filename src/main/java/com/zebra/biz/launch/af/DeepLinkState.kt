/*
 * Lists the three states a DeepLinkData carries: created, success and time out.
 */
package com.zebra.biz.launch.af

enum class DeepLinkState {
    CREATED, SUCCESS,
    TIME_OUT
}
