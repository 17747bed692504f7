/*
 * Supplies a conversation unit list, which may be null, together with a non-null request typed for
 * that same list.
 */
package unnamed;

import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request;
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConversationUnitSource {

    @Nullable
    TopicConversationUnitList getUnitList();

    @NotNull
    Request<TopicConversationUnitList> getRequest();
}
