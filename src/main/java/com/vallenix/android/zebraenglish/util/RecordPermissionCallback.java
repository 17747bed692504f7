package com.vallenix.android.zebraenglish.util;

/**
 * A Java caller's answer of a record-permission check (AudioPermissionUtils.openPage).
 */
public interface RecordPermissionCallback {
    void onResult(boolean granted);
}
