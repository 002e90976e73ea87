package com.google.android.gms.internal.cast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the cast SDK's protobuf-lite messages (the shaded GeneratedMessageLite): each message
 * class registers its default instance here and answers the runtime's requests through
 * OooOOOO(method, arg1, arg2), where method is 1 + the request's number (0 whether it is
 * initialized, 2 its message info, 3 a new instance, 4 a new builder, 5 the default instance).
 */
public abstract class q6 {

    private static final Map<Class<?>, q6> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Answers one request of the runtime. */
    protected abstract Object OooOOOO(int method, Object arg1, Object arg2);

    /** Registers the default instance of a message class. */
    static <T extends q6> void OooOO0(Class<T> messageClass, T defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** The description of a message's fields: its info string and the objects (field names, enum verifiers) it refers to. */
    static Object OooO0oO(q6 defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /** A new, empty instance of this message's class. */
    final q6 newMutableInstance() {
        return (q6) OooOOOO(4, null, null);
    }

    static final class MessageInfo {
        final q6 defaultInstance;
        final String info;
        final Object[] objects;

        MessageInfo(q6 defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
