package com.vallenix.android.pedia.hd

/** An element of the tablet encyclopedia page; its key tells elements apart when the page is rebuilt. */
abstract class PediaHDElement {
    abstract val localUniqueKey: String
}
