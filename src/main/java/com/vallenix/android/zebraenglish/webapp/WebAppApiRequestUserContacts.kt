/*
 * Reads the user's contacts when permission is granted and returns them through onReturn, or
 * returns the read failure as an error. When permission is denied, it obtains a
 * ContactsPermissionHint on the activity and returns a localized error tip.
 */
package com.vallenix.android.zebraenglish.webapp

import com.zebra.android.common.base.YtkActivity
import com.zebra.curry.resources.LangUtils
import org.json.JSONArray
import unnamed.ContactsPermissionHint
import unnamed.Strings
import unnamed.obtain
import unnamed.readUserContacts
import unnamed.returnError

private fun WebAppApi.handleUserContactsPermission(
    granted: Boolean,
    onReturn: (JSONArray?) -> Unit,
    hostActivity: YtkActivity
) {
    if (granted) {
        runCatching {
            val contacts = readUserContacts(hostActivity, logger)
            onReturn(contacts)
        }.onFailure { e ->
            logger.e(e)
            onReturn.returnError(e)
        }
    } else {
        activity?.obtain(ContactsPermissionHint::class.java)
        onReturn.returnError(Throwable(LangUtils.getString(Strings.webapp_contacts_exception_tip)))
    }
}
