/*
 * Gives import-lines code the source element IDs for a legacy ID, which may be several, and the
 * migration protocol clerk.
 */
package com.siemens.fsp.f20.fu20.importlines.workflow;

import com.siemens.fsp.f20.fu20.migration.log.MigrationProtocolClerk;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;

import java.util.Collection;

public interface ImportLinesServiceProvider
{

  public Collection<ElementId> getSourceElementId( String legacyId );

  public MigrationProtocolClerk getProtocolClerk();

}
