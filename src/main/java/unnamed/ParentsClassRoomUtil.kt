package unnamed

/** The parents' classroom helper that the home service hands out (HomeService.getParentsClassRoomUtil). */
interface ParentsClassRoomUtil
