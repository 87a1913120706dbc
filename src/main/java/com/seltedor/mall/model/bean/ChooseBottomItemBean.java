/*
 * A selectable option with a display name, numeric code and checked state.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ChooseBottomItemBean implements Serializable {

    public String name;
    public int code;
    public boolean isChecked;
}
