package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 微信支付事件
 */

public class WXPayEvent implements IEvent {
}
