/*
 * IllegalStateException subtype that carries only a message, so callers can catch this case by
 * type.
 */
package com.vallenix.android.zebraenglish.zdownload

class CRCException(message:String) : IllegalStateException(message)
