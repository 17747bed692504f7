package com.zebra.android.ai.oral.mission.data

/*
 * The mission list's units, missions, and version gate are the home study tab's
 * (the same server data, one copy).
 */
typealias AiOralUnit = com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
typealias AiOralUserMission = com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
typealias AiOralVersionInfo = com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
