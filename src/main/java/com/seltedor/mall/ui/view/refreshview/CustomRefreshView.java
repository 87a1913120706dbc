/*
 * Wraps a SwipeRefreshLayout and a linear RecyclerView to add pull-to-refresh, loading more when
 * the list is scrolled to its end, and a blank area that shows an empty, loading or error layout.
 * The caller's adapter is wrapped so that, while load-more is enabled and the list has items, one
 * extra footer row holds mFootView. A DataObserver registered on the caller's adapter switches
 * between the list and the blank area whenever the item count reaches zero or leaves it. The flags
 * isLoadingMore and isNoMore decide when OnLoadListener is called back. Callers end each load with
 * complete, onNoMore, setEmptyView or setErrorView.
 */
package com.seltedor.mall.ui.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltedor.mall.R;

public class CustomRefreshView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * View.
     */
    private View mEmptyView;
    /**
     * Inflated once and then reused by setErrorView.
     */
    private View mErrorView;
    private TextView mEmptyText;
    /**
     * The user has enabled loadMoreEnable.
     */
    public boolean isLoadMoreEnable;
    /**
     * The user is loading status.
     */
    private boolean isLoadingMore;
    /**
     * Mirrors the enabled state given to the SwipeRefreshLayout through setRefreshEnable.
     */
    private boolean isRefreshEnable;

    /**
     * The last visible position in the RecyclerView.
     */
    private int lastVisiblePosition = 0;

    /***
     * The EmptyView is currently displayed
     */
    private boolean isEmptyViewShowing;

    /**
     * View.
     */
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds at most one of the empty, loading or error layouts at a time, because
     * checkBlankViewChildren empties it before each one is added.
     */
    private FrameLayout blankView;
    private WrapperAdapter mWrapperAdapter;

    /**
     * Listener.
     */
    private DataObserver mDataObserver;
    /**
     * The caller's adapter that currently has mDataObserver registered, or null after detaching
     * from the window; comparing against it prevents a second registration.
     */
    private RecyclerView.Adapter mObservedAdapter;
    /**
     * True only from onNoMore until the next complete or onRefresh; it lets setRefreshing reach
     * onRefresh even though isLoadingMore is then true.
     */
    private boolean isNoMore;
    public OnLoadListener mListener;

    /**
     * Level of footer view.
     */
    private BaseFooterView mFootView;
    private Context context;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupSwipeRecyclerView(attrs);
    }

    private void setupSwipeRecyclerView(AttributeSet attrs) {
        this.isEmptyViewShowing = false;
        this.isRefreshEnable = true;
        this.isLoadingMore = false;
        this.isLoadMoreEnable = true;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRefreshView);
        // Styleable indexes 2, 0 and 1 read the loading, empty and error layout attributes; each
        // one falls back to a built-in layout when it is not set.
        loadingResouce = typedArray.getResourceId(2, R.layout.view_data_loading);
        emptyResouce = typedArray.getResourceId(0, R.layout.view_empty_data);
        errorResouce = typedArray.getResourceId(1, R.layout.view_load_error);

        typedArray.recycle();

        // SimpleFooterView is the default footer and gets a reference back to this view;
        // setFooterView can replace it.
        mFootView = new SimpleFooterView(getContext());
        mFootView.setCustomRefreshView(this);

        // Inflating with this as root attaches the layout directly, and the returned view is this
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_layout, this);

        this.mRefreshLayout = view.findViewById(R.id.SwipeRefreshLayout);
        this.blankView = view.findViewById(R.id.blank_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        blankView.setLayoutParams(layoutParams);
        mRefreshLayout.setColorSchemeColors(Color.parseColor("#000000"));

        this.recyclerView = view.findViewById(R.id.RecyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLayoutManager = this.recyclerView.getLayoutManager();
        this.mRefreshLayout.setOnRefreshListener(this);
        // setOnScrollListener replaces any scroll listener set earlier instead of adding another
        // one.
        this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more fires only when the footer row becomes visible. With 10 items and
                // load-more on, the wrapper counts 11, so a lastVisiblePosition of 10 triggers it.
                // The check itemCount > 1 rules out an empty list. isLoadingMore is set before the
                // callback, so later scroll events do nothing until complete or onRefresh clears
                // it.
                if (isLoadMoreEnable && !isRefreshing() && !isLoadingMore) {
                    mLayoutManager = recyclerView.getLayoutManager();
                    if (mLayoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    }
                    int itemCount = mWrapperAdapter == null ? 0 : mWrapperAdapter.getItemCount();
                    if (itemCount > 1 && lastVisiblePosition == (itemCount - 1)) {
                        if (mListener != null) {
                            isLoadingMore = true;
                            mListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }
    /**
     * Set the enabled state of the refresh.
     *
     * @param enable true is can refresh.
     */
    public void setRefreshEnable(boolean enable) {
        this.isRefreshEnable = enable;
        mRefreshLayout.setEnabled(isRefreshEnable);
    }

    /**
     * Get whether it can be refreshed.
     *
     * @return true can.
     */
    public boolean getRefreshEnable() {
        return isRefreshEnable;
    }

    /**
     * Set the enabled state of the loadMore.
     *
     * @param enable true is can load more.
     */
    public void setLoadMoreEnable(boolean enable) {
        // The loading state is cleared first; a removed footer is then reported on the inner
        // adapter, which holds the observers.
        if (!enable) {
            stopLoadingMore();
        }
        // Read before the flag changes, because getItemCount depends on it. With 10 items the
        // footer sits at position 10; once load-more is disabled, getItemCount returns 10, which
        // is the old footer position.
        boolean footerShown = isLoadMoreEnable && mWrapperAdapter != null && mWrapperAdapter.getItemCount() > 0;
        this.isLoadMoreEnable = enable;
        if (!enable && footerShown) {
            mWrapperAdapter.mInnerAdapter.notifyItemRemoved(mWrapperAdapter.getItemCount());
        }
    }

    /**
     * Get whether it can be loaded more.
     *
     * @return true can.
     */
    public boolean getLoadMoreEnable() {
        return isLoadMoreEnable;
    }

    /**
     * Get the refresh status.
     *
     * @return true is in the refresh.
     */
    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    /**
     * Gets the loading status of the loadMore.
     *
     * @return true is loading.
     */
    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public boolean isEmptyViewShowing() {
        return isEmptyViewShowing;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Set the refresh listener.
     *
     * @param listener {@link com.seltedor.mall.ui.view.refreshview.CustomRefreshView.OnLoadListener}.
     */
    public void setOnLoadListener(OnLoadListener listener) {
        this.mListener = listener;
    }

    /**
     * Set laodMore footView.
     *
     * @param footView {@link BaseFooterView}.
     */
    public void setFooterView(BaseFooterView footView) {
        // A null footer is ignored, and the current footer is kept.
        if (footView != null) {
            this.mFootView = footView;
        }
    }

    public void setEmptyView() {
        setEmptyView("暂无数据哦");
    }

    /**
     * Set Layout while the data is empty.
     *
     * @param emptyText prompt text when the data is empty.
     */
    public void setEmptyView( String emptyText) {
        setEmptyView(R.drawable.img_empty, emptyText);
    }

    /**
     * Set Layout while the data is empty.
     *
     * @param emptyImage prompt image when the data is empty.
     * @param emptyText  prompt text when the data is empty.
     */
    public void setEmptyView(int emptyImage, String emptyText) {
        // complete ends any refresh or load-more first. The empty layout is inflated anew on every
        // call, whereas the loading and error layouts are cached.
        complete();
        checkBlankViewChildren();
        mEmptyView = LayoutInflater.from(getContext()).inflate(emptyResouce, null);
        ImageView imageView = mEmptyView.findViewById(R.id.module_base_id_empty_img);
        TextView textView = mEmptyView.findViewById(R.id.module_base_empty_text);
        if (imageView == null)
            throw new IllegalArgumentException("imageview's id must be module_base_id_empty_img!");
        if (textView == null)
            throw new IllegalArgumentException("textview's id must be module_base_empty_text!");
        // An image of 0 selects the default drawable.
        imageView.setImageResource(emptyImage == 0 ? R.drawable.img_empty : emptyImage);
        textView.setText(emptyText);
        blankView.addView(mEmptyView);
        // Reapplies visibility at once, so the blank area appears now if the list is empty.
        if (mDataObserver != null) {
            mDataObserver.onChanged();
        }
    }
    View mLoadingView;
    int emptyResouce, loadingResouce, errorResouce;
    /**
     * Set the layout displayed when loading data.
     */
    public void setLoadingView() {
        // Unlike setEmptyView and setErrorView, this does not call complete, so a refresh in
        // progress keeps spinning.
        checkBlankViewChildren();
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(context).inflate(loadingResouce, null);
        }
        blankView.addView(mLoadingView);
        if (mDataObserver != null) {
            mDataObserver.onChanged();
        }
    }

    /**
     * Set error Layout.
     */
    public void setErrorView() {
        complete();
        checkBlankViewChildren();
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(context).inflate(errorResouce, null);
        }
        // The retry view must exist in the error layout. Its click goes through
        // setRefreshing(true), which calls onRefresh unless a load-more is running.
        View errorRetry = mErrorView.findViewById(R.id.module_base_id_fail_retry);
        if (errorRetry == null)
            throw new IllegalArgumentException("the retry btn's id of errorview must be module_base_id_fail_retry!");

        // Set again on each call, replacing the listener on the cached retry view.
        errorRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefreshing(true);
            }
        });
        blankView.addView(mErrorView);
        if (mDataObserver != null) {
            mDataObserver.onChanged();
        }
    }

    private void checkBlankViewChildren() {
        // Removing the children detaches the cached loading and error views; adding a view that
        // still has a parent would throw.
        if (blankView.getChildCount() > 0) {
            blankView.removeAllViews();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            // One observer instance is reused across every adapter set later.
            if (mDataObserver == null) {
                mDataObserver = new DataObserver();
            }
            // A new wrapper is built on every call, even for the same adapter.
            mWrapperAdapter = new WrapperAdapter(adapter);
            this.recyclerView.setAdapter(mWrapperAdapter);
            // The observer is moved from the previous adapter to the new one.
            if (mObservedAdapter != adapter) {
                if (mObservedAdapter != null) {
                    mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
                }
                adapter.registerAdapterDataObserver(mDataObserver);
                mObservedAdapter = adapter;
            }
            // Forced once, so visibility matches the new adapter before it reports any change.
            mDataObserver.onChanged();
        }
    }

    /**
     * Stop reload or load more.
     */
    public void complete() {
        // 这里是：数据加载完成
        mRefreshLayout.setRefreshing(false);
        stopLoadingMore();
    }

    /**
     * start reload.
     */
    public void setRefreshing(boolean animation) {
        mRefreshLayout.setRefreshing(animation);
        // The listener is called here because SwipeRefreshLayout does not fire onRefresh for
        // programmatic refreshes; skipped while load-more runs, though not after the last page.
        if (animation && (!isLoadingMore || isNoMore)) {
            if (mListener != null) {
                onRefresh();
            }
        }
    }

    /**
     * Used by complete and by setLoadMoreEnable(false). It clears both load-more flags and then
     * notifies the wrapper.
     */
    private void stopLoadingMore() {
        isLoadingMore = false;
        isNoMore = false;
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyItemRemoved(mWrapperAdapter.getItemCount());
        }
    }

    /**
     * Reload to monitor.
     */
    @Override
    public void onRefresh() {
        // Without a listener, nothing is reset and no callback runs.
        if (mListener != null) {
            // 数据刷新会让RecyclerView.addOnScrollListener()回调
            isLoadingMore = false;
            isNoMore = false;
            if (mFootView != null) {
                // 重置FootView
                mFootView.onLoadingMore();
            }
            mListener.onRefresh();
        }
    }

    /**
     * start load more data.
     */
    public void onLoadingMore() {
        // Only updates the footer's display; it neither sets isLoadingMore nor calls onLoadMore.
        if (mFootView != null) {
            mFootView.onLoadingMore();
        }
    }

    /**
     * No more data to load.
     */
    public void onNoMore() {
        // complete clears both flags, and they are set again below so no scroll starts another
        // load. Without a footer, the flags stay cleared.
        complete();
        if (mFootView != null) {
            // 没有更多数据啦，所以，这里设置SwipeRefreshLayout.setRefreshing(true)也不会再让RecyclerView.addOnScrollListener()回调啦，等到下一次刷新数据时，isLoadingMore会设置为false
            isLoadingMore = true;
            isNoMore = true;
            mFootView.onNoMore();
        }
    }

    public void onError() {
        // Only the footer changes here; isLoadingMore keeps its value, so no new load starts until
        // complete or a refresh clears it.
        if (mFootView != null) {
            mFootView.onError();
        }
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only if an earlier detach cleared mObservedAdapter; registering on the
        // wrapper is forwarded to the caller's adapter.
        if (mWrapperAdapter != null && mObservedAdapter == null) {
            mWrapperAdapter.registerAdapterDataObserver(mDataObserver);
            mObservedAdapter = mWrapperAdapter.mInnerAdapter;
            mDataObserver.onChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing mObservedAdapter here lets onAttachedToWindow register the observer again
        // later.
        if (mWrapperAdapter != null && mObservedAdapter != null) {
            this.mWrapperAdapter.unregisterAdapterDataObserver(mDataObserver);
            mObservedAdapter = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Inserts and removals are sent to onChanged. Item changes and moves keep the default
     * behaviour of doing nothing, since they cannot change the count.
     */
    class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            // Reads the wrapper's count, which is 0 only when the caller's list is empty, because
            // the footer is never counted on its own.
            RecyclerView.Adapter adapter =  recyclerView.getAdapter();
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    // 加载完实在没有数据
                    isEmptyViewShowing = true;
                    recyclerView.setVisibility(View.GONE);
                    blankView.setVisibility(View.VISIBLE);
                } else {
                    // getItemCount != 0
                    isEmptyViewShowing = false;
                    blankView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type returned only at the footer position.
         */
        public static final int TYPE_FOOTER = 256;

        RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;


        public WrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            mInnerAdapter = adapter;
        }

        /**
         * With load-more on and 10 inner items, only position 10 is the footer; with it off, no
         * position is.
         */
        public boolean isLoadMoreItem(int position) {
            return isLoadMoreEnable && ( position == getItemCount() - 1 );
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            if (TYPE_FOOTER == viewType) {
                // Every footer holder wraps the same mFootView instance.
                vh = new FooterViewHolder(mFootView);
            } else {
                vh = mInnerAdapter.onCreateViewHolder(parent, viewType);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isLoadMoreItem(position)) {
                // The footer row has no data to bind.
                return;
            }
            mInnerAdapter.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            if (isLoadMoreItem(position)) {
                return TYPE_FOOTER;
            }
            return mInnerAdapter.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // An empty inner list gives 0 rather than a lone footer, which lets DataObserver show
            // the blank area.
            int wrapCount = mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
            if (wrapCount == 0) {
                return 0;
            }
            return isLoadMoreEnable ? wrapCount + 1 : wrapCount;
        }


        @Override
        public long getItemId(int position) {
            return mInnerAdapter.getItemId(position);
        }

        /**
         * Observers, including the one RecyclerView registers, are attached to the caller's
         * adapter instead of this wrapper.
         */
        @Override
        public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            mInnerAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // Skipped when the caller's adapter has no observers left.
            if (mInnerAdapter.hasObservers()) {
                mInnerAdapter.unregisterAdapterDataObserver(observer);
            }
        }
    }

    /**
     * Load more listener.
     */
    public interface OnLoadListener {
        /**
         * Called after a swipe gesture, or after setRefreshing(true) once the load-more flags are
         * reset.
         */
        void onRefresh();

        /**
         * Called once per scroll to the footer, then not again until the loading flag is cleared.
         */
        void onLoadMore();
    }




}
