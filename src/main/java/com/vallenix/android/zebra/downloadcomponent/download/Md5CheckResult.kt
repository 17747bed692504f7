/*
 * Lists three outcomes of an MD5 check: success, failure or ignore.
 */
package com.vallenix.android.zebra.downloadcomponent.download

enum class Md5CheckResult{
    SUCCESS,
    FAILURE,
    IGNORE
}
