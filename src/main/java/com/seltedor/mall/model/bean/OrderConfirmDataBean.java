/*
 * Order confirmation data: goods, totals, delivery address and red-packet discounts, plus two
 * helpers that work over the presale goods in list.
 */
package com.seltedor.mall.model.bean;

import com.seltedor.mall.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmDataBean implements Serializable {

    public List<ProductItemBean> list;

    public double total;
    public String goods_price_total;

    public UserAddressItemBean address;

    public List<OrderRedPacketItemBean> discount;


    /**
     * Collects goods_id and userChoiceSendTime for each presale item, copying empty choices as
     * they are. The list must be non-null.
     */
    public List<ParmsProductBean> getPreSellTime(){
        List<ParmsProductBean> parmsProductBeans = new ArrayList<>();
       for(ProductItemBean productItemBean:list){
           if(productItemBean.isPreSellProduct()){
               ParmsProductBean parmsProductBean = new ParmsProductBean();
               parmsProductBean.goods_id=productItemBean.goods_id;
               parmsProductBean.presell_date=productItemBean.userChoiceSendTime;
               parmsProductBeans.add(parmsProductBean);
           }
       }
       return parmsProductBeans;
    }
    /**
     * Returns false as soon as a presale item has no chosen send time. Non-presale items are
     * skipped, so an empty list gives true.
     */
    public  boolean isPreAllChoiceTime(){
        boolean  isAllChoice = true;
        for(ProductItemBean productItemBean:list){
            if(productItemBean.isPreSellProduct()){
                if(StringUtils.isEmpty(productItemBean.userChoiceSendTime)){
                    isAllChoice=false;
                    break;
                }
            }
        }
        return isAllChoice;
    }
}
