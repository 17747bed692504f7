package unnamed

/** Today's learning data that the launcher integration reports (see PotterService.potterTodayDataUseCase). */
interface PotterTodayDataUseCase
