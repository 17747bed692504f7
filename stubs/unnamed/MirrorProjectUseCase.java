package unnamed;

/**
 * Stand-in for the projection module's type (DLNA / screen mirroring to a TV, a device that is not
 * here). Mirroring the screen to a TV, as the projection module offers it. No member of it is called by the app.
 */
public interface MirrorProjectUseCase {
}
