package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.security.cryptoservice.products.ProductSettings;

/**
 * Helper class for product matching.
 * 
 */
public abstract class ProductMatcher {

    /**
     * Checks if <code>productSalesChannel</code> matches <code>salesChannel</code>, as decided by
     * {@link ProductSettings#matchesSalesChannel(String, String)}.
     * 
     * @param productSalesChannel
     *            Sales channel, typically a product sales channel.
     * @param salesChannel
     * @returns True if the sales channels match.
     */
    public static boolean matchesSalesChannel(String productSalesChannel, String salesChannel) {
        return ProductSettings.matchesSalesChannel(productSalesChannel, salesChannel);
    }
}
