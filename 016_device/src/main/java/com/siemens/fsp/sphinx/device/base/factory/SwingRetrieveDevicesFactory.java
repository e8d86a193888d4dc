/*
 * Retrieves a device's CHILD relations by passing that relation type to the shared
 * retrieve-relation base.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

@SuppressWarnings("javadoc")
public class SwingRetrieveDevicesFactory extends SwingAbstractRetrieveRelationFactory {

  public SwingRetrieveDevicesFactory() {
    super(RelationType.CHILD);
  }

}
