package unnamed;

/**
 * The native path that opens the AI-oral mission list (native://aiOralMissionList?...), which
 * AiOralMissionListRouter answers.
 */
public final class AiOralRoutePatterns {
    public static final String[] patterns = {"aiOralMissionList"};

    private AiOralRoutePatterns() {
    }
}
