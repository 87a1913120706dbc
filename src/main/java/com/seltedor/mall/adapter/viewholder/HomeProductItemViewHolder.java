/*
 * Binds one product card on the home list: the constructor finds the widgets and sizes the
 * picture, and setItemData fills text and images from a ProductItemBean. Both the whole card and,
 * when present, the tab area open AppWebViewActivity with a "url" extra, the product's page for
 * the card and the tab link for the tab.
 */
package com.seltedor.mall.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.StringUtils;

public class HomeProductItemViewHolder extends RecyclerView.ViewHolder {

	private ImageView imgViewProductPic;
	private TextView textViewProductTitle;
	private TextView textViewPrice;
	private RelativeLayout relTab;
	private ImageView imgViewTabPic;
	private TextView textViewTag;
	private TextView textViewBuy;
	private int mPicHeight = 0;
	private ProductItemBean productItemBean;
	public HomeProductItemViewHolder(View itemView){
		super(itemView);
	    imgViewProductPic = itemView.findViewById(R.id.imgViewProductPic);
	    textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
	    textViewPrice = itemView.findViewById(R.id.textViewPrice);
	    relTab = itemView.findViewById(R.id.relTab);
	    imgViewTabPic = itemView.findViewById(R.id.imgViewTabPic);
	    textViewTag = itemView.findViewById(R.id.textViewTag);
	    textViewBuy = itemView.findViewById(R.id.textViewBuy);
		// The picture height is the screen width less 20dp; on a 1080px-wide screen at density 3
		// that is 1080 - 60 = 1020px.
		mPicHeight = PhoneUtil.getDisplayWidth(itemView.getContext()) - PhoneUtil.dip2px(itemView.getContext(),20);
		imgViewProductPic.getLayoutParams().height = mPicHeight;
	}
    public void setItemData(ProductItemBean itemData) {
		// Kept in a field so the click handlers below read the item bound most recently to this
		// recycled holder.
		productItemBean = itemData;
		ImageUtil.with(itemView.getContext(), productItemBean.original_img,imgViewProductPic);
		textViewProductTitle.setText(productItemBean.goods_name);
		textViewTag.setText("【"+ StringUtils.checkEmpty(productItemBean.goods_brand)+"】");
		textViewPrice.setText("￥"+productItemBean.org_price);

		// A non-empty presell value becomes the button text itself; otherwise the default buy
		// label is shown.
		if (!StringUtils.isEmpty(productItemBean.is_presell)) {
			textViewBuy.setText(productItemBean.is_presell);
		}else {
			textViewBuy.setText("立即抢购");
		}

		// Only a null tabUrl hides the tab; an empty string still shows it and attaches the click
		// handler.
		if (productItemBean.tabUrl==null) {
			relTab.setVisibility(View.GONE);
		}else {
			relTab.setVisibility(View.VISIBLE);
			relTab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent mIntent=new Intent();
					mIntent.putExtra("url",productItemBean.tabUrl);
					mIntent.setClass(itemView.getContext(),AppWebViewActivity.class);
					itemView.getContext().startActivity(mIntent);
				}
			});
		}
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent=new Intent();
				mIntent.putExtra("url",productItemBean.goods_url);
				mIntent.setClass(itemView.getContext(),AppWebViewActivity.class);
				itemView.getContext().startActivity(mIntent);
			}
		});
		ImageUtil.with(itemView.getContext(), productItemBean.tabImg,imgViewTabPic);
	}
}
