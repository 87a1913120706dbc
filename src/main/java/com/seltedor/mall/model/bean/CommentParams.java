/*
 * The request body for commenting on an order, with one CommentListParams for each product.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentParams implements Serializable {

    public String order_id;              //订单id
    public List<CommentListParams> comment_list;          //评价商品数组
    public String user_id;              //会员id
    public String mt;
}
