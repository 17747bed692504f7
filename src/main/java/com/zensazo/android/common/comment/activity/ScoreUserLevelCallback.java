/*
 * Merges a user level map into the score list activity, reached through the comment callback and
 * its load task. The first result becomes the activity's map, later results are added into it, and
 * a null later result is ignored.
 */
package com.zensazo.android.common.comment.activity;

import androidx.annotation.Nullable;

import com.zensazo.android.common.comment.data.UserLevel;

import java.util.Map;

import unnamed.BaseCallback;

public final class ScoreUserLevelCallback extends BaseCallback<Map<Integer, UserLevel>>
{
    public final ScoreCommentsCallback parent;

    public ScoreUserLevelCallback(ScoreCommentsCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(@Nullable Map<Integer, UserLevel> result)
    {
        Map<Integer, UserLevel> levels = parent.task.activity.userLevels;
        if (levels == null)
        {
            parent.task.activity.userLevels = result;
        }
        else if (result != null)
        {
            levels.putAll(result);
        }
    }
}
