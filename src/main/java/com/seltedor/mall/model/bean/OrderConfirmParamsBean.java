/*
 * Parameters sent to place an order: goods with presale dates, cart type, goods ids, live room id,
 * delivery address, recipient, note, payment code and surplus.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmParamsBean implements Serializable {

    /**
     * 链接购买下单，参数goods_id格式：goods_id : "5:1,9:2,10:3"
     * cart_type = 5 是直接购买
     * cart_type = 0 为加入购物车进行结算
     * 如果不传，cart_type默认为购物车数据。live_id值为直播间id。
     * 如果是0，则不绑定直播间
     */
    public List<ParmsProductBean> goods_list;

    public String cart_type;//1=预售商品,2=秒杀商品,3=会员折扣,4=批发优惠,5=直接购买，普通商品不传此参数
    public String goods_id;
    public String live_id;

    //收获地址
    public String province;
    public String city;
    public String district;
    public String address;

    public String consignee;//地址上的收件人
    public String tel;//地址上的手机号码

    public String postscript;//备注
    public String pay_code;//支付方式
    public String surplus;//使用的红包id

}
