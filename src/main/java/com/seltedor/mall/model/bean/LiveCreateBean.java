/*
 * Holds a single rtmp address string for a created live room.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LiveCreateBean implements Serializable {

    public String rtmp;
}
