package com.zebra.pedia.api.border.strategy

/** A flavour's helper for the welcome page; nothing calls a member of it yet. */
interface WelcomePageHelper
