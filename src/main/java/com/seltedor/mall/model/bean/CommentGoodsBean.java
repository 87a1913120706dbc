package com.seltedor.mall.model.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods being reviewed, with the images the user picked.
 */
public class CommentGoodsBean implements Serializable {

    public String goods_id;         //商品id
    public String goods_name;           //商品名称
    public String goods_thumb;          //图片地址
    public ArrayList<ImageItem> imageList;
    /**
     * Rating defaults to 5 when the user does not change it.
     */
    public int level = 5;      //商品级别（1-5级别：1级 很差 2级 差 3级 一般 4级 很好 5级 非常好）
    public String detailContent;       //评价内容
    public List<String> imgUrls;

}
