/*
 * Serializable upload result: an image name and a URL list that can be flattened into one
 * comma-separated string.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserPicFileBean implements Serializable{
    public String imgName;
    public List<String> imgUrl;

    /**
     * Joins imgUrl with commas and no trailing comma: ["a","b"] gives "a,b", an empty list gives
     * "", and a null list throws NullPointerException.
     */
    public String getImagUrlAppend(){
        StringBuffer imgUrlBuffer = new StringBuffer();
        for(int i=0;i<imgUrl.size();i++){
            if(i==(imgUrl.size()-1)){
                imgUrlBuffer.append(imgUrl.get(i));
            }else {
                imgUrlBuffer.append(imgUrl.get(i)).append(',');
            }
        }
        return imgUrlBuffer.toString();
    }
}
