package unnamed

/** The page turns the teacher's voice view off ([disable] true) or on again. */
class TeacherVoiceViewDisableEvent(val disable: Boolean)
