// Stand-in for net.minecraftforge.eventbus.EventBus (Forge EventBus 6): the bus behind IEventBus, with Forge's registration rules.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Class<?> type, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> call, long order) {
    }

    private static final Comparator<Listener> ORDER =
            Comparator.comparing(Listener::priority).thenComparingLong(Listener::order);

    private final String name;
    private final Class<?> markerType;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Boolean> registered = Collections.synchronizedMap(new IdentityHashMap<>());
    private long counter;

    public EventBus(String name) {
        this(name, null);
    }

    /** markerType: when set (the mod bus: IModBusEvent), only listeners for event types that implement it are accepted. */
    public EventBus(String name, Class<?> markerType) {
        this.name = name;
        this.markerType = markerType;
    }

    @Override
    public void register(Object target) {
        if (registered.containsKey(target)) return;
        registered.put(target, Boolean.TRUE);
        if (target instanceof Class<?> c) {
            for (Method m : c.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)) {
                    addMethod(target, null, m, m.getAnnotation(SubscribeEvent.class));
                }
            }
        } else {
            Set<Class<?>> supers = new LinkedHashSet<>();
            typesFor(target.getClass(), supers);
            for (Method m : target.getClass().getMethods()) {
                if (Modifier.isStatic(m.getModifiers())) continue;
                for (Class<?> c : supers) {
                    SubscribeEvent a = declared(c, m);
                    if (a != null) {
                        addMethod(target, target, m, a);
                        break;
                    }
                }
            }
        }
    }

    private static void typesFor(Class<?> c, Set<Class<?>> out) {
        if (c == null || !out.add(c)) return;
        typesFor(c.getSuperclass(), out);
        for (Class<?> i : c.getInterfaces()) typesFor(i, out);
    }

    private static SubscribeEvent declared(Class<?> c, Method m) {
        try {
            Method d = c.getDeclaredMethod(m.getName(), m.getParameterTypes());
            return d.getAnnotation(SubscribeEvent.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void addMethod(Object owner, Object instance, Method m, SubscribeEvent a) {
        Class<?>[] params = m.getParameterTypes();
        if (params.length != 1) {
            throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation. It has " + params.length
                    + " arguments, but event handler methods require a single argument only.");
        }
        Class<?> type = params[0];
        if (!Event.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but takes an argument that is not an Event subtype : " + type);
        }
        m.setAccessible(true);
        addListener0(owner, type, a.priority(), a.receiveCanceled(), event -> {
            try {
                // Forge builds a generated invoker for each handler rather than calling it through
                // reflection; the unwrapping below lets a handler's own exception surface as it
                // would from a direct call.
                m.invoke(instance, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException r) throw r;
                if (t instanceof Error err) throw err;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private synchronized void addListener0(Object owner, Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        if (markerType != null && !markerType.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Listener for event " + type + " takes an argument that is not a subtype of the base type " + markerType);
        }
        listeners.add(new Listener(owner, type, priority, receiveCanceled, call, counter++));
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArguments(Consumer.class, consumer.getClass())[0];
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer
                    + "; use addListener(EventPriority, boolean, Class, Consumer)");
        }
        addTyped(priority, receiveCancelled, type, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        addTyped(priority, receiveCancelled, eventType, consumer);
    }

    @SuppressWarnings("unchecked")
    private void addTyped(EventPriority priority, boolean receiveCancelled, Class<?> type, Consumer<?> consumer) {
        Consumer<Event> c = (Consumer<Event>) consumer;
        addListener0(consumer, type, priority, receiveCancelled, c);
    }

    @Override
    public void unregister(Object object) {
        registered.remove(object);
        listeners.removeIf(l -> l.owner() == object);
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }

    @Override
    public boolean post(Event event) {
        List<Listener> todo = new ArrayList<>();
        for (Listener l : listeners) {
            if (l.type().isInstance(event)) todo.add(l);
        }
        todo.sort(ORDER);
        // Forge hands an exception thrown by a listener to the bus's exception handler before
        // rethrowing it, and a shut-down bus returns false without calling any listener; this stub
        // has neither step.
        for (Listener l : todo) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            // Forge sets the phase once as each priority band begins, and its Event refuses a
            // phase that is not later than the current one; this stub sets it before every
            // listener, which works only because this stub's setPhase has no such check.
            event.setPhase(l.priority());
            l.call().accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
