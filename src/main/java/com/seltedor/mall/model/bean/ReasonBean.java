/*
 * Holds the reason option texts as a plain string array, as in the sample above. The type value
 * shown there has no field here.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ReasonBean implements Serializable {

    /**
     * {
     *             "reason": [
     *                 "不喜欢/不想要",
     *                 "空包裹",
     *                 "未按约定时间发货",
     *                 "快递/物流无跟踪记录",
     *                 "快递/物流状态一直停留在揽件状态",
     *                 "货物破损已拒签",
     *                 "其他"
     *             ],
     *             "type": 1
     *         }
     */

    public String[] reason;
}
