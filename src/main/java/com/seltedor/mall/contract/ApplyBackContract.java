/*
 * Callbacks for the return request screen: loading return reasons and uploading an image each have
 * a success and a failure callback, while submitting the reason reports success only.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ReasonBean;
import com.seltedor.mall.model.bean.UploadImageBean;

public interface ApplyBackContract {
    interface IApplyBack extends BaseContract.IBase{
        // 获取退货原因 成功
        void getCauseSuccess(BaseBean<ReasonBean> bean);
        // 获取退货原因 失败
        void getCauseFailed();
        // 上传图片 成功
        void uploadImageSuccess(BaseBean<UploadImageBean> bean);
        // 上传图片 失败
        void uploadImageFailed();
        // 提交退货原因 成功
        void submitBackCause(BaseBean bean);
    }

}
