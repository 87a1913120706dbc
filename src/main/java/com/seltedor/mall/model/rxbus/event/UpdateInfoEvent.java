package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * 提交资料后，通知更新状态
 */
public class UpdateInfoEvent implements IEvent {
}
