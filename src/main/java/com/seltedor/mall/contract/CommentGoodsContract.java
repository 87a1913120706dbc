/*
 * Callbacks for the goods review screen: loading the goods to review can succeed or fail, an image
 * upload result arrives with a position pos beside it, and submitting the review reports success.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CommentGoodsDataBean;
import com.seltedor.mall.model.bean.UploadImageBean;

public interface CommentGoodsContract {
    interface ICommentGood extends BaseContract.IBase{

        // 获取评论商品列表 成功
        void getCommentGoodsDataSuccess(BaseBean<CommentGoodsDataBean> data);

        // 获取评论商品列表 失败
        void getCommentGoodsDataFailed();

        // 上传图片 成功
        void uploadImageSuccess(BaseBean<UploadImageBean> bean,int pos);

        // 提交评论 成功
        void submitCommentSuccess(BaseBean response);
    }
}
