// Stand-in for the host program's type.
package com.ur.util.event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EventManager {
    private final List<Object> listeners = new ArrayList<>();

    public <T> void addStrongListener(Class<T> type, T listener) {
        listeners.add(listener);
    }

    public <T> List<T> getListeners(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object listener : listeners) {
            if (type.isInstance(listener)) {
                found.add(type.cast(listener));
            }
        }
        return found;
    }
}
