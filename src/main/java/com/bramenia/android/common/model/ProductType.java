package com.bramenia.android.common.model;

/**
 * The maker's products, by the id that their servers know them by.
 */
public enum ProductType {
    tutor(1);

    public final int productId;

    ProductType(int productId) {
        this.productId = productId;
    }
}
