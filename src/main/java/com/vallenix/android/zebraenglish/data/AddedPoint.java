/*
 * Holds one points record: a user id, a point count, the salt and sign strings, a source subject
 * and a record subtype, all stored as passed in.
 */
package com.vallenix.android.zebraenglish.data;

import com.zensazo.android.common.data.BaseData;

public class AddedPoint extends BaseData {
    int comeFromSubject;
    int point;
    String salt;
    String sign;
    int userId;
    /**
     * Stays 0 when the five-argument constructor is used; only the six-argument constructor sets
     * it.
     */
    int recordSubtype = 0;

    public AddedPoint(int userId, int point, String salt, String sign, int comeFromSubject) {
        this.userId = userId;
        this.point = point;
        this.salt = salt;
        this.sign = sign;
        this.comeFromSubject = comeFromSubject;
    }

    public AddedPoint(int userId, int point, String salt, String sign, int comeFromSubject, int recordSubtype) {
        this.userId = userId;
        this.point = point;
        this.salt = salt;
        this.sign = sign;
        this.comeFromSubject = comeFromSubject;
        this.recordSubtype = recordSubtype;
    }

    public int getPoint() {
        return this.point;
    }
}
