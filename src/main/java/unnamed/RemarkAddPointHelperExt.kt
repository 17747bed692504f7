package unnamed

/** The remark-points helper that the home service hands out (HomeService.getRemarkAddPointHelperExt). */
interface RemarkAddPointHelperExt
