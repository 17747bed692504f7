/*
 * IllegalStateException subtype with just a message, distinguishable from other failures by its
 * type.
 */
package com.vallenix.android.zebraenglish.zdownload

class UnZipFailedException(message:String) : IllegalStateException(message)
