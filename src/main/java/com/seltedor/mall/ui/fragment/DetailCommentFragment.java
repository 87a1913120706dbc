/*
 * Displays the comments passed in its arguments as a list, or an empty placeholder when there are
 * none, and opens a photo viewer when a comment image is tapped. getInstance stores the bundle,
 * initData reads the CommentDataBean from it, and initView uses what initData stored to pick
 * between the list and the placeholder. initAction then wires the adapter's image callback to
 * PhotoViewActivity.
 */
package com.seltedor.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CommentsAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.model.bean.CommentDataBean;
import com.seltedor.mall.presenter.DetailCommentsPresenter;
import com.seltedor.mall.ui.activity.PhotoViewActivity;

import java.util.ArrayList;

/**
 * 评论的Fragment
 */
public class DetailCommentFragment extends BaseRxDisposableFragment<DetailCommentFragment, DetailCommentsPresenter> {

    @BindView(R.id.module_base_id_empty_img)
    ImageView moduleBaseIdEmptyImg;
    @BindView(R.id.module_base_empty_text)
    TextView moduleBaseEmptyText;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Stays null when there are no arguments or no "object_bundle" entry, which leads to the empty
     * state.
     */
    private CommentDataBean mDataBean;
    private CommentsAdapter adapter;

    /**
     * The bundle is expected to carry a serialized CommentDataBean under "object_bundle".
     */
    public static DetailCommentFragment getInstance(Bundle bundle) {
        DetailCommentFragment fragment = new DetailCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_detail_comments;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        if (arguments != null) {
            mDataBean = (CommentDataBean) arguments.getSerializable("object_bundle");
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CommentsAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Example: a list of 3 comments hides the placeholder scroll view and shows 3 rows; a null
        // or empty list clears the adapter and shows the placeholder with its no-comments text.
        if (mDataBean != null && mDataBean.getList() != null && mDataBean.getList().size() > 0) {
            scrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.refreshData(mDataBean.getList());
        } else {
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.refreshData(null);
            moduleBaseEmptyText.setText("暂无评论");
        }
    }

    @Override
    protected void initAction() {
        // The adapter is created in initView, so this must run after it.
        adapter.setItemPreviewOrAddListener(new CommentsAdapter.OnItemPreviewOrAddListener() {
            @Override
            public void onPreviewOrAdd(String mImageUrl, int position, ArrayList<String> mImageList) {
                // The whole image list and the tapped index are passed so the viewer can open at
                // that image.
                Bundle mBundle = new Bundle();
                mBundle.putStringArrayList("image_list", mImageList);
                mBundle.putInt("image_index", position);
                goActivity(mBundle, PhotoViewActivity.class);
            }
        });
    }

    @Override
    protected DetailCommentsPresenter createPresenter() {
        return new DetailCommentsPresenter();
    }
}
