/*
 * App bar that makes room for the status bar by adding its height as top padding and raising its
 * own measured height by the same amount. That height is looked up once at construction, with a
 * fallback when the lookup gives 0, and reused by every onMeasure.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.seltedor.mall.utils.PhoneUtil;

/**
 *
 * 类描述：状态栏
 */

public class TitleStatusAppBarView extends AppBarLayout {

	private Context mContext;
	 private int statusBarHeight;
	
	public TitleStatusAppBarView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	public TitleStatusAppBarView(Context context, AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		initView();
	}
	private void initView() {

		int statusBar = PhoneUtil.getStatusBarHeight(mContext);
		// A reported height of 0 is replaced by PhoneUtil.dip2px(mContext, 20).
		statusBarHeight = statusBar == 0 ? PhoneUtil.dip2px(mContext, 20) : statusBar;
	}
	

   /**
    * Only EXACTLY and AT_MOST yield a height; under UNSPECIFIED, or when the child is GONE, the
    * measured height stays 0. The final setMeasuredDimension overrides whatever super.onMeasure
    * recorded.
    */
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

       int mode = MeasureSpec.getMode(heightMeasureSpec);
       int width = MeasureSpec.getSize(widthMeasureSpec);
       int heightSize = MeasureSpec.getSize(heightMeasureSpec);
       int height = 0;

       switch (mode) {
           // The inset is added on top of the given size; getPaddingBottom is read after
           // setPadding set it to 0, so a 56 px spec with a 24 px inset measures 80 px.
           case MeasureSpec.EXACTLY:
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                   setPadding(0, statusBarHeight, 0, 0);
                   height = statusBarHeight + heightSize + getPaddingBottom() ;
               }else {
                   setPadding(0, statusBarHeight, 0, 0);
                   height = heightSize + statusBarHeight + getPaddingBottom();
               }
               super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

               break;
           // Exactly one child is required, so zero or several children throw; the height is the
           // child's height plus its vertical margins plus the inset, e.g. 48 + 4 + 4 + 24 = 80
           // px, and super.onMeasure is skipped, so only that child is measured.
           case MeasureSpec.AT_MOST:
               if(getChildCount() !=1){
                   throw new IllegalArgumentException("titleBar child view count most is 1");
               }
               View child = getChildAt(0);
               if(child.getVisibility()!= GONE){
                   measureChildWithMargins(child,widthMeasureSpec,0,heightMeasureSpec,0);
                   AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)child.getLayoutParams();
                   if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                       height = child.getMeasuredHeight()+layoutParams.topMargin+layoutParams.bottomMargin+statusBarHeight;
                       setPadding(0,statusBarHeight,0,0);
                   }else{
                       height = child.getMeasuredHeight()+layoutParams.topMargin+layoutParams.bottomMargin+statusBarHeight;
                       setPadding(0,statusBarHeight,0,0);
                   }
               }
               break;
           default:
               break;

       }

       setMeasuredDimension(width,height);
   }

}
