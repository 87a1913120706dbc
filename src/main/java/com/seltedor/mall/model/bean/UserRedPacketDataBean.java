/*
 * Serializable payload pairing two lists of balance changes, under send and cost.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserRedPacketDataBean implements Serializable {
    public List<UserRedPacketItemBean> send;
    public List<UserRedPacketItemBean> cost;

}
