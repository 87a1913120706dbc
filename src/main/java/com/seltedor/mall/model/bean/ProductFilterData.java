/*
 * Three filter option lists for products: category, region and brand.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProductFilterData implements Serializable {
    public List<FilterItemBean> categorySelect;
    public List<FilterItemBean> regionSelect;
    public List<FilterItemBean> brandSelect;
}
