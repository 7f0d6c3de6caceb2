/*
 * Tracks one owner's lifecycle state and moves each registered observer toward it one event at a
 * time. handleLifecycleEvent maps the event to a target state and runs sync. sync repeats a
 * backward pass (newest observers first, stepping down) and a forward pass (eldest first, stepping
 * up) until the registry and its eldest and newest observers all hold the same state. A nested
 * call from inside an observer callback only records the new state and raises newEventOccurred.
 * That flag makes the running pass stop, so sync's loop restarts with the latest target.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * An implementation of {@link Lifecycle} that can handle multiple observers.
 */
public class LifecycleRegistry extends Lifecycle {

    /**
     * Observers and their current states, in order of addition.
     */
    private SafeIterableMap<Object, ObserverWithState> observerMap = new SafeIterableMap<>();
    /**
     * Current state
     */
    private State state;
    /**
     * The provider that owns this LifecycleRegistry.
     */
    private final LifecycleOwner lifecycleOwner;

    /**
     * A nonzero count also makes handleLifecycleEvent defer to the outer level instead of running
     * sync, just as handlingEvent does.
     */
    private int addingObserverCount = 0;
    private boolean handlingEvent = false;
    /**
     * Both passes check this after every step and abandon iteration when it is set; sync clears it
     * at the start of each round and again on exit.
     */
    private boolean newEventOccurred = false;
    // states of the observers whose events are currently being dispatched
    private ArrayList<Lifecycle.State> parentStates = new ArrayList<>();

    /**
     * Creates a new LifecycleRegistry for the given provider.
     *
     * @param provider The owner LifecycleOwner
     */
    public LifecycleRegistry(@NonNull LifecycleOwner provider) {
        lifecycleOwner = provider;
        state = State.INITIALIZED;
    }

    /**
     * Assigns the target state without dispatching anything; observers only catch up when a later
     * handleLifecycleEvent runs sync.
     */
    public void setCurrentState(Lifecycle.State state) {
        this.state = state;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = getStateAfter(event);
        if (handlingEvent || addingObserverCount != 0) {
            newEventOccurred = true;
            // we will figure out what to do on upper level.
            return;
        }

        // The flag is raised around sync so that an observer calling handleLifecycleEvent from
        // inside onStateChanged takes the early-return branch instead of starting a nested sync.
        handlingEvent = true;
        sync();
        handlingEvent = false;
    }

    /**
     * An empty registry counts as synced; otherwise only the eldest and newest entries are
     * compared against each other and against the target.
     */
    private boolean isSynced() {
        if (observerMap.size() == 0) {
            return true;
        }
        State eldestObserverState = observerMap.eldest().getValue().state;
        State newestObserverState = observerMap.newest().getValue().state;
        return eldestObserverState == newestObserverState && state == newestObserverState;
    }

    private void popParentState() {
        parentStates.remove(parentStates.size() - 1);
    }

    private void pushParentState(Lifecycle.State state) {
        parentStates.add(state);
    }

    /**
     * The result is the state that holds after the event: ON_STOP and ON_CREATE both lead to
     * CREATED, and ON_PAUSE and ON_START both lead to STARTED.
     */
    static Lifecycle.State getStateAfter(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return State.STARTED;
            case ON_RESUME:
                return State.RESUMED;
            case ON_DESTROY:
                return State.DESTROYED;
        }
        throw new IllegalArgumentException("Unexpected event value " + event);
    }

    /**
     * Returns the event one step down, e.g. RESUMED gives ON_PAUSE and CREATED gives ON_DESTROY;
     * INITIALIZED and DESTROYED have no step down and throw.
     */
    private static Lifecycle.Event getDownEvent(Lifecycle.State state) {
        switch (state) {
            case INITIALIZED:
                throw new IllegalArgumentException();
            case CREATED:
                return Event.ON_DESTROY;
            case STARTED:
                return Event.ON_STOP;
            case RESUMED:
                return Event.ON_PAUSE;
            case DESTROYED:
                throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    /**
     * Returns the event one step up; INITIALIZED and DESTROYED both step up with ON_CREATE, and
     * RESUMED, the top state, throws.
     */
    private static Lifecycle.Event getUpEvent(Lifecycle.State state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            case STARTED:
                return Event.ON_RESUME;
            case RESUMED:
                throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    private void forwardPass() {
        Iterator<Map.Entry<Object, ObserverWithState>> ascendingIterator =
                observerMap.iterator();
        while (ascendingIterator.hasNext() && !newEventOccurred) {
            Map.Entry<Object, ObserverWithState> entry = ascendingIterator.next();
            ObserverWithState observer = entry.getValue();
            // Raises one observer through every intermediate state, e.g. CREATED toward RESUMED
            // dispatches ON_START then ON_RESUME. The contains check stops the loop if the
            // observer was removed during its own callback.
            while (observer.state.compareTo(state) < 0 && !newEventOccurred
                    && observerMap.contains(entry.getKey())) {
                // Pushed before and popped after each dispatch, so parentStates holds one entry
                // per dispatch currently in progress.
                pushParentState(observer.state);
                observer.dispatchEvent(lifecycleOwner, getUpEvent(observer.state));
                popParentState();
            }
        }
    }

    private void backwardPass() {
        Iterator<Map.Entry<Object, ObserverWithState>> descendingIterator =
                observerMap.descendingIterator();
        // Walks from newest to eldest, the reverse of forwardPass, while lowering states.
        while (descendingIterator.hasNext() && !newEventOccurred) {
            Map.Entry<Object, ObserverWithState> entry = descendingIterator.next();
            ObserverWithState observer = entry.getValue();
            while (observer.state.compareTo(state) > 0 && !newEventOccurred
                    && observerMap.contains(entry.getKey())) {
                Lifecycle.Event event = getDownEvent(observer.state);
                // Unlike forwardPass, which pushes the state before stepping up, this pushes the
                // state reached after the down event, e.g. STARTED pushes CREATED for ON_STOP.
                pushParentState(getStateAfter(event));
                observer.dispatchEvent(lifecycleOwner, event);
                popParentState();
            }
        }
    }

    private void sync() {
        // Example: with target RESUMED and every observer at CREATED, one forward pass gives each
        // observer ON_START then ON_RESUME, after which isSynced ends the loop.
        while (!isSynced()) {
            newEventOccurred = false;
            // no need to check eldest for nullability, because isSynced does it for us.
            if (state.compareTo(observerMap.eldest().getValue().state) < 0) {
                backwardPass();
            }
            Map.Entry<Object, ObserverWithState> newest = observerMap.newest();
            // The forward pass runs only if the backward pass was not interrupted. newest is
            // checked for null because the map may have emptied during the backward pass.
            if (!newEventOccurred && newest != null
                    && state.compareTo(newest.getValue().state) > 0) {
                forwardPass();
            }
        }
        newEventOccurred = false;
    }

    /**
     * Returns the lower of the two states and ignores a null second state, e.g. minState(RESUMED,
     * CREATED) is CREATED.
     */
    static Lifecycle.State minState(@NonNull Lifecycle.State state1,
                                    @Nullable Lifecycle.State state2) {
        return state2 != null && state2.compareTo(state1) < 0 ? state2 : state1;
    }

    static class ObserverWithState {
        State state;

        LifecycleObserver observer;

        /**
         * Inside onStateChanged the observer reports the lower of its old and new state, and
         * afterwards the new one. Stepping up from CREATED to STARTED it still shows CREATED
         * during the callback; stepping down from STARTED to CREATED it already shows CREATED.
         */
        void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
            State newState = getStateAfter(event);
            state = minState(state, newState);
            observer.onStateChanged(owner, event);
            state = newState;
        }
    }
}
