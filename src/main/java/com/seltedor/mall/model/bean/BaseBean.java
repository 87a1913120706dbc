package com.seltedor.mall.model.bean;

import java.io.Serializable;

/**
 * The envelope of every server answer: succeed is "1" on success, msg the message to show, code
 * below 0 a rejection (-777: over the stock cap, which max then holds), data the payload.
 */
public class BaseBean<T> implements Serializable {

    public String succeed;
    public String msg;
    public int code;
    /**
     * max means something only when code is -777.
     */
    public int max;
    public T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Only the exact string "1" counts as success. null, "0" or "true" all count as failure.
        return "1".equals(succeed);
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "succeed='" + succeed + '\'' +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", max=" + max +
                ", data=" + data +
                '}';
    }
}
