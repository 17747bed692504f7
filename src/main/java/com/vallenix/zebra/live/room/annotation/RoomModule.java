package com.vallenix.zebra.live.room.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A room module: the room's module processor hands it the room interface, its lifecycle, messages, user data and engine, and creates it when the field is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RoomModule {
}
