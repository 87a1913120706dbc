/*
 * Serializable record returned by the anchor/detail call in UserApiServices; anchor_status,
 * is_active and is_live are ints, while ids, counts and times are kept as strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class UserLiveInfoBean implements Serializable {

    /**
     * anchor_status : 1
     * nick_name : dfsf
     * create_time : 0
     * is_active : 0
     * live_id : 0
     * user_id : 1084
     * show_num : 0
     * view_num : 0
     * sell_count : 0
     * is_live :
     * other :
     */

    public int anchor_status;
    public String nick_name;
    public String create_time;
    public int is_active;
    public String live_id;
    public String room_id;
    public String user_id;
    public String show_num;
    public String view_num;
    public String sell_count;
    /**
     * As an int field it holds 0 until a value is assigned.
     */
    public int is_live;
    public String rtmp;
    public String other;
}
