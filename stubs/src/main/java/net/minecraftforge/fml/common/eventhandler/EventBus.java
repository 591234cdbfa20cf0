// Stand-in for Forge's event bus: calls every registered @SubscribeEvent method that takes the posted event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.*;

public class EventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    /** A class registers its static listeners, any other object its instance listeners. */
    public void register(Object target) {
        List<Method> methods = new ArrayList<>();
        for (Method method : (target instanceof Class ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) methods.add(method);
        }
        listeners.put(target, methods);
    }

    public void unregister(Object target) { listeners.remove(target); }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Map.Entry<Object, List<Method>> listener : new ArrayList<>(listeners.entrySet())) {
            for (Method method : listener.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(listener.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
