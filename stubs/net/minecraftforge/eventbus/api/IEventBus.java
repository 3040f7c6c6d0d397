// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class IEventBus {
    private final List<Map.Entry<Method, Object>> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(Map.entry(method, target));
        }
        listeners.sort(Comparator.comparing(entry -> entry.getKey().getAnnotation(SubscribeEvent.class).priority()));
    }

    public void post(Event event) throws ReflectiveOperationException {
        for (var entry : listeners) {
            // Listeners still run after a cancel; Forge skips those not asking for canceled
            // events.
            if (entry.getKey().getParameterTypes()[0].isInstance(event)) entry.getKey().invoke(entry.getValue(), event);
        }
    }
}
