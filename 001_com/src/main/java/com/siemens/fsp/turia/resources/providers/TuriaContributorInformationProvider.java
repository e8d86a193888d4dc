/*
 * Registers seven entries inside initialize, each pairing a dotted identifier with a package-style
 * name and the ALL value through the inherited add method.
 */
package com.siemens.fsp.turia.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

public class TuriaContributorInformationProvider extends ContributorInformationProvider {

   /**
    * Second argument shared by the four configuration entries below.
    */
   private static final String COM_SIEMENS_FSP_TURIA_RESOURCES = "com.siemens.fsp.turia.resources";

   protected void initialize() {

      add("com.siemens.fsp.turia.i18n.managerConfiguration", COM_SIEMENS_FSP_TURIA_RESOURCES, ALL);
      add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", COM_SIEMENS_FSP_TURIA_RESOURCES, ALL);
      add("com.siemens.fsp.turia.i18n.contextsConfiguration", COM_SIEMENS_FSP_TURIA_RESOURCES, ALL);
      add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", COM_SIEMENS_FSP_TURIA_RESOURCES, ALL);

      // These three entries each pass their own second argument rather than the shared constant.
      add("com.siemens.fsp.turia.i18n.definition", "com.siemens.fsp.turia.i18n", ALL);
      add("com.siemens.fsp.turia.common.xsltVariableResolver", "com.siemens.fsp.turia.common", ALL);
      add("com.siemens.fsp.turia.core.contextNames", "com.siemens.fsp.f20.fu20.common", ALL);
   }
}
