package unnamed;

/**
 * A streaming recognition session over a speech socket, delivering results of type T
 * (AudioRecognizerHelper).
 */
public interface AudioRecognizer<T> {
}
