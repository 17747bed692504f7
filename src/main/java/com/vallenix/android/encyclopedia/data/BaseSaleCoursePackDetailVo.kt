/*
 * Open base for course-pack sale details whose parts (carousel media, side image, course info,
 * detail tabs, purchase data and pre-order data) all default to null.
 */
package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

open class BaseSaleCoursePackDetailVo(
    val carouselList: List<MediaInfo>? = null,
    val sideImage: String? = null,
    val courseInfo: CourseInfo? = null,
    val detailList: List<TabSalePack>? = null,
    //是否已购买
    val userBuyDetail: UserBuyDetail? = null,
    val preOrderInfo: PreOrderInfoVO? = null,
): BaseData() {
}
