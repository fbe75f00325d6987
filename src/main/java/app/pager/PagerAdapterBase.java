/*
 * Declares the hooks a pager adapter subclass must supply. These are starting an update on a
 * container, detaching a fragment by position, and restoring saved state with a class loader.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class PagerAdapterBase {

    public PagerAdapterBase() {
        new DataSetObservable();
    }

    public abstract void startUpdate(ViewGroup container);

    public abstract void detachFragment(int position, Fragment transaction);

    public abstract void restoreState(Parcelable state,  ClassLoader loader);

    // Only takes and releases the adapter's monitor; no listeners are notified.
    public final void notifyDataSetChanged() {
        synchronized (this) {
        }
    }
}
