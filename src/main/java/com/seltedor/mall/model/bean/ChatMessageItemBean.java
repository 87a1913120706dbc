/*
 * A chat message record that can carry a text body, a comment and a shared product's summary.
 */
package com.seltedor.mall.model.bean;

public class ChatMessageItemBean {

    public String type;
    public String client_id;
    public String goods_id;
    public String goods_name;
    public String goods_thumb;
    public String shop_price;
    public String country;
    public int is_show;
    public String content;
    public String comment;
    public String flag;

    /**
     * Prints only type, client id and content; product fields are left out.
     */
    @Override
    public String toString() {
        return "ChatMessageItemBean{" +
                "type='" + type + '\'' +
                ", client_id='" + client_id + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
