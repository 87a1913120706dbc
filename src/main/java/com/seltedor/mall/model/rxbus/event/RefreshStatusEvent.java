package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 通知订单状态刷新
 */
public class RefreshStatusEvent implements IEvent {
}
