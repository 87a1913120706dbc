/*
 * Goods detail data: pictures as a list of lists, prices, description, comments, presale and sale
 * dates, origin and sharing links. getProductTitle builds the display title by putting blank
 * padding, sized to the country text, in front of goods_name.
 */
package com.seltedor.mall.model.bean;

import com.seltedor.mall.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailDataBean implements Serializable {

    public List<List<String>> goods_pic;

    public String percentage;
    public String percentage_name;
    public String goods_id;
    public String goods_name;
    public String goods_desc;
    public List<CommentBean> comment;
    public String trace_url;
    public String shop_price;

    public String goods_type;
    public String presell_start_date;
    public String presell_end_date;
    public String presell_num;
    public String sale_start_date;
    public String sale_end_date;
    public int is_link_goods;


    public String flag;
    public String country;
    public String brand;

    public String share_url;
    public String history_article_url;
    public String worth_article_url;


    /**
     * Pads with country.length() + 1 ideographic (full-width) spaces, so a two-character country
     * gives three spaces before goods_name. With an empty country the name comes back unpadded.
     */
    public String getProductTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        if (!StringUtils.isEmpty(country)) {
            int country_length = country.length() + 1;
            for (int j = 0; j < country_length; j++) {
                stringBuilder1.append("　");
            }
        }
        stringBuilder.append(stringBuilder1.toString());
        stringBuilder.append(goods_name);
        return stringBuilder.toString();
    }
}
