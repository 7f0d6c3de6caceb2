/*
 * Keeps a TrackedOperation until clear() drops it. If this holder is finalized while still holding
 * one, the operation and a RefKey built from its getKey() go to the static listener, when one is
 * set.
 */
package unnamed;

class ReferenceCleaner {
    private TrackedOperation<?> target;

    public ReferenceCleaner(TrackedOperation<?> target) {
        this.target = target;
    }

    // Reports the target to the registered listener if it was never cleared before collection.
    @Override
    protected void finalize() throws Throwable {
        try {
            TrackedOperation<?> current = target;
            if (current != null) {
                TrackedOperation.RefListener refListener = TrackedOperation.getRefListener();
                if (refListener != null) {
                    refListener.onReferenceCleared(current, new RefKey(current.getKey()));
                }
            }
        } finally {
            // Runs even if the listener throws.
            super.finalize();
        }
    }

    public void clear() {
        target = null;
    }

}
