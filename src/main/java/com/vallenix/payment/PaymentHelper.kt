package com.vallenix.payment

/**
 * A payment of the app. The payment under way is kept here while the payment app (WeChat, QQ
 * wallet) is in front; their entry screens hand its result back to it.
 */
open class PaymentHelper {
    companion object {
        /** The payment under way; cleared when its result has come. */
        @JvmField
        var payment: PaymentHelper? = null

        /** The settings the page gave with the payment. */
        @JvmField
        var settings: Any? = null

        /** The observer of the page that started the payment. */
        @JvmField
        var observer: Any? = null
    }
}
