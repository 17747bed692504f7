package com.zensazo.android.common.data;

/**
 * A stored value with the time it counts from; it is read back only while it has not expired.
 */
public class DataWithExpiration<T> {
    public T data;
    public long timestamp;

    public DataWithExpiration(T data) {
        this.data = data;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * The value while now is less than ttl after its timestamp, and the timestamp is not before
     * notBefore (-1: no such bound); else null.
     */
    public T getData(long now, long ttl, long notBefore) {
        if (timestamp < notBefore || now - timestamp >= ttl) {
            return null;
        }
        return data;
    }
}
