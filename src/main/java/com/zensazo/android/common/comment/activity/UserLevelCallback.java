/*
 * Merges a user level map into the activity owned by the load task. The first result is stored as
 * the activity's map, later results are added into it with putAll, and null later results are
 * ignored.
 */
package com.zensazo.android.common.comment.activity;

import androidx.annotation.Nullable;

import com.zensazo.android.common.comment.data.UserLevel;

import java.util.Map;

import unnamed.BaseCallback;

public final class UserLevelCallback extends BaseCallback<Map<Integer, UserLevel>>
{
    public final CommentListLoadTask parent;

    public UserLevelCallback(CommentListLoadTask parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(@Nullable Map<Integer, UserLevel> result)
    {
        Map<Integer, UserLevel> levels = parent.activity.userLevels;
        if (levels == null)
        {
            parent.activity.userLevels = result;
        }
        else if (result != null)
        {
            levels.putAll(result);
        }
    }
}
