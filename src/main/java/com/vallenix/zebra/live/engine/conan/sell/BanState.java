/*
 * Wraps the single chat-ban flag of the sell protocol; fromProto fills this instance and returns
 * it, and toProto builds a fresh BanStateProto from the flag.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;

/**
 * Whether the student may not chat.
 */
public class BanState {
    public boolean ban;

    public BanState fromProto(UserDatasProto.BanStateProto proto) {
        ban = proto.getBan();
        return this;
    }

    public UserDatasProto.BanStateProto toProto() {
        return UserDatasProto.BanStateProto.newBuilder().setBan(ban).build();
    }

    @Override
    public String toString() {
        return "BanState{ban=" + ban + '}';
    }
}
