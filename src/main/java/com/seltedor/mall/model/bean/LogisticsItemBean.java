/*
 * One tracking step: time, description text, an end flag and a status.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LogisticsItemBean implements Serializable {

    public String time;
    public String context;
    public boolean end;
    public String status;
}
