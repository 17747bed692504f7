package unnamed

/** The tablet home's unit review (HomeHDService.createHDUnitReviewUseCase), fed by a TodayDataUseCase. */
interface HDUnitReviewUseCase
