/*
 * Groups nullable sale details that all default to null, so the object can be built from any
 * subset of them.
 */
package com.vallenix.android.encyclopedia.data

data class SaleCoursePackDetailVo(
    val sellLink: String? = null,
    val pediaSaleInfo: PediaSaleInfo? = null,
    val vipSaleInfo: VipSaleInfoVO? = null,
    val preRenderUrl: String? = null,
    val orderParam: OrderParam? = null,
    val expGroup: String? = null
) : BaseSaleCoursePackDetailVo() {

}
