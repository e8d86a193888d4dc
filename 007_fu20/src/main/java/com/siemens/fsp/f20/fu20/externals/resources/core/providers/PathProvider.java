package com.siemens.fsp.f20.fu20.externals.resources.core.providers;

import java.io.File;

/**
 * 
 * <h1>PathProvider</h1>
 * 
 * <h2>Inherits from</h2>
 * <ul>
 *  <li>none</li>
 * </ul>
 * 
 * <h2>Responsibilities</h2>
 * <ul>
 *   <li>PathProvider defines an interface for a method to provide a path, this path should be the top
 *   directory for all resources packages</li>
 * </ul>
 */

public interface PathProvider {

   /**
    * 
    * @return {@link File} of directory that contains all packages of resources
    */
   File getPackageDirectory();

}
