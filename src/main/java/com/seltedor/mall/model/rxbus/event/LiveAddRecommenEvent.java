package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 直播码添加商品通知事件
 */
public class LiveAddRecommenEvent implements IEvent {
}
