package com.vallenix.zebra.live.conan.sale.initstate.api

/**
 * The sale room's board assistant that the header shows; its callers read no member of it.
 */
class BoardAssistantInfo
