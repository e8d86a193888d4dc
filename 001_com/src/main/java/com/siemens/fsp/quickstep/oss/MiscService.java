package com.siemens.fsp.quickstep.oss;

import java.io.File;

/**
 * This interface defines the OS Service for functions unrelated to network
 * settings.
 * 
 *
 */
public interface MiscService {

    /**
     * Get the MAC address of the primary network interface.
     * 
     * @return MAC address in format XXXXXXXXXXXX (without colons); null if
     *         failed
     */
    String getMACAddress();

    /**
     * Get the MAC address of the specified interface.
     * 
     * @param interf
     *            name of the network interface
     * @return MAC address in format XXXXXXXXXXXX (without colons); null if
     *         failed
     */
    String getMACAddress(String interf);
    
    /**
     * Set current LCD contrast value on BC.
     * 
     * @param currentContrast
     *            new current contrast value, 0..255
     * @return true if the value has been set/stored correctly.
    */    
    boolean setCurrentContrast(int currentContrast);
    
    /**
     * Get default LCD contrast on BC.
     * @return The best default contrast value for this module, 0..255.
     */    
    int getDefaultContrast();
	
    /**
     * Store new BCIdentity to keystore.
     * 
     * @param bcidentity
     *            A byte array containing 256 chars
     * @return true if the value has been set/stored correctly.
    */    
    boolean storeNewBCIdentity(byte[] bcidentity);
    
    /**
     * Synchronize the bcidentity with bcib3.
     * 
     * @param bcidentity
     *            A byte array containing 256 chars
     * @return true if the value has been set/stored correctly.
    */    
    boolean synchronizeBCIdentity(byte[] bcidentity);

    /**
     * Erase all entries in the keystore.
     * 
     *
     * @return true if all entries have been successfully erased.
    */    
    boolean eraseKeystore();
    
    /**
     * Test whether running on a PMI or not.
     * 
     *
     * @return true if running on a PMI.
    */    
    boolean isRunningOnPmi();
    
    /**
     * Load the content of the BC identity key file.
     * 
     *
     * @return the BC identity read from file, null in case of error.
    */    
    byte[] loadBCIdentity();
    
     /**
     * Set max_tw_buckets
     * 
     * @param maxTwBuckets
     *            new max_tw_buckets value, 0..65535
     * @return true if the value has been set/stored correctly.
    */    
    boolean setTcpMaxTwBuckets(int maxTwBuckets);
    
    /**
     * Get an array of names of License files installed.
     * (File names are retrieved from a list of file names stored
     * on the device).

     * @return array of references to all file names of the license files installed
     *		or null if there are no license files installed.
     */
	public File[] getLicenseFiles();
	
    /**
     * Get an array of names of licenses currently installed on this Controller Quicklet.
     * 
     * @return array of license names supplied by calling Quicklet.
     */
	public String[] getLicenseNames();
	
	/**
	 * Get a specific license, specified by the name supplied as parameter.
	 * Licenses are stored in files where the first line represents
	 * the license name. 
	 * Thus, the license name is read from the file first and then,
	 * if present, the file is read again for providing the corresponding
	 * license to the calling Quicklet.
	 * 
     * @return  satus/error indication or the specific license requested by 
     * 		the caller of this method.
     */
	public byte[] getLicense(String licenseName);
}
