package unnamed

/**
 * The room's native layout as the class web app drives it (the layout type, the room's theme, the
 * student's camera and the Rive teacher's places): [OralLiveRoomView] is its interface.
 */
typealias IAiOralUiLayoutPresenter = OralLiveRoomView
