/*
 * Holds one page of comments; the list starts empty, and getItems returns that same list, not a
 * copy.
 */
package com.zensazo.android.common.comment.data;

import com.zensazo.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/** One page of comments, newest first. */
public class CommentSegment extends BaseData {
    private List<Comment> items = new ArrayList<>();

    public List<Comment> getItems() {
        return items;
    }
}
