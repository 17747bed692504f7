package com.zebra.android.ai.oral.usecase

import com.google.gson.JsonParser
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.InteractiveEggCommand
import com.zebra.android.ai.oral.data.RiveConfig
import com.zebra.android.ai.oral.data.RiveEventAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.IEngineLiveUseCase
import unnamed.IPlayAudioUseCase
import unnamed.IRoomState
import unnamed.Loggable
import unnamed.OralEngineState
import unnamed.IUserDataUseCase

/**
 * The room's interactive eggs as the presenter holder builds them (on first use, once the room is
 * loaded): [k] starts them on a scope, in a live room or a replay, with the room's rive configs.
 * The egg module view plays the operations that the client state's egg instruction selects from the
 * configs' trigger lists ([riveOperations]) and hands back the animation's events ([onRiveEvent]).
 */
class InteractiveEggUseCase(
    val userDataUseCase: IUserDataUseCase,
    val engineUseCase: OralEngineState,
    val playAudioUseCase: IPlayAudioUseCase,
    val roomStateUseCase: IRoomState,
    val roomMetadataUseCase: RoomMetadataUseCase,
) : Loggable {
    override val bizTag: BizTag = BizTagFactory.create("InteractiveEggUseCase")

    /** The loaded room's config; read before the room is loaded, it throws. */
    val room: AiOralRoom
        get() = requireNotNull(roomMetadataUseCase.roomConfig.value) { "room not loaded" }

    var scope: CoroutineScope? = null
        private set
    var isReplay = false
        private set
    var riveConfigs: List<RiveConfig> = emptyList()
        private set

    fun k(scope: CoroutineScope, isReplay: Boolean, riveConfigs: List<RiveConfig>?) {
        this.scope = scope
        this.isReplay = isReplay
        this.riveConfigs = riveConfigs.orEmpty()
    }

    /** The config that the egg module view reads an egg's layout from (the room's first). */
    fun riveConfig(): RiveConfig? = riveConfigs.firstOrNull()

    /**
     * The egg operations: each new egg instruction of the room's client state selects the trigger
     * list's command with that state trigger; no instruction clears the egg.
     */
    fun riveOperations(): Flow<RiveOperation> = roomStateUseCase.clientStates
        .map { it.interactEggInstruction }
        .distinctUntilChanged()
        .mapNotNull { instruction -> if (instruction.isNullOrEmpty()) RiveOperation.ClearRive else operationOf(instruction) }

    private fun operationOf(instruction: String): RiveOperation? {
        val command = riveConfigs.flatMap { it.triggerList.orEmpty() }.firstOrNull { it.stateTrigger == instruction }
        if (command == null) {
            InteractiveEggError.WIDGET_STATE_INSTRUCTION_TRIGGER_NOT_MATCH.clog(instruction)
            return null
        }
        if (command.riveKey.isNullOrEmpty()) {
            InteractiveEggError.TRIGGER_RIVE_KEY_INVALID.clog(command.toString())
            return null
        }
        return when (command.commandType) {
            InteractiveEggCommand.COMMAND_TYPE_LOAD -> RiveOperation.LoadRive(command.riveKey, command.url)
            InteractiveEggCommand.COMMAND_TYPE_TRIGGER -> RiveOperation.TriggerRive(command.riveKey, command.url, command.trigger)
            InteractiveEggCommand.COMMAND_TYPE_CLEAR -> RiveOperation.ClearRive
            else -> null.also { InteractiveEggError.TRIGGER_COMMAND_TYPE_INVALID.clog(command.toString()) }
        }
    }

    /** An event of the egg's animation: the actions its config lists for it (play a sound, send a widget event). */
    fun onRiveEvent(riveKey: String?, eventName: String) {
        val actions = riveConfigs.mapNotNull { it.commonConfigs?.get(riveKey) }.flatMap { it.eventList.orEmpty() }
        actions.filter { it.riveEvent == eventName }.forEach { action ->
            when (action.actionType) {
                RiveEventAction.ACTION_TYPE_PLAY_AUDIO -> playAudioUseCase.playAudio(action.audioUrl)
                RiveEventAction.ACTION_TYPE_UPLOAD_WIDGET_EVENT -> if (!isReplay) sendWidgetEvent(action.ext)
            }
        }
    }

    /** Sends a widget event (`{"widgetEventType": n, ...}`) to the live room's engine. */
    fun sendWidgetEvent(payload: String?) {
        val json = runCatching { JsonParser.parseString(payload).asJsonObject }.getOrNull()
        val type = runCatching { json?.get("widgetEventType")?.asInt }.getOrNull()
        if (json == null || type == null) {
            InteractiveEggError.ACTION_WIDGET_EVENT_TYPE_INVALID.clog(payload)
            return
        }
        val event = WidgetEvent().apply {
            widgetEventType = type
            data = json
        }
        if ((engineUseCase as? IEngineLiveUseCase)?.sendUserData(event) != true) logger.w("sendUserData failed: $event")
    }

    /** A failure of the egg (its file, its animation or a trigger it lacks). */
    fun reportError(t: Throwable) {
        logger.e(t, "interactive egg failed")
    }
}
