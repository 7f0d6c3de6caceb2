/*
 * Attaches a headless, tagged fragment to an activity so the activity's lifecycle callbacks reach
 * this class. Each callback first calls super, then notifies the optional ActivityCallbacks
 * listener for create, start and resume. It then passes the matching Lifecycle.Event to the
 * activity's registry. onActivityCreated maps to ON_CREATE, and onDestroy also drops the listener
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

/**
 * Forwards the host activity's lifecycle events to its lifecycle registry.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LifecycleDispatchFragment extends Fragment {

    /**
     * install uses this tag to detect a fragment that is already attached; changing it would let
     * an activity get a second dispatcher.
     */
    private static final String REPORT_FRAGMENT_TAG = "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag";

    public static void install(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            fragmentManager.beginTransaction().add(new LifecycleDispatchFragment(), REPORT_FRAGMENT_TAG)
                    .commit();
            // commit only schedules the add. Running it now makes the fragment findable by tag at
            // once, so a second install call right after does not add a duplicate.
            fragmentManager.executePendingTransactions();
        }
    }

    interface ActivityCallbacks {
        void onCreate();
        void onStart();
        void onResume();
    }

    private ActivityCallbacks listener;

    private void dispatchCreate(ActivityCallbacks listener) {
        if (listener != null) {
            listener.onCreate();
        }
    }

    private void dispatchStart(ActivityCallbacks listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    private void dispatchResume(ActivityCallbacks listener) {
        if (listener != null) {
            listener.onResume();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchCreate(listener);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(listener);
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResume(listener);
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
        listener = null;
    }

    /**
     * An activity that is a LifecycleRegistryOwner wins and returns early. Otherwise a
     * LifecycleOwner's lifecycle is used only when it is a LifecycleRegistry; any other activity
     * gets no event.
     */
    private void dispatch(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycleRegistry().handleLifecycleEvent(event);
            return;
        }

        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }
}
