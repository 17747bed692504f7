package unnamed;

/**
 * A player of a list of files, one after another.
 */
public interface PlaylistPlayer extends BaseService {
}
