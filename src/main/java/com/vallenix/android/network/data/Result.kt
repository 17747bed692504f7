package com.vallenix.android.network.data

import com.google.gson.annotations.SerializedName
import com.zensazo.android.common.data.BaseData
import unnamed.SuccessData
import unnamed.isAllValid

/**
 * 网络请求结果数据结构
 *
 * @param T
 * @property code 响应码
 * @property message 消息
 * @property data 数据
 */
data class Result<T>(
    @SerializedName("code")
    override val code: Int = -1,
    @SerializedName(value = "message", alternate = ["msg"])
    override val message: String? = null,
    @SerializedName(value = "data", alternate = ["result"])
    override val data: T? = null,
): BaseData(), SuccessData<T> {
    /**
     * 模拟 kotlin 官方 result 结构
     */
    val result: T?
        get() = data

    /**
     * Both 0 and 200 count as success, while OverseaResult accepts only 0.
     */
    override val isSuccessful: Boolean
        get() = code == 0 || code == 200

    /**
     * Validity depends only on data. Code is not checked here.
     */
    override fun isValid(): Boolean = data.isAllValid
}
