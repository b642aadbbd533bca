// Stand-in for ArcGIS Runtime's Loadable (an abstract class here, not an interface): loading and done-loading listeners.
package com.esri.arcgisruntime.loadable;

import com.esri.arcgisruntime.internal.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAsync runs onLoad at once on the calling thread (a subclass may finish later through
 * startLoading/finishLoading); done-loading listeners always run posted to the main thread, also
 * when added after the load has finished. A failed load may be retried by calling loadAsync again.
 */
public abstract class Loadable {
    private LoadStatus loadStatus = LoadStatus.NOT_LOADED;
    private Exception loadError;
    private final List<Runnable> doneListeners = new ArrayList<>();

    /** Does the loading work; throwing fails the load. */
    protected void onLoad() throws Exception {
    }

    /**
     * In ArcGIS Runtime, loadAsync returns at once and loads in the background, and it does not
     * retry a failed load, which retryLoadAsync does.
     */
    public void loadAsync() {
        if (startLoading()) {
            Exception error = null;
            try {
                onLoad();
            } catch (Exception e) {
                error = e;
            }
            finishLoading(error);
        }
    }

    /** Moves to LOADING; false if the object is already loading or loaded. */
    protected boolean startLoading() {
        if (loadStatus == LoadStatus.LOADING || loadStatus == LoadStatus.LOADED) {
            return false;
        }
        loadStatus = LoadStatus.LOADING;
        loadError = null;
        return true;
    }

    /** Called on the main thread: settles the status and hands the waiting listeners on. */
    protected void finishLoading(Exception error) {
        loadError = error;
        loadStatus = error == null ? LoadStatus.LOADED : LoadStatus.FAILED_TO_LOAD;
        for (Runnable listener : doneListeners) {
            i.b(listener);
        }
        doneListeners.clear();
    }

    public void addDoneLoadingListener(Runnable listener) {
        if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) {
            i.b(listener);
        } else {
            doneListeners.add(listener);
        }
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public Exception getLoadError() {
        return loadError;
    }
}
