/*
 * Immutable pair of an event type and an untyped payload. Its package-private constructor limits
 * creation to this package, as in ObservableManager.
 */
package com.lorrinex.staging.observable;

public class ObservableEvent{
    private final ObservableManager.ObservableType type;
    private final Object payload;


    ObservableEvent(ObservableManager.ObservableType type,Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public ObservableManager.ObservableType getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }

}
