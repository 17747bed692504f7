package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * Offers only the extractors that Mp3Extractor.a() returns, so only MP3 input is recognised.
 */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        return Mp3Extractor.a();
    }
}
