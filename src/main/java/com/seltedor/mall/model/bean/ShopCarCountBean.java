package com.seltedor.mall.model.bean;

import java.io.Serializable;

/**
 * Cart count; the sample payload sends number as a string.
 */
public class ShopCarCountBean implements Serializable {

    /**
     *     "data": {
     *         "number": "330",
     *     },
     *     "msg": "加入购物车成功",
     *     "success": true,
     *     "error": 200
     */
    public int number;

}
