// Stand-in for vlayout's VirtualLayoutManager (the served vlayout builds sit on the old support
// RecyclerView, not androidx). Written from HomeFragment's calls: a grid whose span count the
// DelegateAdapter sets so that every section's lane count divides it.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical layout manager for the sections of a {@link DelegateAdapter}.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
