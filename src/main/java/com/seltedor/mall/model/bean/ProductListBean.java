/*
 * A page of products with page size, total and an emptiness check.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {

    public List<ProductItemBean> list;

    public int pageSize;
    public int total;

    /**
     * True only for a non-null, non-empty list.
     */
    public boolean isValidProduct(){
        if(list!=null&&list.size()>0){
            return  true;
        }else {
            return false;
        }
    }
}
