/*
 * Loads the circle tab data for HomeCircleFragment using only the default parameters. The response
 * goes to onPageDataSuccess when it carries data. A response without data, or any error, gives the
 * fragment no callback, and errors are left to IFDataObserver's base handling.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.HomeCircleContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CircleTabDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;
import com.seltedor.mall.ui.fragment.HomeCircleFragment;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class HomeCirclePresenter extends BasePresenter<HomeCircleFragment> implements HomeCircleContract.IHomeCirclePresenter
{
    /**
     * One ApiService per presenter, built when the field is initialised.
     */
    private ApiService apiService = Api.getInstance().buildService(ApiService.class);

    @Override
    public void getPageData()
    {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getCircleTabDatga(mParamsMap),
                new IFDataObserver<BaseBean<CircleTabDataBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<CircleTabDataBean> mResultData) {
                        // Null data is dropped silently, and onFailed is not overridden here.
                        if(mResultData.getData()!=null){
                            getView().onPageDataSuccess(mResultData.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Completion calls hideProgressDialog, although getPageData never shows a
                        // dialog itself.
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }


}
