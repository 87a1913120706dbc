package com.seltedor.mall.model.bean;

import java.io.Serializable;

/**
 * Result link for a search.
 */
public class SearchResultData implements Serializable {


    /**
     *     "msg": "商品数量0",
     *     "success": true,
     *     "error": 200,
     *     "data": {
     *         "url": "http://192.168.88.95:8090/douyi-s/static/app/views/mine/promotion.html"
     *     },
     */
    public String url;
}
