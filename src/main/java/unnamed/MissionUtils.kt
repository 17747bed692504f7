package unnamed

/** The mission helper that the home service hands out (HomeService.getMissionUtils). */
interface MissionUtils
