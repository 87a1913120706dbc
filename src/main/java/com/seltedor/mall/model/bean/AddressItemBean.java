/*
 * One node of the province, city and area tree; the same type serves all three levels.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressItemBean implements Serializable {

    /**
     * name : 北京市
     * code : 110100
     * city : [{"name":"北京市","code":"110100","area":[{"name":"西城区","code":"110102"},{"name":"海淀区","code":"110108"}]}]
     */

    public String name;
    public String code;
    /**
     * Filled on province nodes; the city entries are again of this type.
     */
    public List<AddressItemBean> city;
    public List<AddressItemBean> area;

    /**
     * Throws when city is null, as it can be on a city or area node; names keep list order.
     */
    public List<String> getCityList(){
        int categoryNumber=city.size();
        List<String> categoryList=new ArrayList<String>();
        for (int i=0;i<categoryNumber;i++){
            categoryList.add(city.get(i).name);
        }
        return categoryList;
    }

    /**
     * Works like getCityList but over area, so call it on a city node.
     */
    public List<String> getAreaList(){
        int categoryNumber=area.size();
        List<String> categoryList=new ArrayList<String>();
        for (int i=0;i<categoryNumber;i++){
            categoryList.add(area.get(i).name);
        }
        return categoryList;
    }

}
