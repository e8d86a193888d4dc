/*
 * Holds the resource type codes that the directory initializers pass to CommonUtils.getPath.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

public interface ResourceTypes {
  
  public static final String AUDIOLIBRARY_RESOURCE_TYPE = "AUDIO";
  
  public static final String CONFIGAPPENDIX_RESOURCE_TYPE = "CDV";
  
  public static final String APPLICATIONTEMPLATES_RESOURCE_TYPE = "APT";  

}
