/*
 * A singleton ParentLiveTimeHelper whose two private callbacks do nothing.
 */
package com.zebra.pedia.home.service

import unnamed.ParentLiveTimeHelper

object EmptyParentLiveTimeHelper : ParentLiveTimeHelper {

    private val dealWithHalfMinute: () -> Unit = {}

    private val dealWithSecond: () -> Unit = {}
}
