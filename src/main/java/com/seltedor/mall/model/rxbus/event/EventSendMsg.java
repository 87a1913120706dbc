package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 实时弹幕通知
 */
public class EventSendMsg implements IEvent {
}
