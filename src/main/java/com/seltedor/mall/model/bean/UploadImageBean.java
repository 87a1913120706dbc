package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the image address list. The id key in the sample above has no field here.
 */
public class UploadImageBean implements Serializable {

    /**
     * {"id":"37","imgUrl":["http:\/\/shop.example\/public\/upload\/202103\/20\/6056f96f6c416_a16b2ab03c81608.jpg"]}
     */
    public List<String> imgUrl;
}
