package com.zebra.pedia.api.border.strategy

/** A flavour's helper for the page that a push opens; nothing calls a member of it yet. */
interface PushPageHelper
