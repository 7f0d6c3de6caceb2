/*
 * Keeps a second set of data-binding callbacks, grouped by property id, next to the base class's
 * own listeners. Both notify methods run the base dispatch first and then forward the same event
 * to every stored registry. MainThreadCallback always delivers its event on the main looper,
 * whatever thread fired it.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public class CallbackObservable extends BaseObservable {

    private transient SparseArray<PropertyChangeRegistry> sparseArray = new SparseArray<>();

    public synchronized void addOnPropertyChangedCallback(int propertyId, Observable.OnPropertyChangedCallback callback) {
        PropertyChangeRegistry propertyChangeRegistry = sparseArray.get(propertyId);
        // The registry for an id is created on the first add, so ids with no callbacks take no
        // slot.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
            sparseArray.put(propertyId, propertyChangeRegistry);
        }
        propertyChangeRegistry.add(callback);
    }


    /**
     * Drops every callback under the id at once, unlike the two-argument overload.
     */
    public synchronized void removeOnPropertyChangedCallback(int propertyId) {
        sparseArray.remove(propertyId);
    }

    public synchronized void removeOnPropertyChangedCallback(int propertyId, Observable.OnPropertyChangedCallback callback) {
        PropertyChangeRegistry propertyChangeRegistry = sparseArray.get(propertyId);
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
            // Removing the last callback frees the id's slot, so the notify loops no longer visit
            // an empty registry.
            if (propertyChangeRegistry.isEmpty()) {
                sparseArray.remove(propertyId);
            }
        }
    }

    public synchronized void clearPropertyChangedCallback() {
        if (sparseArray != null) {
            sparseArray.clear();
        }
    }

    @Override
    public synchronized void notifyChange() {
        super.notifyChange();
        for (int i = 0, size = sparseArray.size(); i < size; i++) {
            PropertyChangeRegistry propertyChangeRegistry = sparseArray.valueAt(i);
            if (propertyChangeRegistry != null) {
                // Id 0 is the data-binding value for "all properties changed", sent to every
                // registry.
                propertyChangeRegistry.notifyChange(this, 0);
            }
        }
    }

    @Override
    public void notifyPropertyChanged(int propertyId) {
        super.notifyPropertyChanged(propertyId);
        // Forwards to every registry, not only the one stored under propertyId; listeners receive
        // the id and must filter on it themselves.
        for (int i = 0, size = sparseArray.size(); i < size; i++) {
            PropertyChangeRegistry propertyChangeRegistry = sparseArray.valueAt(i);
            if (propertyChangeRegistry != null) {
                propertyChangeRegistry.notifyChange(this, propertyId);
            }
        }
    }

    public abstract static class MainThreadCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            // Same looper means the caller is already on the main thread and the callback runs
            // inline; otherwise it is posted and runs after this notify loop has returned.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                onChanged(sender, propertyId);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onChanged(sender, propertyId);
                    }
                });
            }
        }

        public abstract void onChanged(Observable sender, int propertyId);
    }
}
