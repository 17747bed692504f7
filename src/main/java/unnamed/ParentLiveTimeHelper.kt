package unnamed

/** Follows a parents' live class's time (HomeService.createParentLiveTimeHelper). */
interface ParentLiveTimeHelper
