/*
 * A template whose fields are all nullable: image and icon URLs, titles, button text with a jump
 * URL, and a Long end time.
 */
package com.vallenix.android.zebraenglish.sale.data

data class FreeSampleTemplate(
    val imgUrl: String?,
    val iconUrl: String?,
    val title: String?,
    val subTitle: String?,
    val buttonDesc: String?,
    val buttonJumpUrl: String?,
    

    val endValidTime: Long?
    
) : Template()
