/*
 * Share content: title, description, link, int type, image address, two option flags that start
 * false, and copy text for the clipboard.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    /*
    "title": "【哲古】微信好友12月18日新品1111",
    "des": "测试测试 测试  测试",
    "link": "http://shop.example/static/app/views/product/detail.html?id=12176&isLive=0",
    "type": "1",
    "imgUrl": "http://192.168.88.95:8090/douyi/public/images/201812/goods_img/12176_P_1545126578106.jpg"
    */

    public String title;
    public String des;
    public String link;
    public int type;
    //1为微信好友，2为微信朋友圈，3笔记和悦说，4哇口令，5图片和文字
    public String imgUrl;

    //私有化自定义参数
    public boolean isShowSavePic=false;
    public boolean isShareCopyLink=false;

    //用于剪切到面板
    public String copyLinkInfo;

    /**
     * Wraps type in quotes even though it is an int, and leaves out both flags and copyLinkInfo.
     */
    @Override
    public String toString() {
        return "ShareBean{" +
                "title='" + title + '\'' +
                ", des='" + des + '\'' +
                ", link='" + link + '\'' +
                ", type='" + type + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
