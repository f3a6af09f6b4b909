/*
 * Abstract contract for pager content: subclasses report the item count, remove items and handle
 * the update and change hooks, while dataSetObservable holds the registered observers.
 */
package pager;

import android.database.DataSetObservable;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    
    public abstract void startUpdate(ViewPager container);
    
    public abstract int getCount();
    
    public abstract void removeItem(Object object);
    
    public abstract void notifyDataChanged();
    
    public final void syncState() {
        synchronized (this) {}
    }
}
