/*
 * Looks up AiTalkService once when the class loads; the field may be null.
 */
package unnamed;

import com.zebra.service.aitalk.AiTalkService;

import org.jetbrains.annotations.Nullable;

public final class AiTalkServiceHolder {
    @Nullable
    public static final AiTalkService aiTalkService = RouterServiceLocator.getService(AiTalkService.class);
}
