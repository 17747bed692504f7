/*
 * Supplies ExoPlayer with a single extractor, an AC-3 one, so content read through this factory is
 * parsed only as AC-3.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

public final class Ac3ExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // Each call builds a fresh extractor, so parsing state is never shared between calls.
        return new Extractor[] {new Ac3Extractor()};
    }
}
