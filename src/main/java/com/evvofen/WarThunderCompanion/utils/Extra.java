/*
 * Shared string key constants; code that passes these values between components must use the same
 * constant on both sides.
 */
package com.evvofen.WarThunderCompanion.utils;

public abstract class Extra {
    public static final String PREMUIM = "premium";
    public static final String STORE_ITEM = "store_item";
    public static final String SQUAD_ID = "squad_id";

    public static final String WARPOINT = "warpoint";
    public static final String PRODUCT_IMG = "product_img_id";
}
