/*
 * Holds the AI-teacher room as user data and converts it to and from RoomInfoProto. fromProto
 * rebuilds every field from the message. toProto folds the stage list and the active index into
 * one StageInfoProto, and parse and serialize run those two steps on a stream.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.engine.interfaces.IStage
import java.io.InputStream
import java.io.OutputStream

/**
 * The AI-teacher room: teacher, students, stages and the room's widgets.
 */
class RoomInfo : IUserData {
    var teacherInfo: TeacherInfo? = null
    var studentInfo: List<StudentInfo> = emptyList()
    var stages: List<Stage> = emptyList()
    var activeStageIndex = 0
    var startTime = 0L
    var globalWidgetState: MutableList<WidgetState> = mutableListOf()
    var globalWidgetConfig: MutableList<WidgetConfig> = mutableListOf()

    override fun getType(): Int = AiOralUserDataType.RoomInfoProto

    /**
     * Linear search that returns the first state whose key equals the given one, or null when none
     * does.
     */
    fun getWidgetState(key: WidgetKey): WidgetState? = globalWidgetState.firstOrNull { it.widgetKey == key }

    fun fromProto(proto: UserDatasProto.RoomInfoProto): RoomInfo {
        teacherInfo = if (proto.hasTeacherInfo()) TeacherInfo().fromProto(proto.teacherInfo) else null
        studentInfo = proto.studentInfoList.map { StudentInfo().fromProto(it) }
        // With no stage info in the message the protobuf getter gives its default, so stages is
        // empty and activeStageIndex is 0; the index is copied as is and nothing here ties it to
        // the list's size.
        stages = proto.stageInfo.stageList.map { Stage(it.stageType, it.name) }
        activeStageIndex = proto.stageInfo.activeStageIndex
        startTime = proto.startTime
        globalWidgetState = proto.globalWidgetStateList.map { WidgetState().fromProto(it) }.toMutableList()
        globalWidgetConfig = proto.globalWidgetConfigList.map { WidgetConfig().fromProto(it) }.toMutableList()
        return this
    }

    fun toProto(): UserDatasProto.RoomInfoProto {
        val builder = UserDatasProto.RoomInfoProto.newBuilder().setStartTime(startTime)
        // A null teacher is left out, but the stage info is always written, even when there are no
        // stages.
        teacherInfo?.let { builder.setTeacherInfo(it.toProto()) }
        studentInfo.forEach { builder.addStudentInfo(it.toProto()) }
        val stageInfo = UserDatasProto.StageInfoProto.newBuilder().setActiveStageIndex(activeStageIndex)
        stages.forEach { stageInfo.addStage(UserDatasProto.StageProto.newBuilder().setStageType(it.stageType).setName(it.name)) }
        builder.setStageInfo(stageInfo)
        globalWidgetState.forEach { builder.addGlobalWidgetState(it.toBuilder()) }
        globalWidgetConfig.forEach { builder.addGlobalWidgetConfig(it.toBuilder()) }
        return builder.build()
    }

    /**
     * runCatching turns any failure, a stream IOException included, into null, whereas the Java
     * parse methods return null only for malformed messages.
     */
    override fun parse(input: InputStream?): RoomInfo? =
        runCatching { fromProto(UserDatasProto.RoomInfoProto.parseFrom(input)) }.getOrNull()

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    override fun toString(): String = "RoomInfo(teacherInfo=$teacherInfo, studentInfo=$studentInfo, activeStageIndex=$activeStageIndex)"

    /**
     * Stage type and name as read from the message; the type is exposed only through getStageType.
     */
    class Stage(private val type: Int, val name: String) : IStage {
        override fun getStageType(): Int = type
    }
}
