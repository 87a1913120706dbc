/*
 * Event bus contract: register or unregister subscribers and post events, optionally sticky.
 */
package com.seltedor.mall.model.rxbus;

public interface IBus {

  void register(Object subscriber);

  void unregister(Object subscriber);

  void post(IEvent event);

  void postSticky(IEvent event);
}
