package unnamed

/** The tablet home's TV mission (HomeHDService.createHDTvMissionUseCase), fed by a TodayDataUseCase. */
interface HDTvMissionUseCase
