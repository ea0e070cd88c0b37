/*
 * The application class for Robolectric runs, resetting the state the app keeps in singletons at
 * the end of each test. The two hooks before a test do nothing; afterTest reaches into
 * HttpManager's Volley queue and ObservableManager's instance through reflection.
 */
package com.lorrinex.staging;

import com.android.volley.RequestQueue;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.observable.ObservableManager;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The app as the tests run it (robolectric.properties). The app's one Volley queue and its
 * observers outlive each test, as the screens a test leaves open do. After a test, the requests
 * still under way are cancelled, so that no late answer reaches the next test's main looper and an
 * old screen; those whose answers the test's main looper dropped are forgotten, since such a
 * request never finishes and holds back every later request to its address (Volley waits for the
 * first of equal cache keys); and the observers are dropped, as a new process starts with none.
 */
public class TestStagingApplication extends StagingApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field queueField = HttpManager.class.getDeclaredField("requestQueue");
            queueField.setAccessible(true);
            RequestQueue queue = (RequestQueue) queueField.get(HttpManager.getInstance());
            // A predicate that always returns true cancels every request in the queue, whatever
            // its tag.
            queue.cancelAll(request -> true);
            Field waitingField = RequestQueue.class.getDeclaredField("mWaitingRequests");
            waitingField.setAccessible(true);
            Map<?, ?> waiting = (Map<?, ?>) waitingField.get(queue);
            // The map is locked as Volley locks it, since its worker threads may still touch it
            // while the test ends.
            synchronized (waiting) {
                waiting.clear();
            }
            Field observers = ObservableManager.class.getDeclaredField("instance");
            observers.setAccessible(true);
            // A static field, so the null target; the next test then starts with no
            // ObservableManager instance.
            observers.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails the run at once instead of letting state leak silently into
            // later tests.
            throw new IllegalStateException(e);
        }
    }
}
