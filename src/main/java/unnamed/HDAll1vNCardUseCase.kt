package unnamed

/** The tablet home's one-to-many class card (HomeHDService.createHDAll1vNCardUseCase), fed by a TodayDataUseCase. */
interface HDAll1vNCardUseCase
