/*
 * Retrieves a device's NEIGHBOR relations by passing that relation type to the shared
 * retrieve-relation base.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

@SuppressWarnings("javadoc")
public class SwingRetrieveNeighborsFactory extends SwingAbstractRetrieveRelationFactory {

  public SwingRetrieveNeighborsFactory() {
    super(RelationType.NEIGHBOR);
  }

}
