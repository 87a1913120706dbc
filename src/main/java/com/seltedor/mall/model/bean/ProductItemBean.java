/*
 * Product data shared by lists, carts and orders. isPreSellProduct decides from the sale dates
 * whether an item is presale. getProductSendTime expands that range into one string per day in
 * sendTimeList, and the user's pick goes into userChoiceSendTime, which OrderConfirmDataBean
 * reads. The title helpers pad goods_name with ideographic spaces sized to country.
 */
package com.seltedor.mall.model.bean;

import com.seltedor.mall.utils.StringUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProductItemBean implements Serializable {

    public String goods_id;
    public String goods_name;
    public String market_price;
    public String shop_price;
    public String goods_img;
    public String goods_thumb;
    public String org_price;
    public String goods_price;
    public String promote_price;
    public String goods_url;
    public String goods_brand;
    public String goods_type;
    public int goods_number;// 商品库存，0 是不显示

    public String sale_start_date;
    public String sale_end_date;



    /**
     * 用户设置字段
     */
    public String userChoiceSendTime;//用户选择的预售时间数
    /**
     * 这是预售时间的集合
     */
    public String[] sendTimeList;

    public String goods_brief;

    public String is_presell;

    public String tabImg;//商品标签的图片
    public String tabUrl;//商品标签点击跳转链接

    public String original_img;// 视频播放

    /*
     * 分享关键字
     */
    public String flag;
    public String country;
    public String percentage;
    public String percentage_name;

    /**
     * 精选相关
     */

    public boolean isChoice;
    public int is_add;//是否是精选的商品0否，1是
    public int is_show;// 1 是 0 否
    public int sort_index;
    public String url_detail;


    /**
     * Gives percentage_name followed by percentage, or an empty string when percentage is empty or
     * exactly 0.00.
     */
    public String getProductShareSlogan(){
        StringBuilder slogan = new StringBuilder();
        if(!StringUtils.isEmpty(percentage)&&!percentage.equals("0.00")) {
            slogan.append(percentage_name);
            slogan.append(percentage);
        }
        return slogan.toString();
    }

    /**
     * True only when both dates are non-empty and neither contains 0000-00-00.
     */
    public boolean isPreSellProduct() {
        if(StringUtils.isEmpty(sale_start_date)||StringUtils.isEmpty(sale_end_date)){
            return false;
        }else if(sale_start_date.contains("0000-00-00") || sale_end_date.contains("0000-00-00")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * For presale products, recomputes sendTimeList and stores it. Otherwise returns whatever
     * sendTimeList already holds, which is null unless it was set earlier.
     */
    public String[] getProductSendTime(){
        if(isPreSellProduct()){
             sendTimeList = findDates(sale_start_date, sale_end_date);
        }
        return  sendTimeList;
    }

    /**
     * Lists every day from start to end inclusive, so a range from the 1st to the 3rd gives three
     * entries. The first entry is the start string as passed; later entries are formatted
     * yyyy-MM-dd. An end on or before the start gives only the start. If either date fails to
     * parse, the array is empty.
     */
    private String[] findDates(String strDateB, String strDateE) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> strDates = new ArrayList<String>();

        try {
            // 开始日期
            Date dateB = sdf.parse(strDateB);
            // 结束日期
            Date dateE = sdf.parse(strDateE);
            // 日期计算的辅助类
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateB); // 日期设置为开始日期
            strDates.add(strDateB);
            Date date = cal.getTime();
            String newDate;
            // 日期计算：逐天加一，直到结束日期
            while (dateE.after(date)) {
                cal.add(Calendar.DATE, 1);
                newDate = sdf.format(cal.getTime());
                strDates.add(newDate);
                date = cal.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDates.toArray(new String[0]);
    }

    /**
     * Uses country.length() + 1 ideographic spaces, with a minimum of 5, then one ordinary space
     * and goods_name. A two-character country gets 5 spaces and a five-character one gets 6.
     */
    public String getProductTitle() {
        StringBuilder stringBuilder= new StringBuilder();
        if (!StringUtils.isEmpty(country)) {
            int country_length = country.length() + 1;
            if(country_length<5){
                country_length=5;
            }
            for (int j = 0; j < country_length; j++) {
                stringBuilder.append("　");
            }
        }

        stringBuilder.append(" ");
        stringBuilder.append(goods_name);
        return stringBuilder.toString();
    }
    /**
     * Uses country.length() + 2 spaces with no minimum, so a two-character country gets 4.
     */
    public String getProductDTitle() {
        StringBuilder stringBuilder= new StringBuilder();
        if (!StringUtils.isEmpty(country)) {
            int country_length = country.length() + 2;
            for (int j = 0; j < country_length; j++) {
                stringBuilder.append("　");
            }
        }

        stringBuilder.append(" ");
        stringBuilder.append(goods_name);
        return stringBuilder.toString();
    }

    /**
     * Prints only is_add, is_show and sort_index.
     */
    @Override
    public String toString() {
        return "ProductItemBean{" +
                ", is_add=" + is_add +
                ", is_show=" + is_show +
                ", sort_index=" + sort_index +
                '}';
    }

}
