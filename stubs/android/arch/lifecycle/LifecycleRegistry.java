// Stand-in for the unserved android.arch.lifecycle library (support 28 needs it at run time): a small working replacement.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A lifecycle moved by its owner. Each observer is stepped one event at a time to the current
 * state, both when it is added and whenever the state changes.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, State> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    public void markState(State state) {
        moveTo(state);
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(stateAfter(event));
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        // Starts at INITIALIZED even after destroy, so it gets ON_DESTROY; the library starts it
        // at DESTROYED and sends nothing.
        mObservers.put(observer, State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    private void moveTo(State state) {
        mState = state;
        for (LifecycleObserver observer : new ArrayList<>(mObservers.keySet())) {
            sync(observer);
        }
    }

    private void sync(LifecycleObserver observer) {
        State state;
        while ((state = mObservers.get(observer)) != null && state != mState) {
            Event event = state.compareTo(mState) < 0 ? upFrom(state) : downFrom(state);
            mObservers.put(observer, stateAfter(event));
            // Unlike the library, other observer kinds get no events.
            if (observer instanceof GenericLifecycleObserver) {
                ((GenericLifecycleObserver) observer).onStateChanged(mOwner, event);
            }
        }
    }

    private static Event upFrom(State state) {
        return state == State.CREATED ? Event.ON_START
                : state == State.STARTED ? Event.ON_RESUME : Event.ON_CREATE;
    }

    private static Event downFrom(State state) {
        return state == State.RESUMED ? Event.ON_PAUSE
                : state == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
    }

    /** The state each event leads to, in the order of {@link Event}. */
    private static State stateAfter(Event event) {
        return new State[]{State.CREATED, State.STARTED, State.RESUMED, State.STARTED,
                State.CREATED, State.DESTROYED}[event.ordinal()];
    }
}
