/*
 * Live room details: playback and push rtmp addresses, share image, link, title and text, a copy
 * link, room and host ids, an int room_status and a message.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LiveDetailData implements Serializable {

    public String rtmp;
    public String share_img_url;
    public String share_url;
    public String share_title;
    public String share_centent;
    public String copy_url;
    public String rtmp_push;
    public String live_id;

    public String user_id;
    public String nick_name;
    public String other;
    public String room_id;
    public int room_status;

    public String msg;
}
