package com.seltedor.mall.common;

import java.io.Serializable;

/**
 * Element type of GsonUtils.gsonToList; no field of it is read.
 */
public class BottomModel implements Serializable {
}
