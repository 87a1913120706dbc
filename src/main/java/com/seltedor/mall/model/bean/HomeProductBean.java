/*
 * Home page payload that bundles channels, regions, banner, goods list and search box data. The
 * helpers give a fallback prompt for the search box and null-safe emptiness checks for each list.
 */
package com.seltedor.mall.model.bean;

import com.seltedor.mall.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class HomeProductBean implements Serializable {

    public List<HomeChannelItemBean> channel;
    public List<HomeChannelItemBean> region;
    public HomeBannerBean banner;
    public List<ProductItemBean> goods_list;
    public String search_word;
    public String search_url;
    public int pageSize;

    /**
     * Returns fixed prompt text asking for a search keyword when search_word is empty, so the box
     * never shows blank.
     */
    public String getSearch_word() {
        if(StringUtils.isEmpty(search_word)){
            return "请输入搜索关键字";
        }else{
            return  search_word;
        }

    }

    /**
     * True only when region is non-null and has at least one entry; the other two checks follow
     * the same rule.
     */
    public boolean isValidRegion(){
        if(region!=null&&region.size()>0){
            return  true;
        }else {
            return false;
        }
    }

    public boolean isValidChannel(){
        if(channel!=null&&channel.size()>0){
            return  true;
        }else {
            return false;
        }
    }

    public boolean isValidProduct(){
        if(goods_list!=null&&goods_list.size()>0){
            return  true;
        }else {
            return false;
        }
    }
}
