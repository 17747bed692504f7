/*
 * Maps a QueryPair to a string assembled with buildString as two parts joined by '='.
 */
package com.vallenix.android.zebra.share.wechat.support

import unnamed.QueryPair

internal val QueryPairFormatter = { it: QueryPair ->
    buildString { append(null as String?).append('=').append(null as String?) }
}
