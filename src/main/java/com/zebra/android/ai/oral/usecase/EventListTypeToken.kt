/*
 * Supplies the Gson type token for parsing lists of RiveInteractionEvent.
 */
package com.zebra.android.ai.oral.usecase

import com.google.gson.reflect.TypeToken
import com.zebra.android.ai.oral.data.RiveInteractionEvent

class EventListTypeToken : TypeToken<List<RiveInteractionEvent>>()
