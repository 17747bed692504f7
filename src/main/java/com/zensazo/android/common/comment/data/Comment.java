package com.zensazo.android.common.comment.data;

import com.zensazo.android.common.data.BaseData;

/**
 * One user's score comment on a business item: a score of 1 to 5 stars and an optional text. The
 * list is paged by id and ordinal time.
 */
public class Comment extends BaseData {
    private int id;
    private int userId;
    private String nickname;
    private int score;
    private String content;
    private long createdTime;
    private long ordinalTime;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getOrdinalTime() {
        return ordinalTime;
    }
}
