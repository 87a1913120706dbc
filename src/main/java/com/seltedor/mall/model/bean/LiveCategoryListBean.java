/*
 * Live category list with a helper that turns it into names for a wheel picker.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveCategoryListBean implements Serializable {

    public List<LiveCategoryItemBean> list;

    /**
     * Keeps list order, so a picked index i maps back to list.get(i) and its type_id. The list
     * must be non-null.
     */
    public List<String> getCategoryWheel(){
        int nSize = list.size();
        List<String> categoryStrList = new ArrayList<>();
        for(int i=0;i<nSize;i++){
            categoryStrList.add(list.get(i).name);
        }
        return categoryStrList;
    }
}
