// Stand-in for vlayout's DelegateAdapter (the served vlayout builds sit on the old support
// RecyclerView, not androidx). Written from HomeFragment and the Home*Adapter sections: the
// sections are shown one after another, each in its LayoutHelper's form, and their view types
// are kept apart.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins section adapters into one list for a {@link VirtualLayoutManager}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One section: a normal adapter that also tells how it is laid out.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    // A view type handed to the RecyclerView is an index here: the section class and its own type.
    // Entries are never reused, so recycled holders of a removed section never reach another one.
    private final List<Class<?>> typeOwners = new ArrayList<>();
    private final List<Integer> typeLocals = new ArrayList<>();
    private int localPosition;
    // Only onChanged is passed on: a section's notifyItemInserted and other range changes reach
    // nothing in this stub, unlike vlayout, which forwards them shifted by the section's start.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            changed();
        }
    };

    /**
     * hasConsistItemType true would let sections share view types; this stand-in always keeps
     * them apart, which is what the app asks for.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Adapter adapter = find(position);
                int span = DelegateAdapter.this.layoutManager.getSpanCount();
                return adapter == null ? span : Math.max(1, span / adapter.onCreateLayoutHelper().getLanes());
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        adapter.registerAdapterDataObserver(observer);
        changed();
    }

    public void removeLastAdapter() {
        if (!adapters.isEmpty()) {
            adapters.remove(adapters.size() - 1).unregisterAdapterDataObserver(observer);
            changed();
        }
    }

    public void clear() {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        changed();
    }

    /** Sets a span count that every section's lane count divides, then redraws. */
    private void changed() {
        int span = 1;
        for (Adapter adapter : adapters) {
            int lanes = adapter.onCreateLayoutHelper().getLanes();
            int a = span, b = lanes;
            while (b != 0) {
                int t = a % b;
                a = b;
                b = t;
            }
            span = span / a * lanes;
        }
        layoutManager.setSpanCount(span);
        notifyDataSetChanged();
    }

    private int size(Adapter adapter) {
        // This stub asks the section for a new LayoutHelper on every count and lookup, while
        // vlayout keeps the one it got when the section was added.
        return adapter.onCreateLayoutHelper().getSectionSize(adapter.getItemCount());
    }

    /** The section holding a global position; localPosition receives the position inside it. */
    private Adapter find(int position) {
        for (Adapter adapter : adapters) {
            int size = size(adapter);
            if (position < size) {
                localPosition = position;
                return adapter;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += size(adapter);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = find(position);
        int local = adapter.getItemViewType(localPosition);
        for (int i = 0; i < typeOwners.size(); i++) {
            if (typeOwners.get(i) == adapter.getClass() && typeLocals.get(i) == local) {
                return i;
            }
        }
        typeOwners.add(adapter.getClass());
        typeLocals.add(local);
        return typeOwners.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Adapter adapter : adapters) {
            if (adapter.getClass() == typeOwners.get(viewType)) {
                return adapter.onCreateViewHolder(parent, typeLocals.get(viewType));
            }
        }
        throw new IllegalStateException("No section for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = find(position);
        adapter.onBindViewHolder(holder, localPosition);
    }
}
