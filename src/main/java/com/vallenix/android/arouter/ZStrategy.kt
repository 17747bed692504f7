/*
 * Declares a marker interface that extends ZProvider and adds no members of its own.
 */
package com.vallenix.android.arouter

import unnamed.DownloadMethodMarker

@DownloadMethodMarker
interface ZStrategy : ZProvider
