/*
 * Static helpers shared by the parameter-set providers. One turns a provider's numeric
 * parameter-set IDs into enum values of the element's "ParameterSet" data type. The other reads
 * the product version from an element's parent.
 */
package com.siemens.fsp.f20.fu20.constraints.util.parametersets;

import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ParameterSetsProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ParameterSetUtils {
  /**
   * Sentinel meaning "no usable product version"; getProductVersion returns it for a missing,
   * non-Integer or negative value.
   */
  public final static int PRODUCT_VERSION_NONE = -1;

  /**
   * Returns a shared immutable empty list when the provider yields no IDs, otherwise a new list in
   * provider order. Each ID is looked up by its decimal string, so ID 3 fetches enum value "3".
   */
  public final static List<EnumValue> getParameterSetIDs(ParameterSetsProvider parameterSetsProvider, ConfigElement element) {
    List<Integer> parameterSetIDs = parameterSetsProvider.getParameterSetIDs(element);
    List<EnumValue> parameterSetEnums = Collections.emptyList();

    if (!parameterSetIDs.isEmpty()) {
      EnumLikeBaseType parameterSetBaseType = (EnumLikeBaseType) element.getConfigMetadata().getDataType("ParameterSet"); //$NON-NLS-1$

      parameterSetEnums = new ArrayList<EnumValue>();
      for (Integer parameterSet : parameterSetIDs) {
        parameterSetEnums.add(parameterSetBaseType.getEnumValue(String.valueOf(parameterSet)));
      }
      return parameterSetEnums;
    }
    else {
      return parameterSetEnums;
    }
  }

  public final static int getProductVersion(ConfigElement element) {
    int productVersion = PRODUCT_VERSION_NONE;
    // The version is read from the parent (the device), not from the element itself. A value of 0
    // is kept as is, while -5 or a non-Integer value leaves the result at -1.
    Object deviceProductVersionValue = element.getParent().get("productVersion"); //$NON-NLS-1$
    if (deviceProductVersionValue != null && deviceProductVersionValue instanceof Integer) {
      int deviceProductVersion = ((Integer) deviceProductVersionValue).intValue();
      if (deviceProductVersion > PRODUCT_VERSION_NONE) {
        productVersion = deviceProductVersion;
      }
    }

    return productVersion;
  }
}
