/*
 * Mutable holder that pairs a record/recognize use case with recording and recognizing flags, both
 * false until a caller sets them.
 */
package unnamed;

import com.zebra.android.ai.oral.usecase.RecordRecognizeUseCase;

public final class RecordRecognizeState {
    public boolean isRecording;
    public boolean isRecognizing;
    public final RecordRecognizeUseCase useCase;

    public RecordRecognizeState(RecordRecognizeUseCase recordRecognizeUseCase) {
        this.useCase = recordRecognizeUseCase;
    }
}
