package unnamed

/** The voice-comment monitor that the home service hands out (HomeService.getVoiceCommentMonitor). */
interface VoiceCommentMonitor
