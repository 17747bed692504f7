/*
 * Defines the numeric type codes 180001 to 180007 for this group of user data. It also maps each
 * code to its IUserData class, so a caller holding a code can look up the class registered for it.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

object AiOralUserDataType {
    const val StudentEnterResultProto = 180001
    const val TeacherEnterResultProto = 180002
    const val RoomInfoProto = 180003
    const val TeacherInfoProto = 180004
    const val StudentInfoProto = 180005
    const val RoomSnapshotProto = 180006
    const val UpdateStudentInfoProto = 180007

    /**
     * JvmField exposes the map to Java as a plain static field without a getter, and each constant
     * above appears exactly once as a key.
     */
    @JvmField
    val type2UserDataMap: Map<Int, Class<out IUserData>> = mapOf(
        StudentEnterResultProto to StudentEnterResult ::class.java,
        TeacherEnterResultProto to TeacherEnterResult ::class.java,
        RoomInfoProto to RoomInfo::class.java,
        TeacherInfoProto to TeacherInfo::class.java,
        StudentInfoProto to StudentInfo::class.java,
        RoomSnapshotProto to RoomSnapshot::class.java,
        UpdateStudentInfoProto to UpdateStudentInfo::class.java,
    )
}
