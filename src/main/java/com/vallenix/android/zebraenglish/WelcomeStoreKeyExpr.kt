/*
 * Supplies a store key through a function-object interface, choosing a separate key on HD devices.
 */
package com.vallenix.android.zebraenglish

object WelcomeStoreKeyExpr : () -> String {
    override fun invoke(): String {
        return if (com.zebra.android.common.util.DeviceUtils.isHdDevice()) {
            "key_welcome_expr_hd"
        } else {
            "key_welcome_expr"
        }
    }
}
