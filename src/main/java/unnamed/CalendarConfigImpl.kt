package unnamed

/** The app's calendar settings (LibCommonConfig.calendarConfig); the library reads no setting of it. */
class CalendarConfigImpl : CalendarConfig
