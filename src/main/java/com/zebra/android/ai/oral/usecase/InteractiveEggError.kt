/*
 * Lists the validation failure codes for interactive eggs: widget events and states, triggers,
 * Rive assets, conditions and actions. Each code carries the string used as its event name, and
 * clog reports the code through the client logger.
 */
package com.zebra.android.ai.oral.usecase

import unnamed.ClientLogger

enum class InteractiveEggError(val value: String) {
    WIDGET_EVENT_INSTRUCTION_INVALID("widgetEvent_instruction_invalid"),
    WIDGET_EVENT_INSTRUCTION_TRIGGER_NOT_MATCH("widgetEvent_instruction_trigger_not_match"),
    WIDGET_STATE_INSTRUCTION_TRIGGER_NOT_MATCH("widgetState_instruction_trigger_not_match"),
    TRIGGER_STATE_TRIGGER_INVALID("trigger_stateTrigger_invalid"),
    TRIGGER_RIVE_KEY_INVALID("trigger_riveKey_invalid"),
    TRIGGER_COMMAND_TYPE_INVALID("trigger_commandType_invalid"),
    TRIGGER_URL_INVALID("trigger_url_invalid"),
    TRIGGER_TRIGGER_INVALID("trigger_trigger_invalid"),
    TRIGGER_RIVE_KEY_NOT_MATCH("trigger_riveKey_not_match"),
    RIVE_CREATE_FAILED("rive_create_failed"),
    RIVE_NOT_EXIST("rive_not_exist"),
    RIVE_NOT_SUPPORT_TRIGGER("rive_not_support_trigger"),
    CONDITION_NOT_FOUND("condition_not_found"),
    DEFAULT_CONDITION_NOT_FOUND("default_condition_not_found"),
    DEFAULT_CONDITION_ACTIONS_INVALID("default_condition_actions_invalid"),
    CONDITION_TIMEOUT_INVALID("condition_timeout_invalid"),
    CONDITION_ACTIONS_INVALID("condition_actions_invalid"),
    CONDITION_EVENT_TYPE_INVALID("condition_eventType_invalid"),
    ACTION_WIDGET_EVENT_TYPE_INVALID("action_widgetEventType_invalid");

    /**
     * Each call builds a new ClientLogger with both names set to "interactiveEgg" and logs value
     * as the event name. The "ext" pair is always passed, even when ext is left as its null
     * default.
     */
    fun clog(ext: String? = null) {
        ClientLogger("interactiveEgg", "interactiveEgg").logEvent(value, "ext" to ext)
    }
}
