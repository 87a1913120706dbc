/*
 * Holds the province list from parsed address data, in which each province nests cities and each
 * city nests areas, and turns the top level into names for a picker.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressDataBean implements Serializable {

    /**
     * province : [{"name":"北京市","code":"110100","city":[{"name":"北京市","code":"110100","area":[{"name":"西城区","code":"110102"},{"name":"海淀区","code":"110108"}]}]},{"name":"河南省","code":"120000","city":[{"name":"天津市","code":"120100","area":[{"name":"和平区","code":"120101"},{"name":"河东区","code":"120102"}]}]},{"name":"广西壮族自治区","code":"450000","city":[{"name":"玉林市","code":"450900","area":[{"name":"福绵区","code":"450903"},{"name":"容县","code":"450981"}]}]}]
     */

    public List<AddressItemBean> province;

    /**
     * Throws if province is null; an empty list gives an empty name list, and names keep the order
     * of province.
     */
    public List<String> getFirstLevel(){
        int categoryNumber=province.size();
        List<String> categoryList=new ArrayList<String>();
        for (int i=0;i<categoryNumber;i++){
            categoryList.add(province.get(i).name);
        }
        return categoryList;
    }


}
