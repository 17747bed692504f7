package unnamed

/** What the launcher integration keeps on the device (see PotterService.potterStorage). */
interface PotterStorage
