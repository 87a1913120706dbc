/*
 * Event carrying a PayResultBean through a plain setter and getter; the field stays null until
 * setPayResultBean is called.
 */
package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 微信支付回调通知事件
 */
public class WeiXinPayEvent implements IEvent {

  private PayResultBean payResultBean;

  public void setPayResultBean(PayResultBean payResultBean) {
    this.payResultBean = payResultBean;
  }

  public PayResultBean getPayResultBean() {
    return payResultBean;
  }
}
