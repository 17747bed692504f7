package unnamed;

import com.zebra.service.aitalk.AiTalkService;

import org.jetbrains.annotations.Nullable;

/**
 * Resolved once when the class loads, and may be null.
 */
public final class AiTalkServiceHolder {
    @Nullable
    public static final AiTalkService aiTalkService = ServiceLocator2.getService(AiTalkService.class);
}
