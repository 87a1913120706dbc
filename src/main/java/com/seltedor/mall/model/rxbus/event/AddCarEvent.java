package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 加入购物车通知购物车数量刷新
 */
public class AddCarEvent implements IEvent {
}
