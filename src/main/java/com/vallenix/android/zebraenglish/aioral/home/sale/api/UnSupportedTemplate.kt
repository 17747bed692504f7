/*
 * Fallback template for template IDs the deserializer does not recognize; it adds no members.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.api

class UnSupportedTemplate : AIOralTemplate()
