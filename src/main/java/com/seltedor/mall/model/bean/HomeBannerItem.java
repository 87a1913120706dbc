/*
 * One home banner entry: the image to show, link and relation ids, and channel data. img_path
 * starts with a fixed default image address, while the other fields start null.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class HomeBannerItem implements Serializable {

    /**
     * "ad_id": "1",
     * "channel_id": "0",
     * "content_id": "0",
     * "ad_img": "http://192.168.88.95:8090/douyi/public/images/202103/03af520ea56806269.jpg",
     * "ad_url": "",
     * "relation_id": "1",
     * "channel_name": ""
     */

    public String img_path ="https://yanxuan.nosdn.127.net/4f60acfa1d297320f348f3755030eff0.jpg";
    public String ad_img;
    public String mUrl;
    public String relation_id;


    //参数
    public String content_id;
    public String channel_id;
    public String ad_url;


    public String channel_name;
}
