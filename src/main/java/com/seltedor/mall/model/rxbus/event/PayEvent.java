/*
 * Payment event with no fields; only its type carries the signal.
 */
package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

public class PayEvent implements IEvent {
}
