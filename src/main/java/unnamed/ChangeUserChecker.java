package unnamed;

/**
 * The live library's argument constants, as the live service hands them out.
 */
public interface ChangeUserChecker {
}
