package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * Offers only an Mp3Extractor, so only MP3 input is recognised.
 */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new Mp3Extractor()};
    }
}
