package com.vallenix.zebra.live.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lets the modules of one room find each other's services: a module whose class carries
 * {@link RoomServiceProvider} is registered under each service it names.
 */
public class RoomMediator {

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public void registerService(Object provider) {
        if (provider == null) {
            return;
        }
        RoomServiceProvider annotation = provider.getClass().getAnnotation(RoomServiceProvider.class);
        if (annotation == null) {
            return;
        }
        for (Class<?> service : annotation.value()) {
            if (service.isInstance(provider)) {
                services.put(service, provider);
            }
        }
    }

    public void unregisterService(Object provider) {
        services.values().removeIf(registered -> registered == provider);
    }

    public <T> T service(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }
}
