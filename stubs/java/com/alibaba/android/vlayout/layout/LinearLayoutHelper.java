// Stand-in for vlayout's LinearLayoutHelper (the served vlayout builds sit on the old support
// RecyclerView, not androidx). Written from HomeFragment's calls.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section of full width rows, one item each.
 */
public class LinearLayoutHelper extends LayoutHelper {

    private int itemCount = -1;

    /** Caps the number of rows the section shows; unset, it shows all of its adapter's items. */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int getSectionSize(int adapterCount) {
        return itemCount < 0 ? adapterCount : Math.min(itemCount, adapterCount);
    }
}
