/*
 * One product's comment as sent in a comment request; CommentParams holds a list of these.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class CommentListParams implements Serializable {

    // 商品Id
    public String goods_id;
    // 商品级别（1-5级别：1级很差，2级差，3级一般，4级很好，5级非常好）
    public int comment_rank;
    // 评价图片编码，为所有图片的id串，之间用半角逗号‘,’分隔
    public String img;
    // 评价内容
    public String content;


}
