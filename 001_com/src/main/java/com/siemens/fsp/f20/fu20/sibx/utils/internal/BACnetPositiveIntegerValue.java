/*
 * Declares a BACnet element with type id 48 whose main parameter is PresentValue; the base class
 * receives its fixed codes and template keys, and initialize then sets its type from the config
 * metadata.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetPositiveIntegerValue extends BACnetElement {

  public BACnetPositiveIntegerValue() {
    super(48,
        "PI",
        "PositiveIntegerValue",
        "transformation.template.eoBACnetTemplate.location",
        "transformation.template.bacPositiveIntegerValue",
        "transformation.template.eotypehierarchyprivatetempate.location",
        "transformation.template.eotypehierarchyprivatetempate.location",
        MainParamName.PresentValue,
        ALWAY_VALID_RANGE
    );
  }

  @Override
  public void initialize(ConfigMetadata configMetadata, BACnetHelper helper) {
    // The helper is unused here, and the type is looked up as an interface type, not through
    // getElementType as the notification class element does.
    setElementType(configMetadata.getInterfaceType("BACnetPosIntValueInterface"));
  }
}
