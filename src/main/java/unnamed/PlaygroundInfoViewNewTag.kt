package unnamed

/** The playground entry's "new" tag, as the home service hands it out (HomeService.getPlaygroundInfoViewNewTag). */
interface PlaygroundInfoViewNewTag
