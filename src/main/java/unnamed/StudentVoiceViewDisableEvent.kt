package unnamed

/** The page turns the student's voice view off ([disable] true) or on again. */
class StudentVoiceViewDisableEvent(val disable: Boolean)
