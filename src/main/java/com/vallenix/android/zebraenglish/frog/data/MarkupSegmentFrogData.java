/*
 * Builds a FrogData record for a picture segment with its picture id, page number, user id, test
 * group type and practice type.
 */
package com.vallenix.android.zebraenglish.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

import unnamed.StringCheck;

@Deprecated
public class MarkupSegmentFrogData extends FrogData {
    public MarkupSegmentFrogData(long pictureId, String pageNumber, int userId, int testGroupType, int practiceType, String... keys) {
        super(keys);
        extra("PictureId", pictureId);
        // A blank page number leaves the PageNumber key out entirely.
        if (StringCheck.isNotBlank(pageNumber)) {
            extra("PageNumber", pageNumber);
        }
        extra("UserId", userId);
        extra("TestGroupType", testGroupType);
        extra("PracticeType", practiceType);
    }
}
