/*
 * Holds the text for a kick-out dialog; any field may be null.
 */
package com.zebra.android.logout

import com.zensazo.android.common.data.BaseData

data class AccountKickOutDialogConfig(
    val popupTitle: String?,
    val logoutMessage: String?,
    val buttonText: String?
) : BaseData()
