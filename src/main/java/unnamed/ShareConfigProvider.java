package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the topic conversation share config; attach ties it to a lifecycle owner and coroutine
 * scope.
 */
public interface ShareConfigProvider {
    void attach(@NotNull LifecycleOwner lifecycleOwner, @NotNull CoroutineScope scope);
    boolean isReady();
    @Nullable
    Object fetchShareConfig(@NotNull ContinuationCallback<? super TopicConversationShareConfig> continuationCallback);
}
