/*
 * Resolves the template variable to the configuration metadata version, printed as zero-padded
 * major, minor and micro fields.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetDocumentVersionHandler extends SibxTemplateVariableHandler {

  private static final String MD_VERSION_FORMAT = "%02d.%02d.%03d"; // format: xx.yy.zzz
  
  @Override
  protected String resolve() throws XMLExporterException {
    Version mdVersion = getSibxContext().getConfigMetadata().getMetadataVersion();
    // For example, version 1.2.3 gives "01.02.003". A component wider than its field is printed in
    // full.
    return String.format(MD_VERSION_FORMAT, mdVersion.getMajorComponent(),mdVersion.getMinorComponent(),mdVersion.getMicroComponent());
  }
}
