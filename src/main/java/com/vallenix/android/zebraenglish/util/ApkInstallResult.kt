/*
 * Outcome codes for an APK install: success, a missing file, and permission or installer failures.
 */
package com.vallenix.android.zebraenglish.util

enum class ApkInstallResult {
    UNKNOWN,
    INSTALL_SUCCESS,
    FILE_NOT_EXIST,
    NO_INSTALL_PERMISSION,
    UNAUTHORIZED_INSTALL_PERMISSION,
    CHECK_PERMISSION_ERROR,
    START_INSTALLER_FAIL,
}
