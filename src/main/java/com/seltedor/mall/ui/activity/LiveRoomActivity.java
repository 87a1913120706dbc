/*
 * Holds the state and views both live rooms use. The header is filled from LiveDetailData, while
 * the goods card and chat list are driven by LiveChatSocket messages. onChatMessage sorts each
 * message by type: init hands the client id to the subclass's joinChatRoom, goods refreshes the
 * card, and every other type is appended to the chat. The socket is closed in onDestroy, and
 * sharing waits until the detail data has arrived.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LiveChatListAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.BaseContract;
import com.seltedor.mall.model.bean.ChatMessageItemBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.ShareBean;
import com.seltedor.mall.model.retrofit.net.LiveChatSocket;
import com.seltedor.mall.presenter.BasePresenter;
import com.seltedor.mall.ui.view.SharePopupView;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;

/**
 * What the anchor's and the viewer's live rooms share: the room's header, the goods card the
 * anchor pushes, the chat lines from the chat channel and sharing the room.
 */
abstract class LiveRoomActivity<V extends BaseContract.IBase, P extends BasePresenter<V>> extends BaseRxDisposableActivity<V, P>
        implements LiveChatSocket.OnChatMessageListener {
    @BindView(R.id.recyclerViewChatList)
    RecyclerView recyclerViewChatList;
    @BindView(R.id.imgUserPic)
    ImageView imgUserPic;
    @BindView(R.id.textViewUserName)
    TextView textViewUserName;
    @BindView(R.id.textViewRoomPeoples)
    TextView textViewRoomPeoples;
    @BindView(R.id.textViewLiveCode)
    TextView textViewLiveCode;
    @BindView(R.id.imgProductPic)
    ImageView imgProductPic;
    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;
    @BindView(R.id.imgCloseProduct)
    ImageView imgCloseProduct;
    @BindView(R.id.relProduct)
    RelativeLayout relProduct;
    @BindView(R.id.imgViewShopCar)
    ImageView imgViewShopCar;
    @BindView(R.id.textViewCartCount)
    TextView textViewCartCount;
    @BindView(R.id.relBottomOption)
    RelativeLayout relBottomOption;
    @BindView(R.id.imgShareLiveLink)
    ImageView imgShareLiveLink;
    @BindView(R.id.textViewClose)
    TextView textViewClose;
    @BindView(R.id.textViewProductPrice)
    TextView textViewProductPrice;
    String roomId;
    /**
     * Viewer count behind the 人观看 label. initView shows its value at that moment, and each login
     * message adds one.
     */
    int roomPeoples;
    /**
     * This connection's id on the chat channel; null until the channel says it.
     */
    String clientId;
    /**
     * The goods on the card the anchor pushed.
     */
    String productId;
    /**
     * Null until onLiveDetailDataSuccess runs; clickShare does nothing before then.
     */
    LiveDetailData liveDetailData;
    /**
     * May stay null; onDestroy checks before closing it.
     */
    LiveChatSocket liveChatSocket;
    /**
     * Final and created with the activity, so it exists before initView attaches it.
     */
    final LiveChatListAdapter liveChatListAdapter = new LiveChatListAdapter();

    /**
     * Joins the room's chat; called when the channel gives clientId.
     */
    abstract void joinChatRoom();

    @Override
    protected void initView() {
        recyclerViewChatList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChatList.setAdapter(liveChatListAdapter);
        // Shows whatever roomPeoples holds at this point, for example 0人观看 if nothing has set it
        // yet.
        textViewRoomPeoples.setText(roomPeoples + "人观看");
    }

    @Override
    protected void onDestroy() {
        // The socket is closed before the rest of the teardown runs.
        if (liveChatSocket != null) {
            liveChatSocket.close();
        }
        super.onDestroy();
    }

    public void onLiveDetailDataSuccess(LiveDetailData result) {
        liveDetailData = result;
        // The avatar comes from the other field, cropped to a circle, with mine_live_default_pic
        // passed as the default picture.
        ImageUtil.withCircle(mContext, result.other, imgUserPic, R.drawable.mine_live_default_pic);
        textViewUserName.setText(StringUtils.checkEmpty(result.nick_name));
        // The id line is the string resource title followed by the room id, so it is built with
        // setText and then append.
        textViewLiveCode.setText(getText(R.string.user_live_id_title));
        textViewLiveCode.append(StringUtils.checkEmpty(result.room_id));
    }

    public void onJoinChatRoomSuccess() {

    }

    @Override
    public void onChatMessage(ChatMessageItemBean message) {
        if ("init".equals(message.type)) {
            // Each init message stores its client_id and calls joinChatRoom again.
            clientId = message.client_id;
            joinChatRoom();
        } else if ("goods".equals(message.type)) {
            productId = message.goods_id;
            // is_show 1 shows the card and any other value hides it; the content is refreshed
            // either way.
            relProduct.setVisibility(message.is_show == 1 ? View.VISIBLE : View.GONE);
            ImageUtil.with(mContext, message.goods_thumb, imgProductPic);
            textViewProductTitle.setText(message.goods_name);
            textViewProductPrice.setText("￥" + message.shop_price);
        } else {
            // A login message raises the count, so 12人观看 becomes 13人观看, and it is also added to
            // the chat like any other type.
            if ("login".equals(message.type)) {
                textViewRoomPeoples.setText(++roomPeoples + "人观看");
            }
            liveChatListAdapter.getList().add(message);
            // The new message is the last item, so only its insert is signalled, and the list
            // scrolls to keep it in view.
            liveChatListAdapter.notifyItemInserted(liveChatListAdapter.getItemCount() - 1);
            recyclerViewChatList.scrollToPosition(liveChatListAdapter.getItemCount() - 1);
        }
    }

    @OnClick(R.id.imgCloseProduct)
    void clickCloseProduct() {
        // Only hides the card; a later goods message with is_show 1 shows it again.
        relProduct.setVisibility(View.GONE);
    }

    @OnClick(R.id.imgShareLiveLink)
    void clickShare() {
        if (liveDetailData != null) {
            ShareBean mShareBean = new ShareBean();
            mShareBean.des = liveDetailData.share_centent;
            mShareBean.title = liveDetailData.share_title;
            mShareBean.imgUrl = liveDetailData.share_img_url;
            mShareBean.link = liveDetailData.share_url;
            mShareBean.copyLinkInfo = liveDetailData.copy_url;
            // Every share field comes straight from the room detail, with copying the link turned
            // on.
            mShareBean.isShareCopyLink = true;
            new XPopup.Builder(mContext).asCustom(new SharePopupView(this, mShareBean)).show();
        }
    }
}
