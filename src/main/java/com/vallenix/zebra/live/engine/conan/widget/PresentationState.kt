package com.vallenix.zebra.live.engine.conan.widget

import com.zensazo.android.common.data.BaseData

/**
 * The presentation widget's state on its page: state 100 while the presentation runs, and the
 * text page it is on (1-based).
 */
class PresentationState : BaseData() {
    var state: Int = 0
    var currentPage: Int = 1
}
