package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetNotificationClassElement extends BACnetElement {
  public BACnetNotificationClassElement() {
    super(
        15,
        "NC",
        "NotificationClass",
        "transformation.template.eoBACnetTemplate.location",
        "transformation.template.bacNotifyClassParams",
        "transformation.template.eotypehierarchyprivatetempate.location",
        "transformation.template.eotypehierarchyprivatetempate.location",
        MainParamName.RecipientList,
        ALWAY_VALID_RANGE
    );
  }

  @Override
  public void initialize(ConfigMetadata configMetadata, BACnetHelper helper) {
    // Unlike the positive integer value, this element resolves an element type, not an interface
    // type.
    setElementType(configMetadata.getElementType("BACnetNotificationClassElem"));
  }

  @Override
  public String getEOObjectIdentifier(ConfigElement configElement) {
    // The cast throws ClassCastException if "address" holds a non-Integer; a missing address
    // yields "<typeId>_null" rather than failing.
    Integer address = (Integer) configElement.get("address");
    return "" + getTypeId() + "_" + address;
  }

  @Override
  public String getEOInstanceNumber(ConfigElement configElement) {
    // The object identifier for BACnet objects (in case there is no main parameter associated with it)
    Object id = configElement.get("bacnetObjectInstanceNbr");
    if (id == null) {
      // Fall back to the address, just to make sure that we have something
      id = configElement.get("address");
    }
    // If both keys are absent, String.valueOf turns the null into the text "null", so callers
    // never receive a null here.
    return String.valueOf(id);
  }
}
