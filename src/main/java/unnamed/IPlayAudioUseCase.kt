package unnamed

/** The room's audio player as the room's use cases reach it: [playAudio] prepares the audio of a url and plays it. */
interface IPlayAudioUseCase {
    fun playAudio(url: String?)
}
