package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * rxbus 事件传递测试类
 */

public class EventTest implements IEvent {
}
