/*
 * Builds a display label from a localized student string plus at most the last four characters of
 * the id.
 */
package com.vallenix.zebra.live.util;

import com.vallenix.zebra.live.base.R;

import unnamed.VersionComparator;

public class StudentUtil {

    public static String getNameFromId(int id) {
        String stringId = String.valueOf(id);
        if (stringId.isEmpty()) {
            return "";
        }
        // An id of up to four characters is used whole, and a longer id keeps its last four. For
        // example, 123456 gives the label plus "3456", and -12345 gives the label plus "2345".
        if (stringId.length() <= 4) {
            return VersionComparator.getString(R.string.conanlive_student) + stringId;
        }
        return VersionComparator.getString(R.string.conanlive_student) + stringId.substring(stringId.length() - 4);
    }
}
