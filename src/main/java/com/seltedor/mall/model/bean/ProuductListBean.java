/*
 * A link, an image and the goods shown under them.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProuductListBean implements Serializable {

    public String url;
    public String img;
    public List<ProductItemBean> goods;
}
