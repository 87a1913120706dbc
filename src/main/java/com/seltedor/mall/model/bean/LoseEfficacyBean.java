/*
 * Serializable type with no fields or methods.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LoseEfficacyBean implements Serializable {
}
