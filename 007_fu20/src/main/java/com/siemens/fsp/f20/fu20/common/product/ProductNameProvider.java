package com.siemens.fsp.f20.fu20.common.product;

/**
 * Interface to get the product name
 */
public interface ProductNameProvider {
  /**
   * Get the product name
   * @return name
   */
  String getProductName();
}
