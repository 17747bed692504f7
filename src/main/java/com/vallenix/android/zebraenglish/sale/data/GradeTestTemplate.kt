/*
 * A template with a nullable name, content text, button name and link, all held as strings.
 */
package com.vallenix.android.zebraenglish.sale.data

data class GradeTestTemplate(
    val name: String?,
    val content: String?,
    val buttonName: String?,
    val link: String?,
) : Template()
