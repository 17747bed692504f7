/*
 * Assigns integer type ids to the agent user-data classes and maps each id to its class, so code
 * holding only an id can look up which IUserData class it names. getType in the classes of this
 * package returns their constant from here.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

object AgentUserDataType {
    const val MediaSignalingStudentEnterResultProto = 180000
    const val AIAssistantAgentEnterResultProto = 180008
    const val MediaSignalingRoomInfoProto = 190000
    const val MediaSignalingRoomSnapshotProto = 201000
    const val AIAgentConfigProto = 200001
    const val AIAgentKickUserProto = 200002

    /**
     * Holds one entry per constant above, six in all. mapOf keeps the last value if a key repeats,
     * so the ids must stay distinct.
     */
    val type2UserDataMap: Map<Int, Class<out IUserData>> = mapOf(
        MediaSignalingStudentEnterResultProto to MediaSignalingStudentEnterResult::class.java,
        AIAssistantAgentEnterResultProto to AIAssistantAgentEnterResult::class.java,
        MediaSignalingRoomInfoProto to MediaSignalingRoomInfo::class.java,
        MediaSignalingRoomSnapshotProto to MediaSignalingRoomSnapshot::class.java,
        AIAgentConfigProto to AIAgentConfig::class.java,
        AIAgentKickUserProto to AIAgentKickUser::class.java,
    )
}
