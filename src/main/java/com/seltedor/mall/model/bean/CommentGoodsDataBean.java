/*
 * Groups goods to be commented on with a string info field.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentGoodsDataBean implements Serializable {

    public String infoBean;
    public List<CommentGoodsBean> list;
}
