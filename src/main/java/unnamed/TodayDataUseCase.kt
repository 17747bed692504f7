package unnamed

/** Today's learning data of one subject, from its cached copy (HomeHDService.createTodayDataUseCase); the tablet cards below read it. */
interface TodayDataUseCase
