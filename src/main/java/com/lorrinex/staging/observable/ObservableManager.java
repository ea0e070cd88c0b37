/*
 * Routes application events to java.util.Observer instances by event type. One Observable per
 * ObservableType is kept in a SparseArray keyed by the enum's ordinal. addObserver creates a
 * type's Observable on first use, and its overridden notifyObservers calls setChanged first, since
 * the base class notifies nobody unless the changed flag is set. notifyObservers wraps the type
 * and payload in an ObservableEvent and does nothing for a type that has never been observed.
 * Exceptions thrown by observers are printed, not propagated.
 */
package com.lorrinex.staging.observable;

import android.util.SparseArray;

import java.util.Observable;
import java.util.Observer;

public final class ObservableManager {

    private static ObservableManager instance;
    private final SparseArray<Observable> observables = new SparseArray<>();

    public static ObservableManager getInstance() {
        if (instance == null) {
            instance = new ObservableManager();
        }
        return instance;
    }

    private ObservableManager() {
    }

    /**
     * 通知该事件类型的所有观察者
     */
    public void notifyObservers(ObservableType type, Object payload) {
        Observable observable = observables.get(type.ordinal());
        if (observable != null) {
            try {
                observable.notifyObservers(new ObservableEvent(type, payload));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加观察者，重复添加同一观察者不会生效
     *
     * @param observer 观察者
     * @param types    待监听的事件类型
     */
    public void addObserver(Observer observer, ObservableType... types) {
        for (int i = 0; i < types.length; i++) {
            Observable observable = observables.get(types[i].ordinal());
            // Created lazily, so types that were never observed have no entry and notifyObservers
            // skips them.
            if (observable == null) {
                observable = new Observable() {
                    @Override
                    public void notifyObservers() {
                        setChanged();
                        super.notifyObservers();
                    }

                    @Override
                    public void notifyObservers(Object data) {
                        setChanged();
                        super.notifyObservers(data);
                    }
                };
                observables.put(types[i].ordinal(), observable);
            }
            observable.addObserver(observer);
        }
    }


    /**
     * Types without an Observable are skipped. An Observable left with no observers stays in the
     * array and is reused by later addObserver calls.
     */
    public void removeObserver(Observer observer, ObservableType... types) {
        for (int i = 0; i < types.length; i++) {
            Observable observable = observables.get(types[i].ordinal());
            if (observable != null) {
                observable.deleteObserver(observer);
            }
        }
    }

    public enum ObservableType {
        /**登陆状态*/
        LOGIN_STATE,
        /**授信额度*/
        CREDIT_LINE,
        /**订单变化*/
        ORDER_CHANGED,
        /**有新消息*/
        NEW_MESSAGE;
    }

}
