package unnamed;

/** The service that ServiceHolder keeps for every thread. */
public interface ZebraService {
}
