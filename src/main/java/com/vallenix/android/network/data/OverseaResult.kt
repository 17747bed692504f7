package com.vallenix.android.network.data

import com.zensazo.android.common.data.BaseData

/**
 * 网络结果 海外的项目的 默认的数据结构
 *
 * @param code 响应码
 * @param message 消息
 * @param data 数据
 */
data class
/**
 * Only code 0 counts as success. Code defaults to 0, which already counts as success.
 */
OverseaResult<T : BaseData?>(
    val code: Int = 0,
    val message: String?,
    val data: T? = null
): BaseData() {
    /**
     * 接口调用成功
     */
    fun isSuccessful(): Boolean = code == 0
}
