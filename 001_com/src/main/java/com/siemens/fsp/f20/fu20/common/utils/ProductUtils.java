package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.f20.fu20.common.product.ProductNameProvider;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;

/**
 * Product related utilities.
 */
public final class ProductUtils {

  private static final Log LOGGER = LogFactory.getLog(ProductUtils.class);

  private static final String EXTENSION_POINT_PRODUCT_NAME_PROVIDER = "com.siemens.fsp.f20.fu20.common.productNameProvider";

  private ProductUtils() {
  }

  /**
   * Returns the product name given by the first contributed {@link ProductNameProvider}, else the
   * name of the running Eclipse product.
   * 
   * @return the product name, empty if none is known
   */
  public static String getProductName() {
    // Contributions are tried in the order the extension service returns them. The first one that
    // is a ProductNameProvider decides the name, even if it returns null.
    for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(
        EXTENSION_POINT_PRODUCT_NAME_PROVIDER)) {
      try {
        final Object provider = element.createExecutableExtension("class");
        if (provider instanceof ProductNameProvider) {
          return ((ProductNameProvider) provider).getProductName();
        }
      } catch (final CoreException e) {
        // A contribution that cannot be created is logged and skipped, so the next provider or the
        // platform product still applies.
        LOGGER.error(".getProductName", e);
      }
    }
    final IProduct product = Platform.getProduct();
    // A missing product and a product without a name both give an empty string, never null.
    return product == null || product.getName() == null ? "" : product.getName();
  }
}
