/*
 * One entry of a circle feed, with article, link, media and view count fields plus the user, room
 * and live ids it refers to.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class CircleItemBean implements Serializable {

    public String id;
    public String article_id;
    public int type;
    public String title;
    public String link;
    public String file_url;
    public String cover;
    public String add_time;
    public String view_num;
    public String other;
    public String url;
    public String nick_name;

    public String user_id;
    public String room_id;
    public String live_id;

}
