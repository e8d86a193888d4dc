package com.siemens.fsp.quickstep.sl;

import com.siemens.fsp.quickstep.sl.util.SecurityLibraryUtils;

/**
 * Wraps the result for the loading a certificate
 *
 */
public class LoadCerResult {

    /**
     * Non business channel certificate
     */
    public static final String BC_NONE = "none";

    /**
     * Whether the certificate was loaded successfully.
     */
    private final boolean loadSuccessful;

    /**
     * The loaded certificate.
     */
    private final byte[] certificate;
    
    /**
     * Distinguished name received by the certificate.
     */
    private final String distinguishedName;

    /**
     * Constructor of the LoadCerResult
     * @param loadSuccessful Shows whether the certificate loading was successful
     * @param certificate The loaded certificate.
     * @param distinguishedName Distinguished name
     */
    public LoadCerResult(boolean loadSuccessful,byte[] certificate,String distinguishedName) { 
    	// The certificate array is kept by reference, and getCert returns that same reference.
    	this.loadSuccessful = loadSuccessful;
    	this.certificate = certificate;
    	this.distinguishedName = distinguishedName;
	}
    
    /**
     * Returns the Business Channel of the Certificate
     *
     * @return The business channel parsed from the distinguished name
     */
    public String getBusinessChannel() {
    	// Parsing depends only on the stored distinguished name, so it runs again on each call.
    	String businessChannel = SecurityLibraryUtils.parseBusinessChannel(distinguishedName);
        return businessChannel;
    }
    
    /**
     * Returns BC_NONE whenever the active library reports no business channel certificate, even if
     * this result holds a distinguished name. This reads global state at call time rather than
     * state captured at load.
     */
    public String getNonRootBusinessChannel() {
       return SecurityLibrary.isBCCertificateLoaded()? getBusinessChannel() : LoadCerResult.BC_NONE ;   
    }
           
    /**
     * Getter for the certificate.
     * @return The certificate. 
     */
    public byte[] getCert() {
		byte[] retValue = this.certificate;
		return retValue;
	}
    
    public boolean isLoadSuccessfull() {
    	return this.loadSuccessful;
    }
}
