package unnamed

/** The app's settings for the system calendar events it adds (LibCommonConfig.calendarConfig). */
interface CalendarConfig
