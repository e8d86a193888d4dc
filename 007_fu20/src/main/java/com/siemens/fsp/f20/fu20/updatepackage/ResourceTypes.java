package com.siemens.fsp.f20.fu20.updatepackage;

/**
 * Constants for resources types are placed here.
 * 
 */

public interface ResourceTypes {

    /**
     * Resource type for FS20 update packages.
     */
    String FS20_SW_RESOURCE_TYPE = "FS20_SW";

    /**
     * Resource type for peripheral update packages.
     */
    String PERIFIX_SW_RESOURCE_TYPE = "PERIPHERY_SW";

    /**
     * Resource type for XSConfigurix update packages.
     */
    String XSCONFIGURIX_SW_RESOURCE_TYPE = "XSCONFIGURIX_SW";

    /**
     * Resource type for Sphinx update packages.
     */
    String SPHINX_SW_RESOURCE_TYPE = "SPHINX_SW";

    /**
     * Resource type for ASD update packages.
     */
    String ASD_SW_RESOURCE_TYPE = "ASD_SW";

}
