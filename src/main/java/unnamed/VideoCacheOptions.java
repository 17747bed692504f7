package unnamed;

/**
 * How the video cache serves what it has: whether a fully cached video is played from its file.
 */
public final class VideoCacheOptions {
    public boolean playCachedFile = true;
}
