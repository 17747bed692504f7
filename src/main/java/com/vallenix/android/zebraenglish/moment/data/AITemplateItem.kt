/*
 * Mutable holder of url, path and md5 strings, empty by default, plus a flag.
 */
package com.vallenix.android.zebraenglish.moment.data

import com.zensazo.android.common.data.BaseData

class AITemplateItem : BaseData() {
    var isNeedJudgeMd5 = false
    var url:String = ""
    var path:String = ""
    var md5:String = ""
}
