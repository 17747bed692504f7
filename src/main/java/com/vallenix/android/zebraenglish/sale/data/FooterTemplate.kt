/*
 * A footer template whose only field is the inherited templateId, which defaults to null.
 */
package com.vallenix.android.zebraenglish.sale.data

data class FooterTemplate(
    override val templateId: String? = null
) : Template()
