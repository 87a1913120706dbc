package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 全选购物车通知事件
 */
public class RefreshShopCarEvent implements IEvent {
}
