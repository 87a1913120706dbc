// Stand-in for vlayout's LayoutHelper (the served vlayout builds sit on the old support
// RecyclerView, not androidx). Written from the Home*Adapter callers: it tells how one section
// is laid out.
package com.alibaba.android.vlayout;

/**
 * Describes the form of one section of a {@link DelegateAdapter}.
 */
public abstract class LayoutHelper {

    /** Number of items placed side by side in a row; 1 means full width rows. */
    public int getLanes() {
        return 1;
    }

    /** Number of the adapter's items that the section shows. */
    public int getSectionSize(int adapterCount) {
        return adapterCount;
    }
}
