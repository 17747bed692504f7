package com.vallenix.zebra.live.conan

/**
 * What the sale (live-commerce) room keeps across its pieces: whether the room has shown no error
 * since it opened (its connectivity view clears it; the room reports it when it finishes).
 */
object LiveCommerceGlobal {
    var errorNotOccurred = true
}
