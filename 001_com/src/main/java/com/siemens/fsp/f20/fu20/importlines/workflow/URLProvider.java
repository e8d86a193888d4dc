package com.siemens.fsp.f20.fu20.importlines.workflow;

import java.net.URL;

/**
 * Supplies the location of a resource to the import workflow.
 */
public interface URLProvider
{
  /**
   * URL accessor
   *
   * @return the URL
   */
  URL getURL();
}
