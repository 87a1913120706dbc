/*
 * Holds one tip text line, as in the sample above.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class MySelfTipBean implements Serializable {

    /**
     *  {"tip":"佣金满1000可提现"}
     */
    public String tip;
}
