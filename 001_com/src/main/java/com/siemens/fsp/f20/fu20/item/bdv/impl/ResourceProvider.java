package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.IOException;
import java.net.URL;

/**
 * A provider for BDV resources.
 */
public interface ResourceProvider
{
  /**
   * Returns a URL according to the relative BDV resource path.
   *
   * @param resourceRelativePath the relative path of a resource.
   * @param withException        <code>true</code> if an exception shall be propagated.
   * @return the URL.
   * @throws ItemException in case any item specific error.
   * @throws IOException   in case of general I/O error that could not be recovered.
   */
  URL getResource(String resourceRelativePath, boolean withException) throws ItemException, IOException;
}
