/*
 * Works in two passes over one Room record: collect walks the host's fields and, recursively,
 * those of every module holder it meets, filling empty annotated fields and noting the room
 * interface, corner stone, engines, controller and modules; process then wires each noted module
 * in the order it was found. The whole walk must finish before any wiring, because a module can be
 * met before the field that holds the engine or corner stone it needs. A missing constructor or
 * register method ends the whole process with IllegalStateException.
 */
package com.vallenix.zebra.live.room.annotation;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.engine.ControllerBuilder;
import com.vallenix.zebra.live.engine.ILiveControllerCallback;
import com.vallenix.zebra.live.engine.ILiveEngineCtrl;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.room.LiveEngineManager;
import com.vallenix.zebra.live.room.ReplayEngineManager;
import com.vallenix.zebra.live.room.RoomMessageHandler;
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier;
import com.vallenix.zebra.live.room.engine.LiveEngineCtrlClaimer;
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier;
import com.vallenix.zebra.live.room.engine.ReplayEngineCtrlClaimer;
import com.vallenix.zebra.live.room.holder.IRoomModuleHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins a room: reads the room activity's fields and those of its module holders (the room
 * annotations), creates the empty ones, and hands every module the room interface, the activity's
 * lifecycle, the room's messages, the mediator's services, the user data of the corner stone module
 * and the live or replay engine.
 */
public final class EngineRoomModuleProcessor {

    /**
     * Only static entry points; never instantiated.
     */
    private EngineRoomModuleProcessor() {
    }

    /**
     * What one process call gathers: a later field overwrites each single slot (room interface,
     * corner stone, engines, controller), while modules keeps each distinct instance once.
     */
    private static final class Room {
        com.vallenix.zebra.live.room.roominterface.RoomInterface<?> roomInterface;
        Object cornerStone;
        LiveEngineManager liveEngine;
        ReplayEngineManager replayEngine;
        /**
         * Either a ready ILiveEngineCtrl or a ControllerBuilder; buildController turns it into the
         * controller.
         */
        Object controller;
        final List<Object> modules = new ArrayList<>();
        /**
         * Objects already walked, compared by identity, so a holder reachable through two fields,
         * or one pointing back to the host, is walked once.
         */
        final List<Object> visited = new ArrayList<>();
    }

    /**
     * The host is walked first, and is also used to create the room interface from its launch
     * extras and to supply the lifecycle.
     */
    public static void process(Object host) {
        Room room = new Room();
        collect(host, host, room);
        // Every module gets its message handler and mediator through the room interface, so a room
        // without one stops here.
        if (room.roomInterface == null) {
            throw new IllegalStateException("no @RoomInterface in " + host.getClass().getName());
        }
        RoomMessageHandler messageHandler = room.roomInterface.getRoomMessageHandler();
        // Registered ahead of every module, so the host handles each room message first.
        if (host instanceof RoomMessageHandler.IRoomMessageHandler) {
            messageHandler.registerMessageHandler((RoomMessageHandler.IRoomMessageHandler) host);
        }
        // Built once, before the loop, so every claimer gets the same controller; null when no
        // controller field was found or filled.
        ILiveEngineCtrl liveEngineCtrl = buildController(room.controller);
        // Without a controller the live engine manager is left as it is.
        if (room.liveEngine != null && liveEngineCtrl != null) {
            room.liveEngine.setLiveEngineCtrl(liveEngineCtrl);
        }
        // Collection order: the host's fields from its class up to the first framework class, then
        // each holder's, depth first.
        for (Object module : room.modules) {
            // Set before any other hand-off in this pass, so this module's later ready callbacks
            // can already reach the room interface.
            if (module instanceof BaseP) {
                ((BaseP<?>) module).setRoomInterface(room.roomInterface);
            }
            // A module gets lifecycle events only when the host is a LifecycleOwner.
            if (module instanceof LifecycleObserver && host instanceof LifecycleOwner) {
                ((LifecycleOwner) host).getLifecycle().addObserver((LifecycleObserver) module);
            }
            // The mediator skips modules without RoomServiceProvider, so every module can be
            // passed.
            room.roomInterface.getRoomMediator().registerService(module);
            // The host was registered above.
            if (module instanceof RoomMessageHandler.IRoomMessageHandler && module != host) {
                messageHandler.registerMessageHandler((RoomMessageHandler.IRoomMessageHandler) module);
            }
            // The corner stone never gets itself as a handler; every other user-data handler is
            // added through its register method.
            if (module instanceof CornerStoneContract.IUserDataHandler && room.cornerStone != null
                    && module != room.cornerStone) {
                registerUserDataHandler(room.cornerStone, (CornerStoneContract.IUserDataHandler) module);
            }
            // Callbacks are added in module order, and only when a live engine manager was found.
            if (module instanceof LiveEngineCallbackSupplier && room.liveEngine != null) {
                ILiveControllerCallback callback = ((LiveEngineCallbackSupplier) module).getLiveEngineCallback();
                room.liveEngine.addCallback(callback);
            }
            if (module instanceof ReplayEngineCallbackSupplier && room.replayEngine != null) {
                room.replayEngine.addCallback(((ReplayEngineCallbackSupplier) module).getReplayEngineCallback());
            }
            // Live claimers get the built controller; replay claimers get the replay engine
            // manager itself, which serves as the IReplayEngineCtrl.
            if (module instanceof LiveEngineCtrlClaimer && liveEngineCtrl != null) {
                ((LiveEngineCtrlClaimer) module).onLiveEngineCtrlReady(liveEngineCtrl);
            }
            if (module instanceof ReplayEngineCtrlClaimer && room.replayEngine != null) {
                ((ReplayEngineCtrlClaimer) module).onReplayEngineCtrlReady(room.replayEngine);
            }
        }
    }

    /**
     * host stays the same through the recursion; target is the object whose fields are read now.
     */
    private static void collect(Object host, Object target, Room room) {
        // Compared with == so that only the very same object counts as seen, whatever its equals
        // does.
        for (Object seen : room.visited) {
            if (seen == target) {
                return;
            }
        }
        room.visited.add(target);
        List<Object> holders = new ArrayList<>();
        // Reads the declared fields of the class and each superclass, stopping at the first
        // android, androidx, java or kotlin class, so framework fields are never read or set.
        for (Class<?> type = target.getClass(); type != null && !isFramework(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Lets private fields be read and written.
                field.setAccessible(true);
                Object value = get(field, target);
                boolean annotated = field.isAnnotationPresent(RoomModule.class) || field.isAnnotationPresent(RoomInterface.class)
                        || field.isAnnotationPresent(CornerStone.class) || field.isAnnotationPresent(LiveEngine.class)
                        || field.isAnnotationPresent(LiveController.class);
                // Only empty annotated fields are filled; a field already set before process is
                // kept as it is.
                if (value == null && annotated) {
                    value = create(field, host);
                    set(field, target, value);
                }
                // Empty unannotated fields, and annotated ones that could not be created, play no
                // part.
                if (value == null) {
                    continue;
                }
                if (field.isAnnotationPresent(RoomInterface.class)) {
                    room.roomInterface = (com.vallenix.zebra.live.room.roominterface.RoomInterface<?>) value;
                }
                if (field.isAnnotationPresent(CornerStone.class)) {
                    room.cornerStone = value;
                }
                // A ReplayEngineManager is picked up from any non-static field, annotated or not;
                // an annotated field holding neither manager is not taken as an engine.
                if (field.isAnnotationPresent(LiveEngine.class) || value instanceof ReplayEngineManager) {
                    if (value instanceof LiveEngineManager) {
                        room.liveEngine = (LiveEngineManager) value;
                    } else if (value instanceof ReplayEngineManager) {
                        room.replayEngine = (ReplayEngineManager) value;
                    }
                }
                if (field.isAnnotationPresent(LiveController.class)) {
                    room.controller = value;
                }
                // A module reached through several fields is added once, compared by equals.
                if (field.isAnnotationPresent(RoomModule.class) && !room.modules.contains(value)) {
                    room.modules.add(value);
                }
                // Holders are walked only after all of this object's fields, whether or not their
                // own field is annotated.
                if (value instanceof IRoomModuleHolder) {
                    holders.add(value);
                }
            }
        }
        for (Object holder : holders) {
            collect(host, holder, room);
        }
    }

    private static boolean isFramework(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("kotlin.");
    }

    /**
     * An empty field gets a new instance of its type: a room interface from the activity's launch
     * extras, anything else from its no-argument constructor.
     */
    private static Object create(Field field, Object host) {
        Class<?> type = field.getType();
        // Interface and abstract types cannot be built; null leaves the field empty.
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            // Both lookups find only public constructors; a room interface type needs one taking a
            // Bundle, unless the host is not an Activity.
            if (field.isAnnotationPresent(RoomInterface.class) && host instanceof Activity) {
                return type.getConstructor(Bundle.class).newInstance(((Activity) host).getIntent().getExtras());
            }
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName() + " for field " + field.getName(), e);
        }
    }

    /**
     * A builder is asked for a new controller; anything else, null included, is returned as the
     * controller itself.
     */
    private static ILiveEngineCtrl buildController(Object controller) {
        if (controller instanceof ControllerBuilder) {
            return ((ControllerBuilder) controller).create();
        }
        return (ILiveEngineCtrl) controller;
    }

    /**
     * Corner stone modules of every room kind keep their handlers through a register method.
     */
    private static void registerUserDataHandler(Object cornerStone, CornerStoneContract.IUserDataHandler handler) {
        // getMethod finds only a public register method, declared or inherited, taking exactly
        // IUserDataHandler.
        try {
            Method register = cornerStone.getClass().getMethod("register", CornerStoneContract.IUserDataHandler.class);
            register.invoke(cornerStone, handler);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("corner stone without register: " + cornerStone.getClass().getName(), e);
        }
    }

    /**
     * A field that cannot be read counts as empty.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Null means nothing could be created; the field is left untouched.
     */
    private static void set(Field field, Object target, Object value) {
        if (value == null) {
            return;
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
