package com.vallenix.zebra.live.room.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field that holds the room's RoomInterface; the processor creates it from the activity's launch extras when it is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RoomInterface {
}
