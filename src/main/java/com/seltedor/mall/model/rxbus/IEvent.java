package com.seltedor.mall.model.rxbus;

/*
 *
 *标记接口，用于接收和发送事件的水平
 */
public interface IEvent {

}
