/*
 * ExoPlayer extractor factory that returns a one-element array holding a new AMR extractor on each
 * call, so input handed to it is parsed only as AMR audio.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

public final class AmrExtractorsFactory implements ExtractorsFactory {
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[] {new AmrExtractor()};
    }
}
