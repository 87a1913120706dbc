/*
 * List of search entries, each carrying a searchName, matching the data.list shape shown.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchDataBean implements Serializable {

    /**
     * {
     * "data": {
     * "list": [
     * {
     * "searchName": "2222"
     * }
     */
    public List<SearchBean> list;
}
