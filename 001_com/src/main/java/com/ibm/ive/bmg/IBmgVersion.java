/*
 * Interface constants giving the version number as major and minor parts.
 */
package com.ibm.ive.bmg;

/**
 * Version Information.
 */
public interface IBmgVersion {
    
    final int VERSION_MAJOR     = 3;   
    
    final int VERSION_MINOR     = 37;
    
}
