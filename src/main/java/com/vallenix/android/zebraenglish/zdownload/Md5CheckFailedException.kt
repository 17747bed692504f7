/*
 * Message-only IllegalStateException subtype that lets callers tell this failure apart by type.
 */
package com.vallenix.android.zebraenglish.zdownload

class Md5CheckFailedException(message:String) : IllegalStateException(message)
