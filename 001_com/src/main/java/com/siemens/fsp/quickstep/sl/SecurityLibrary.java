package com.siemens.fsp.quickstep.sl;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Security Library
 */
public abstract class SecurityLibrary implements Quicklet {

    private static final SecurityLibrary DEFAULT_IMPL = new NoSecurityLibraryImpl();

    /**
     * Every static facade method delegates to this field. Until setFactory runs it holds
     * DEFAULT_IMPL, so calls either throw IllegalStateException or return null or false.
     */
    private static SecurityLibrary securityLibraryImpl;

    /**
     * Defines the logger for the Security Library
     * 
     */
    private static Logger logger;

    static {
        securityLibraryImpl = DEFAULT_IMPL;
    }

    /**
     * This method returns a reference to the quicklet's fully qualified name
     *
     * @return a reference to the quicklet's fully qualified name.
     */
    public String getQuickletName() {
        return "com.siemens.fsp.quickstep.sl";
    }

    static Class securityLibraryClass;

    public Class getSpecification() {
        // The class is looked up on first use and then cached in a static field. The check is not
        // synchronized, so concurrent first calls may each perform the lookup, and both produce
        // the same Class.
        return securityLibraryClass = securityLibraryClass != null
                ? securityLibraryClass
                : loadClass("com.siemens.fsp.quickstep.sl.SecurityLibrary");
    }

    public abstract void destroyQuicklet() throws QuickletException;

    public abstract void stopQuicklet() throws QuickletException;

    public abstract void startQuicklet() throws QuickletException;

    public abstract void initQuicklet() throws QuickletException;

    public abstract Class[] dependsOn();

    /**
     * Also the only place the logger is assigned, so getLogger returns null until an
     * implementation has been registered.
     */
    protected static void setFactory(SecurityLibrary impl) {
        securityLibraryClass = securityLibraryClass != null
                ? securityLibraryClass
                : loadClass("com.siemens.fsp.quickstep.sl.SecurityLibrary");
        // Must run before the implementation is swapped, so the logger exists once the new
        // implementation can receive calls.
        logger = Logging.getLogger(securityLibraryClass.getName());
        securityLibraryImpl = impl;
    }

    protected static void clearFactory() {
        // Leaves the logger and cached class in place, so getLogger keeps returning the logger set
        // earlier.
        securityLibraryImpl = DEFAULT_IMPL;
    }

    /**
     * @return the logger of the Security Library
     * 
     */
    public static final Logger getLogger() {
        // Null before the first setFactory call.
        return logger;
    }

    /**
     * Builds a machine identification.
     *
     * @param anAlgorithmType Algorithm identifier
     * @return Unique identification of the machine
     */
    public static MachineID getMachineID(int anAlgorithmType) {
        // Returns null while no implementation is registered.
        return securityLibraryImpl.doGetMachineID(anAlgorithmType);
    }
    
    /**
     * Generates an array of MachineIDs.
     * 
     * @return an array of MachineIDs
     */
    public static MachineID[] getAllMachineIDs() {
    	return securityLibraryImpl.doGetAllMachineIDs();
    }


    /**
     * Creates a new instance of an X509 Tool.
     *
     * @return the tool
     */
    public static CerTool createCerTool() {
        return securityLibraryImpl.doCreateCerTool();
    }

    /**
     * Creates a new instance of a crypto tool.
     *
     * @return the tool
     */
    public static CrypTool createCrypTool() {
        return securityLibraryImpl.doCreateCrypTool();
    }

    /**
     * Generates the public and private key to set up a session key.
     *
     * @return the generated key pair
     */
    public static DiffieHellmanKeyPair generateDiffieHellmanKeyPair() {
        return securityLibraryImpl.doGenerateDiffieHellmanKeyPair();
    }

    /**
     * Generates the session key from the own private key and the public key
     * of the other instance.
     *
     * @param anOwnPrivateDHKey own private key
     * @param aRemotePublicDHKey public key of the other instance
     * @return the session key
     */
    public static byte[] generateSessionKey(byte[] anOwnPrivateDHKey, byte[] aRemotePublicDHKey) {
        return securityLibraryImpl.doGenerateSessionKey(anOwnPrivateDHKey, aRemotePublicDHKey);
    }

    /** Loads a certificate from a keystore.
     * 
     * @param filename The path to the certificate file name which should be loaded.
     * @param password The password for the certificate file.
     * @return LoadCerResult
     * @see LoadCerResult
     */
    public static final LoadCerResult loadCertificate(String filename, String password) {
       // Throws IllegalStateException while no implementation is registered.
       return securityLibraryImpl.doLoadCertificate(filename, password);
    }
    
    /**
     * Returns whether a business channel certificate is loaded.
     */
    public static boolean isBCCertificateLoaded() { 
      // False while no implementation is registered, which makes
      // LoadCerResult.getNonRootBusinessChannel return BC_NONE.
      return securityLibraryImpl.doIsBCCertificateLoaded();     
    }

    
    /**
     * Verifies the allowed BC of the root CA
     *
     * @param rootFilename path to the root CA
     * @param rootPassword password of the root CA
     * @param certificateFilename path to the file to be verified
     * @param certificatePassword password of the file to be verified
     * @return verification result
     */
    public static VerifyCerResult verifyBC_CA( String rootFilename, String rootPassword, String certificateFilename,
            String certificatePassword ) {
        return securityLibraryImpl.doVerifyBC_CA( rootFilename, rootPassword, certificateFilename, certificatePassword );
    }    
    
    /** 
     * Verifies a certificate.
     * 
     * @param certificate The certificate which should be verified.
     * @return Result of the verification.
     * @see VerifyCerResult
     */
    public static VerifyCerResult verifyCertificate(byte[] certificate) {
       return securityLibraryImpl.doVerifyCertificate(certificate);
    }    

    /**
     * Generates a token for the given data.
     *
     * @param aData the data for which the token is to be created.
     * @param aStartCount the start count for token generation
     * @param aByteCount the byte count for token generation
     * @param aSessionKey the session key block to use for the token generation
     * @param aResult on success the generated token will be placed here
     * 
     * @return a boolean representing the outcome of the token creation process
     */
    public static boolean generateToken( byte[] aData, int aStartCount, int aByteCount, byte[] aSessionKey, byte[] aResult )
    {
        // The token is written into aResult, so the caller must allocate a buffer of the size the
        // implementation expects.
        return securityLibraryImpl.doGenerateToken( aData, aStartCount, aByteCount, aSessionKey, aResult );
    }

    /**
     * Signs the given data.
     */
    public static byte[] signGenerate( byte[] aData ) {
        // Returns null while no implementation is registered.
        return securityLibraryImpl.doSignGenerate( aData );
    }

    /**
     * Verifies the signature of the given data with the companion certificate.
     */
    public static boolean signVerify( byte[] aData, byte[] aSignature, byte[] aCompanionCertificate ) {
        // Returns false while no implementation is registered.
        return securityLibraryImpl.doSignVerify( aData, aSignature, aCompanionCertificate );
    }    

    /** Install a PFX file into the appropriate storage. 
     * 
     * @param aKeystore the keystore used to store the PFX data.
     * @return Result of the Authentication Test. 
     */
    public static AuthResultEnum installPfx(byte[] aKeystore) {
       	// Returns null while no implementation is registered, not an AuthResultEnum value.
       	return securityLibraryImpl.doInstallPfx(aKeystore);
    }

    /** Returns the loaded certificate data.
     * 
     * @return The certificate data.
     */
    public static LoadCerResult getCertificate() {
    	return securityLibraryImpl.doGetCertificate();
    }
    
    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#getMachineID(int)
     */
    protected abstract MachineID doGetMachineID(int anAlgorithmType);
    
    /**
     * @see com.siemens.fsp.quickstep.sl.SecurityLibrary#getAllMachineIDs()
     */
    protected abstract MachineID[] doGetAllMachineIDs();

    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#createCerTool()
     */
    protected abstract CerTool doCreateCerTool();

    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#createCrypTool()
     */
    protected abstract CrypTool doCreateCrypTool();

    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#generateDiffieHellmanKeyPair()
     */
    protected abstract DiffieHellmanKeyPair doGenerateDiffieHellmanKeyPair();

    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#generateSessionKey(byte[],byte[])
     */
    protected abstract byte[] doGenerateSessionKey(byte[] anOwnPrivateDHKey, byte[] aRemotePublicDHKey);

    /** 
     * @see com.siemens.fsp.quickstep.sl.SecurityLibrary#loadCertificate(String, String)
     */
    protected abstract LoadCerResult doLoadCertificate(String filename, String password);

    /**
     * @see    com.siemens.fsp.quickstep.sl.SecurityLibrary#verifyBC_CA(String,String,String,String)
     */
    protected abstract VerifyCerResult doVerifyBC_CA(String rootFilename, String rootPassword, String certificateFilename,
            String certificatePassword);

    /**
     * @see com.siemens.fsp.quickstep.sl.SecurityLibrary#verifyCertificate(byte[])
     */
    protected abstract VerifyCerResult doVerifyCertificate(byte[] certificate);

    /**
     * @see com.siemens.fsp.quickstep.sl.SecurityLibrary#generateToken(byte[], int, int, byte[], byte[])
     */
    protected abstract boolean doGenerateToken(byte[] aData, int aStartCount, int aByteCount, byte[] aSessionKey,
            byte[] aResult);

    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#signGenerate(byte[])
     */
    protected abstract byte[] doSignGenerate(byte[] aData);

    /**
     * @see   com.siemens.fsp.quickstep.sl.SecurityLibrary#signVerify(byte[],byte[],byte[])
     */
    protected abstract boolean doSignVerify(byte[] aData, byte[] aSignature, byte[] aCompanionCertificate);

    /**
     * @see    com.siemens.fsp.quickstep.sl.SecurityLibrary#installPfx(byte[])
     */
    protected abstract AuthResultEnum doInstallPfx(byte[] aKeystore);

    /** @see com.siemens.fsp.quickstep.sl.SecurityLibrary#getCertificate()
     */
    protected abstract LoadCerResult doGetCertificate();
    
    /*
     * @see com.siemens.fsp.quickstep.sl.SecurityLibrary#isBCCertificateLoaded()
     */
    protected abstract boolean doIsBCCertificateLoaded();
    
    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converted to an Error so callers do not need a checked exception, because the class
            // being loaded is expected to be on the classpath.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
