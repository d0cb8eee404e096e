// Stand-in for Forge's EventBus: posts an event to the static @SubscribeEvent methods of the
// classes registered on it.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers only static handlers, even when given an object, and calls every matching one in no
 * priority order and even after cancellation, whereas Forge's bus registers an object's instance
 * methods and skips cancelled events for handlers not set to receive them.
 */
public class EventBus {
    private final List<Method> listeners = new ArrayList<>();
    private final List<Class<?>> registered = new ArrayList<>();

    /** Registers the static handlers of a class (or of an object's class). */
    public void register(Object target) {
        Class<?> clazz = target instanceof Class ? (Class<?>) target : target.getClass();
        if (registered.contains(clazz)) return;
        registered.add(clazz);
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                listeners.add(method);
            }
        }
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Method method : new ArrayList<>(listeners)) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (event instanceof GenericEvent && !sameGenericType(method, (GenericEvent<?>) event)) continue;
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static boolean sameGenericType(Method method, GenericEvent<?> event) {
        Type parameter = method.getGenericParameterTypes()[0];
        if (!(parameter instanceof ParameterizedType)) return true;
        Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
        return argument.equals(event.getGenericType());
    }
}
