package com.seltedor.mall.model.bean;

import java.io.Serializable;

/**
 * Payment result; payType is 0 until it is set.
 */
public class PayResultBean implements Serializable {
    /**
     * result    支付结果参数
     * payType   支付方式 1:微信小程序支付 2:微信扫码支付 3:支付宝app支付 4:支付宝手机网站支付
     * payResult 支付结果 1:支付成功 2:支付失败
     */
    public String result;
    public int payType=0;
    public String payResult;
}
