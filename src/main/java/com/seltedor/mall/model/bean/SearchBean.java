/*
 * One search entry holding a single searchName string.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {

    public String searchName;
}
