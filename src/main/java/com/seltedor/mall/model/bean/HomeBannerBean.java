/*
 * Wraps the home page banner entries in a single list.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean implements Serializable {

    public List<HomeBannerItem> list;
}
