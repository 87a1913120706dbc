/*
 * Loads paged circle lists for HomeCircleChildFragment through two endpoints, one filtered by
 * category id and one by type. Both methods share one ApiService built when the presenter is
 * created. Each shows the progress dialog only for page 1 and sends the default parameter map,
 * plus its filter and page, to Api.addNetWork with an IFDataObserver. Null data, errors and
 * onFailed responses each end in the fragment's onFail, and each completion calls
 * hideProgressDialog.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.HomeCircleChildContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CircleListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;
import com.seltedor.mall.ui.fragment.HomeCircleChildFragment;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class HomeCircleChildPresenter extends BasePresenter<HomeCircleChildFragment> implements HomeCircleChildContract.IHomeCircleChildPresenter
{
    /**
     * Built once per presenter instance and reused by both list requests.
     */
    private ApiService apiService = Api.getInstance().buildService(ApiService.class);;

    @Override
    public void getCircleListData(String cat_id, int page)
    {
        // Only the first page shows a blocking dialog; page 2 and later load without one, though
        // completion still calls hideProgressDialog.
        if (page == 1)
        {
            getView().showProgressDialog();
        }
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("cat_id",cat_id);
        mParamsMap.put("page",page+"");
        Api.addNetWork(apiService.getCircleListDatga(mParamsMap),
                new IFDataObserver<BaseBean<CircleListBean>>(getView()){
                    @Override
                    protected void onSuccess(BaseBean<CircleListBean> mResultData) {
                        // A successful response with null data is treated like a failure, so the
                        // fragment sees onFail rather than an empty list.
                        if(mResultData.getData()!=null){
                            getView().onCircleListData(mResultData.getData());
                        }else {
                            getView().onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        getView().onFail();
                    }

                    // onFailed receives the parsed BaseBean rather than a Throwable; the base
                    // handling runs first, then the fragment gets onFail.
                    @Override
                    protected void onFailed(BaseBean<CircleListBean> circleListBeanBaseBean)
                    {
                        super.onFailed(circleListBeanBaseBean);
                        getView().onFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }




    /**
     * Same flow as getCircleListData, but the filter is sent under the key type and a different
     * service method is called; results still go to onCircleListData.
     */
    @Override
    public void getCircleListData2(String type, int page)
    {
        if (page == 1)
        {
            getView().showProgressDialog();
        }
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("type",type);
        mParamsMap.put("page",page+"");
        Api.addNetWork(apiService.getCircleList2Data(mParamsMap),
                new IFDataObserver<BaseBean<CircleListBean>>(getView()){
                    @Override
                    protected void onSuccess(BaseBean<CircleListBean> mResultData) {
                        if(mResultData.getData()!=null){
                            getView().onCircleListData(mResultData.getData());
                        }else {
                            getView().onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        getView().onFail();
                    }

                    @Override
                    protected void onFailed(BaseBean<CircleListBean> circleListBeanBaseBean)
                    {
                        super.onFailed(circleListBeanBaseBean);
                        getView().onFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void getLiveDetailInfo(String roomId)
    {
    }


}
