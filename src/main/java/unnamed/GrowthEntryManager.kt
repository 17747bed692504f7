package unnamed

/** The growth entry of the home, as the home service hands it out (HomeService.getGrowthEntryManager). */
interface GrowthEntryManager
