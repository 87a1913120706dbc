// Stand-in for vlayout's StaggeredGridLayoutHelper (the served vlayout builds sit on the old
// support RecyclerView, not androidx). Written from HomeFragment and HomeProductListAdapter.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section whose items fill the given number of columns, row after row.
 */
public class StaggeredGridLayoutHelper extends LayoutHelper {

    private int lanes;

    public StaggeredGridLayoutHelper(int lanes) {
        setLane(lanes);
    }

    public void setLane(int lanes) {
        this.lanes = Math.max(1, lanes);
    }

    @Override
    public int getLanes() {
        return lanes;
    }
}
