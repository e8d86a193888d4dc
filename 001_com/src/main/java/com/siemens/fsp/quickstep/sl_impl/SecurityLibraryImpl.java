/*
 * Wraps a native security library as a quicklet and exposes certificate, key, token, signing and
 * machine-ID operations through it. initQuicklet reads optional certificate paths from the
 * configuration, loads the native library and starts it with a seed file. When the configuration
 * asks for it, it then loads the BC identity certificate, falling back to the root certificate.
 * The securityLibraryRunning flag, set only after a successful start, gates most later operations:
 * these log an error and return null, false or a failure result instead of calling native code.
 * The loaded certificate and whether it came from BC live in shared fields written by
 * initQuicklet, doInstallPfx and doLoadCertificate.
 */
package com.siemens.fsp.quickstep.sl_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.sl.AuthResultEnum;
import com.siemens.fsp.quickstep.sl.CerTool;
import com.siemens.fsp.quickstep.sl.CrypTool;
import com.siemens.fsp.quickstep.sl.DiffieHellmanKeyPair;
import com.siemens.fsp.quickstep.sl.LoadCerResult;
import com.siemens.fsp.quickstep.sl.MachineID;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;
import com.siemens.fsp.quickstep.sl.VerifyCerResult;
import com.siemens.fsp.quickstep.sl.util.SecurityLibraryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * initQuicklet registers this instance through setFactory and destroyQuicklet removes it with
 * clearFactory. Native calls are only reached after startSecurityLibrary has set the running flag.
 */
public class SecurityLibraryImpl extends SecurityLibrary{

    /**
     * Passed to System.loadLibrary in startSecurityLibrary; if loading fails, the library is never
     * started.
     */
    private static final String SECURITY_LIBRARY_NAME =
            "";
    /**
     * Name of the system property that may point to the seed file used to start the native
     * library.
     */
    private static final String SEED_FILENAME_VARIABLE_NAME =
            "";

    /**
     * Seed file used when the property is not set; like a configured value, it is turned into an
     * absolute path against the JVM's working directory before use.
     */
    private static final String DEFAULT_SEED_FILE =
            "";

    /**
     * Returned as-is by dependsOn, so callers receive this static array itself rather than a copy.
     */
    private static final Class[] DEPENDENCIES = {
        com.siemens.fsp.quickstep.logging.Logging.class,
        com.siemens.fsp.quickstep.kernel.Kernel.class
    };

    /** decoded string table used for configuration keys, paths and log messages
     */
    private static final String[] strings;

    static {
        // Holds 68 entries, so every strings[n] index used in this class must stay below 68.
        // Static initialisation finishes before any instance exists, which is what lets the
        // instance field initialisers below read entries from the table.
        String[] theStrings = new String[68];
        theStrings[0] = decodeString(decodeChars(""));
        theStrings[1] = decodeString(decodeChars(""));
        theStrings[2] = decodeString(decodeChars(""));
        theStrings[3] = decodeString(decodeChars(""));
        theStrings[4] = decodeString(decodeChars(""));
        theStrings[5] = decodeString(decodeChars(""));
        theStrings[6] = decodeString(decodeChars(""));
        theStrings[7] = decodeString(decodeChars(""));
        theStrings[8] = decodeString(decodeChars(""));
        theStrings[9] = decodeString(decodeChars(""));
        theStrings[10] = decodeString(decodeChars(""));
        theStrings[11] = decodeString(decodeChars(""));
        theStrings[12] = decodeString(decodeChars(""));
        theStrings[13] = decodeString(decodeChars(""));
        theStrings[14] = decodeString(decodeChars(""));
        theStrings[15] = decodeString(decodeChars(""));
        theStrings[16] = decodeString(decodeChars(""));
        theStrings[17] = decodeString(decodeChars(""));
        theStrings[18] = decodeString(decodeChars(""));
        theStrings[19] = decodeString(decodeChars(""));
        theStrings[20] = decodeString(decodeChars(""));
        theStrings[21] = decodeString(decodeChars(""));
        theStrings[22] = decodeString(decodeChars(""));
        theStrings[23] = decodeString(decodeChars(""));
        theStrings[24] = decodeString(decodeChars(""));
        theStrings[25] = decodeString(decodeChars(""));
        theStrings[26] = decodeString(decodeChars(""));
        theStrings[27] = decodeString(decodeChars(""));
        theStrings[28] = decodeString(decodeChars(""));
        theStrings[29] = decodeString(decodeChars(""));
        theStrings[30] = decodeString(decodeChars(""));
        theStrings[31] = decodeString(decodeChars(""));
        theStrings[32] = decodeString(decodeChars(""));
        theStrings[33] = decodeString(decodeChars(""));
        theStrings[34] = decodeString(decodeChars(""));
        theStrings[35] = decodeString(decodeChars(""));
        theStrings[36] = decodeString(decodeChars(""));
        theStrings[37] = decodeString(decodeChars(""));
        theStrings[38] = decodeString(decodeChars(""));
        theStrings[39] = decodeString(decodeChars(""));
        theStrings[40] = decodeString(decodeChars(""));
        theStrings[41] = decodeString(decodeChars(""));
        theStrings[42] = decodeString(decodeChars(""));
        theStrings[43] = decodeString(decodeChars(""));
        theStrings[44] = decodeString(decodeChars(""));
        theStrings[45] = decodeString(decodeChars(""));
        theStrings[46] = decodeString(decodeChars(""));
        theStrings[47] = decodeString(decodeChars(""));
        theStrings[48] = decodeString(decodeChars(""));
        theStrings[49] = decodeString(decodeChars(""));
        theStrings[50] = decodeString(decodeChars(""));
        theStrings[51] = decodeString(decodeChars(""));
        theStrings[52] = decodeString(decodeChars(""));
        theStrings[53] = decodeString(decodeChars(""));
        theStrings[54] = decodeString(decodeChars(""));
        theStrings[55] = decodeString(decodeChars(""));
        theStrings[56] = decodeString(decodeChars(""));
        theStrings[57] = decodeString(decodeChars(""));
        theStrings[58] = decodeString(decodeChars(""));
        theStrings[59] = decodeString(decodeChars(""));
        theStrings[60] = decodeString(decodeChars(""));
        theStrings[61] = decodeString(decodeChars(""));
        theStrings[62] = decodeString(decodeChars(""));
        theStrings[63] = decodeString(decodeChars(""));
        theStrings[64] = decodeString(decodeChars(""));
        theStrings[65] = decodeString(decodeChars(""));
        theStrings[66] = decodeString(decodeChars(""));
        theStrings[67] = decodeString(decodeChars(""));
        // The final field is assigned once, after every slot has been filled.
        strings = theStrings;
    }

    /**
     * Assigned true only at the end of startSecurityLibrary; nothing in this class sets it back to
     * false, and most do* methods check it first.
     */
    private boolean securityLibraryRunning;


    /** paths for all required artefacts
     */
    private String rootCertificatePath = strings[39];


    /**
     * Each of the four path defaults comes from the string table and is replaced in initQuicklet
     * only by a non-null, non-empty configuration value.
     */
    private String rootCertificateAuxPath = strings[38];


    /**
     * Also the file that loadBCCertificate writes the received identity bytes to, overwriting what
     * is there, before verifying and reading it.
     */
    private String bcCertificatePath = strings[40];

    /**
     * Auxiliary data path paired with bcCertificatePath in both verification and reading.
     */
    private String bcCertificateAuxPath = strings[37];

    /** initial result of loading a certificate, i.e. the currently valid and loaded certificate
     */
    private LoadCerResult loadedCertificate;

    /** loaded certificate is from BC, not root
     */
    private boolean bcCertificateLoaded;


    /**
     * These values are the idType cases of doGetMachineID. ID_LINUX_SPECIAL is not in
     * RETURNED_IDS; doGetAllMachineIDs returns it alone when the OS name matches.
     */
    private static final int ID_LINUX_SPECIAL                  = 0;
    private static final int ID_WIN_DISK                       = 1;
    private static final int ID_WIN_PRODUCT_ID                 = 2;
    private static final int ID_WIN_BIOS                       = 3;
    private static final int ID_WIN_DISK_PRODUCTID_BIOS        = 4;
    /**
     * Order and length (four) of the array built by doGetAllMachineIDs, one MachineID per entry in
     * this order.
     */
    static final int[] RETURNED_IDS = new int[]{
        ID_WIN_DISK, ID_WIN_PRODUCT_ID, ID_WIN_BIOS, ID_WIN_DISK_PRODUCTID_BIOS};
    
    /**
     * Fixed value reported for ID_LINUX_SPECIAL instead of anything read from hardware; it is
     * decoded once when the class loads.
     */
    static final String VALUE_LINUX_SPECIAL                 =

            decodeString(decodeChars(""));

    /**
     * Created on the first machine-ID request with this quicklet's logger and then reused for
     * every later request.
     */
    private HardwareIdentifier myHardwareIdentifier = null;




    /** {@inheritDoc}
     */
    public Class[] dependsOn() {
        return DEPENDENCIES;
    }


    /** {@inheritDoc}
     */
    public void initQuicklet() throws QuickletException {
        // Registration happens before the configuration is read, so the factory stays registered
        // even when the configuration lookup fails and the method returns early.
        setFactory(this);
        
        Configuration theConfiguration;
        try {
            // On failure the method only logs and returns. The native library is then never
            // started, the running flag stays false and every gated operation reports failure.
            theConfiguration = QuickSTEP.getConfiguration(SecurityLibraryImpl.class);
        } catch (QuickletException anException) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[28],

                    strings[21], anException);
            return;
        }
        boolean isNeedRoot = false;
        if (theConfiguration != null) {
            String theStartRootString = theConfiguration.getParameter(strings[30]);
            // Any non-null, non-empty value enables the certificate load; the text of the value is
            // not inspected further.
            if (theStartRootString != null && !theStartRootString.equals(""))
                    {
                isNeedRoot = true;
            }
            
            // now get all the certificate parameters
            String theRootPathString = theConfiguration.getParameter(strings[26]);
            // With a null configuration all four paths keep their defaults from the string table.
            if (theRootPathString != null  && !theRootPathString.equals("")) {
                rootCertificatePath = theRootPathString;
            }
            String theRootAuxPathString = theConfiguration.getParameter(strings[27]);
            if (theRootAuxPathString != null && !theRootAuxPathString.equals("")) {
                rootCertificateAuxPath = theRootAuxPathString;
            }
            String theBcPath = theConfiguration.getParameter(strings[23]);
            if (theBcPath !=null && !theBcPath.equals("")) {
                bcCertificatePath = theBcPath;
            }
            String theBcAuxPath = theConfiguration.getParameter(strings[25]);
            if (theBcAuxPath != null && !theBcAuxPath.equals("")) {
                bcCertificateAuxPath = theBcAuxPath;
            }
        }


        // Runs whether or not a certificate load was requested, and must come before
        // loadCertificate because that path calls native code.
        startSecurityLibrary();

        // A failed start is only logged; initQuicklet does not throw, so the quicklet stays
        // registered in a non-running state.
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[28],

                    strings[24]);
        }
        
        if (isNeedRoot) {
            if (securityLibraryRunning) {
                // A null or empty identity makes loadBCCertificate fail with OTHER, after which
                // loadCertificate falls back to the root certificate.
                byte[] theCertificate = OSServices.getMiscService().loadBCIdentity();
                loadCertificate(theCertificate);
            } else {
                getLogger().logp(Level.ERROR, getClass().getName(), strings[28],

                        strings[22]);
            }
        } else {
            // In this branch no certificate is loaded, so loadedCertificate stays null and
            // doGetCertificate returns null until doLoadCertificate or doInstallPfx sets it.
            getLogger().logp(Level.INFO, getClass().getName(), strings[28],

                    strings[29]);
        }
    }


    
    /**
     * Loads the native library, logs its version at debug level and starts it with the seed file
     * path. Any Throwable from loading or from the version query is logged and leaves the running
     * flag false. secuStart lies outside the try, so an unchecked exception from it reaches
     * initQuicklet's caller with the flag still false. Its result is not inspected: if it returns
     * normally, the flag is set.
     */
    private void startSecurityLibrary() {
        // get and load the SecurityLibrary Native implementation library
        try {
            System.loadLibrary(SECURITY_LIBRARY_NAME);
            if (getLogger().isLoggable(Level.DEBUG)) {
                getLogger().logp(Level.DEBUG, getClass().getName(), strings[35],
                        strings[34]+SecuLibNative.getLibraryVersion());
            }
        } catch (Throwable anException) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[35],

                    strings[32], anException);
            return;
        }

        // get the seed file and start the native library with it
        String theFileName =
                System.getProperty(SEED_FILENAME_VARIABLE_NAME, DEFAULT_SEED_FILE);
        // Resolved against the JVM's working directory, so a relative property value such as a
        // bare file name names a file in that directory.
        String theSeedFileName = new java.io.File(theFileName).getAbsolutePath();
        if (getLogger().isLoggable(Level.DEBUG)) {
            getLogger().logp(Level.DEBUG, getClass().getName(), strings[35],

                    strings[33]+theSeedFileName);
        }
        SecuLibNative.secuStart(
                SecurityLibraryUtils.getCString(theSeedFileName).getBytes(), 1);

        securityLibraryRunning = true;
    }




    /**
     * try to load either the certificate send from BC or if this failed the root
     * certificate
     *
     * @param bcIdentity The BC identity data
     */
    private AuthResultEnum loadCertificate(byte[] bcIdentity) {
        // One-element array used as an out-parameter, so loadBCCertificate can report the
        // authentication result alongside the LoadCerResult it returns.
        final AuthResultEnum[] theAuthResult = new AuthResultEnum[1];
        LoadCerResult theLoadBcResult = loadBCCertificate(bcIdentity, theAuthResult);
        // BC is accepted only when both a result and SUCCESS came back; loadBCCertificate sets
        // them together in its final step.
        if (theLoadBcResult != null && AuthResultEnum.SUCCESS.equals(theAuthResult[0])) {
            bcCertificateLoaded = true;
            loadedCertificate = theLoadBcResult;
        } else {
            // automatically instead, load the root certificate
            if (getLogger().isLoggable(Level.DEBUG)) {
                getLogger().logp(Level.DEBUG, getClass().getName(), strings[41],

                        strings[42]);
            }
            // The BC failure reason is still what gets returned, not the outcome of the root load.
            // For example, an empty identity returns OTHER while loadedCertificate becomes
            // whatever the root load produced.
            bcCertificateLoaded = false;
            loadedCertificate = loadRootCertificate();
        }
        return theAuthResult[0];
    }

    /**
     * Writes the BC identity to the BC certificate file, verifies it against
     * the root certificate and loads it if the verification was successful.
     *
     * @param bcIdentity the bytes of the identity file (bc certificate) to load
     * @param theAuthResult an array of one element containing the authentication result
     *        value after running the method.
     * @return the loaded BC certificate, or null if any of the steps failed
     */
    private LoadCerResult loadBCCertificate(byte[] bcIdentity, AuthResultEnum[] theAuthResult) {
        // check if this a valid BC identity
        // check length
        if (getLogger().isLoggable(Level.DEBUG)) {
            getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                    strings[16]);
        }
        // Remains null unless every step below succeeds; callers treat null as failure.
        LoadCerResult theLoadBcResult = null;
        // 1. write the identity file in order to prepare the loading
        FileOutputStream theOutputStream = null;
        // Cleared by the first failing step, which also records the reason in theAuthResult[0];
        // later steps run only while it is still true.
        boolean theCanContinue = true;
        // A null or zero-length identity skips the file write entirely and fails with OTHER.
        if (bcIdentity != null && bcIdentity.length > 0) {
            if (getLogger().isLoggable(Level.DEBUG)) {
                getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                    strings[19]+bcCertificatePath);
            }
            try {
                // FileOutputStream truncates an existing file at this path, so a previous identity
                // file there is replaced.
                theOutputStream = new FileOutputStream(bcCertificatePath);
                theOutputStream.write(bcIdentity);
            } catch (IOException anException) {
                theCanContinue = false;
                theAuthResult[0] = AuthResultEnum.OTHER;
                if (getLogger().isLoggable(Level.DEBUG)) {
                    getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                            strings[11], anException);
                }
            } finally {
                // Closing happens in finally so the stream is released even after a failed write;
                // a failing close aborts with OTHER even if the write itself succeeded.
                try {
                    if (theOutputStream != null) {
                        theOutputStream.close();
                    }
                } catch (IOException anException) {
                    theCanContinue = false;
                    theAuthResult[0] = AuthResultEnum.OTHER;
                    if (getLogger().isLoggable(Level.DEBUG)) {
                        getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                                strings[10], anException);
                    }
                }
            }
        } else {
            if (getLogger().isLoggable(Level.DEBUG)) {
                getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                        strings[12]);
            }
            theCanContinue = false;
            theAuthResult[0] = AuthResultEnum.OTHER;
        }
        if (theCanContinue) {
            // 2. Verify the BC CA
            LoadCerResult theLoadRootResult = null;
            // Checks the freshly written BC certificate against the root certificate. A null
            // answer means doVerifyBC_CA found the library not running.
            VerifyCerResult theVerifyCerResult = doVerifyBC_CA(rootCertificatePath,
                rootCertificateAuxPath, bcCertificatePath, bcCertificateAuxPath);
            if (theVerifyCerResult == null) {
                if (getLogger().isLoggable(Level.DEBUG)) {
                    getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                            strings[20]);
                }
                theCanContinue = false;
                theAuthResult[0] = AuthResultEnum.OTHER;
            } else if (!theVerifyCerResult.isVerifySuccessfull()) {
                if (getLogger().isLoggable(Level.DEBUG)) {
                    getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                            strings[14]+theVerifyCerResult.getAuthResult());
                }
                theCanContinue = false;
                // The verifier's own reason is passed through, for example LOAD_ROOT_CERT_FAILED
                // when the root certificate file does not exist.
                theAuthResult[0] = theVerifyCerResult.getAuthResult();
            } else {
                // 3. read the certificate
                theLoadRootResult =
                        readCertificate(bcCertificatePath, bcCertificateAuxPath);
                // A result counts only when it is non-null and reports a successful load.
                if (theLoadRootResult == null || !theLoadRootResult.isLoadSuccessfull()) {
                    if (getLogger().isLoggable(Level.DEBUG)) {
                        getLogger().logp(Level.DEBUG, getClass().getName(), strings[17],

                                strings[15]);
                    }
                    theCanContinue = false;
                    theAuthResult[0] = AuthResultEnum.OTHER;
                } else {
                    theLoadBcResult = theLoadRootResult;
                    theAuthResult[0] = AuthResultEnum.SUCCESS;
                }

                // 4. remove the written identity file
                final File theIdentityFile = new File(bcCertificatePath);
                // Runs after the read whether or not it succeeded; a failed delete is only warned
                // about and does not change the returned result.
                if (theIdentityFile.exists() && !theIdentityFile.delete()) {
                    getLogger().logp(Level.WARN, getClass().getName(), strings[17],

                            strings[13]+theIdentityFile.getAbsolutePath()+strings[18]);
                }
            }
        }
        return (theLoadBcResult);
    }


    /**
     * Tries to load a new root certificate
     *
     * @return the result of loading the certificate
     */
    private LoadCerResult loadRootCertificate() {
        if (getLogger().isLoggable(Level.DEBUG)) {
            getLogger().logp(Level.DEBUG, getClass().getName(), strings[53],

                    strings[55]);
        }
        // Uses the root paths, which configuration may have replaced in initQuicklet.
        final LoadCerResult theLoadRootResult =
                readCertificate(rootCertificatePath, rootCertificateAuxPath);
        // Failure is only logged; the null or failed result is still returned, and loadCertificate
        // stores it in loadedCertificate.
        if (theLoadRootResult == null || !theLoadRootResult.isLoadSuccessfull()) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[53],

                    strings[54]);
        }
        return (theLoadRootResult);
    }

    /**
     * Calls the native method to load the certificate
     * @param certPath Path to the certificate
     * @param auxPath Path to the auxiliary data
     * @return Result of loading the certificate
     */
    private LoadCerResult readCertificate(String certPath, String auxPath) {
        if (getLogger().isLoggable(Level.DEBUG)) {
            getLogger().logp(Level.DEBUG, getClass().getName(), strings[52],

                    strings[51]+certPath);
        }

        // Both paths go through SecurityLibraryUtils.getCString before conversion to bytes for the
        // native call; the native result is returned unchanged and is not checked here.
        LoadCerResult theCerResult =
                SecuLibNative.loadCertificate(SecurityLibraryUtils.getCString(certPath).getBytes(),
                SecurityLibraryUtils.getCString(auxPath).getBytes());
        return (theCerResult);
    }


    /** {@inheritDoc}
     */
    public void destroyQuicklet() throws QuickletException {
        // Only the factory registration is undone; the running flag and the loaded certificate
        // keep their values in this instance.
        clearFactory();

    }


    /** {@inheritDoc}
     */
    public void startQuicklet() throws QuickletException    {

    }


    /** {@inheritDoc}
     */
    public void stopQuicklet() throws QuickletException     {

    }




    /** {@inheritDoc}
     */
    protected CerTool doCreateCerTool() {
        // Like the other gated methods, it returns null instead of a tool when the library is not
        // running, so callers must handle null.
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[2],

                    strings[1]);
            return null;
        }
        return new CerToolImpl();
    }




    /**
     * Calls the native interface to generate a Diffie-Hellman key pair and
     * returns the public and the private key.
     *
     * @return instance of {@link DiffieHellmanKeyPair} containing the
     *         public and the private Diffie-Hellman key
     */
    protected DiffieHellmanKeyPair doGenerateDiffieHellmanKeyPair() {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[46],

                    strings[1]);
            return null;
        }

        // The key pair comes straight from native code with no further checks here.
        return SecuLibNative.generateDiffieHellmanKeyPair();
    }


    
    /**
     * Calculate common session key using public and the private DH keys.
     *
     * @param partnerPublicKey public key of the partner
     * @param ownPrivateKey own Diffie-Hellman private key
     * @return session key that is common to both parties
     */
    protected byte[] doGenerateSessionKey(
            final byte[] partnerPublicKey, final byte[] ownPrivateKey) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, this.getClass().getName(), strings[65],

                    strings[1]);
            return null;
        }
        // Both keys are passed to native code unchanged; neither is checked for null or length
        // here.
        return SecuLibNative.generateSessionKey(partnerPublicKey, ownPrivateKey);
    }




    
    /**
     * Calls the native interface to load a certificate
     * @param certificatePath path to certificate file
     * @param auxiliaryDataPath path to auxiliary data file
     * @return Result of loading the certificate
     */
    protected LoadCerResult doLoadCertificate(String certificatePath, String auxiliaryDataPath) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[67],

                    strings[1]);
            return null;
        }
        if (getLogger().isLoggable(Level.DEBUG)) {
            getLogger().logp(Level.DEBUG, getClass().getName(), strings[67],

                    strings[66]);
        }
        // Replaces loadedCertificate even when loading fails. bcCertificateLoaded is left as it
        // was, so a true value from an earlier BC load remains.
        loadedCertificate = readCertificate(certificatePath, auxiliaryDataPath);
        return(loadedCertificate);
    }




    /** {@inheritDoc}
     */
    protected VerifyCerResult doVerifyCertificate(byte[] theCer) {
        // The time is taken before the running check, so even the failure result carries a
        // verification time.
        final long theTime = getVerificationTimeInSeconds();
        if (!securityLibraryRunning)
        {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[36],

                    strings[1]);
            // A stopped library yields a WRONG_SIGNATURE result rather than null, unlike most
            // gated methods.
            return new VerifyCerResult(AuthResultEnum.WRONG_SIGNATURE, theTime);
        }

        return SecuLibNative.verifyCertificate(theCer, theTime);
    }



    /** {@inheritDoc}
     */
    protected VerifyCerResult doVerifyBC_CA(String certPath1, String auxPath1,
            String certPath2, String auxPath2) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[7],

                    strings[1]);
            return null;
        }
        // Taken only after the running check, because the null return above carries no time.
        final long theTime = getVerificationTimeInSeconds();

        // check paths
        if (!new File(certPath1).exists()) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[7],

                    strings[8]+certPath1);
            return new VerifyCerResult(AuthResultEnum.LOAD_ROOT_CERT_FAILED, theTime);
        }

        if (!new File(certPath2).exists()) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[7],

                    strings[8]+certPath2);
            return new VerifyCerResult(AuthResultEnum.LOAD_BC_CERT_FAILED, theTime);
        }

        final String thePath1 = certPath1 + "";
        final String theAux1Path1 = auxPath1 + "";
        final String thePath2 = certPath2 + "";
        final String theAux1Path2 = auxPath2 + "";

        // Paths go to native code as the platform's default byte encoding of the strings, together
        // with the time in seconds.
        return SecuLibNative.verifyBC_CA(
                thePath1.getBytes(),
                theAux1Path1.getBytes(),
                thePath2.getBytes(),
                theAux1Path2.getBytes(),
                theTime);
    }



    /**
     * Determines the time in seconds to be used for verifying the provided certificate
     * @return the number of seconds to be used
     */
    private long getVerificationTimeInSeconds() {
        long theMillis;
        // The system property value is compared with a table entry, ignoring case. A match uses
        // the OS time service; any other value uses the JVM clock.
        if (System.getProperty(strings[57]).equalsIgnoreCase(strings[59])) {
            if (getLogger().isLoggable(Level.DEBUG)) {
                getLogger().logp(Level.DEBUG, getClass().getName(), strings[56],

                        strings[60]);
            }

            theMillis = OSServices.getTimeService().getTimeInMillis();
        } else {
            if (getLogger().isLoggable(Level.DEBUG)) {
                getLogger().logp(Level.DEBUG, getClass().getName(), strings[56],

                        strings[58]);
            }

            theMillis = System.currentTimeMillis();
        }
        // Integer division truncates toward zero, for example 12,999 ms becomes 12 s.
        return(theMillis/1000);
    }



    
    /**
     * First tries to load the byte stream as a new Certificate and in case of success stores it in the 
     * persistence as BC identity if any.
     * @param identity Bytes representing the new identity
     * @return The result of the installation operation
     */
    protected AuthResultEnum doInstallPfx(byte[] identity) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[44],

                    strings[1]);
            return (AuthResultEnum.OTHER);
        }
        // loadCertificate also replaces loadedCertificate and bcCertificateLoaded, falling back to
        // the root certificate when the BC identity is rejected.
        AuthResultEnum theLoadResult = loadCertificate(identity);
        if (AuthResultEnum.SUCCESS.equals(theLoadResult)) {
            // Persisting happens only after a successful load. If storing fails, the result
            // becomes OTHER, but the new certificate stays loaded in memory.
            if (!OSServices.getMiscService().storeNewBCIdentity(identity)) {
                getLogger().logp(Level.ERROR, getClass().getName(), strings[44],

                        strings[45]);
                theLoadResult = AuthResultEnum.OTHER;
            }
        }
        return (theLoadResult);
    }



    /** {@inheritDoc}
     */
    protected synchronized boolean doGenerateToken(
            byte[] data, int start, int length,
            byte[] token, byte[] privateKey) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[6],

                    strings[1]);
            return false;
        }
        // Rejects ranges outside data. For example, with length 10, start 4 and length 7 gives 11
        // > 10 and is refused, and start 10 is refused even with length 0.
        if (start < 0 || start >= data.length || length + start > data.length) {
            getLogger().logp(Level.FATAL, getClass().getName(), strings[6],

                    strings[4]+data.length+strings[3]+start+strings[5]+length);

            // print the current call stack to locate the caller
            new Exception().printStackTrace();
            // A stack trace is printed so the caller of the bad range can be found; then no token
            // is generated.
            return false;
        }

        // The method is synchronized, so native token generation runs one call at a time per
        // instance.
        return SecuLibNative.generateToken(data, start, length, token, privateKey);
    }



    /** {@inheritDoc}
     */
    protected CrypTool doCreateCrypTool() {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[47],

                    strings[1]);
            return null;
        }
        return new CrypToolImpl();
    }



    /** {@inheritDoc}
     */
    protected byte[] doSignGenerate(byte[] aDigest) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[9],

                    strings[1]);
            return null;
        }
        return SecuLibNative.signGenerate(aDigest);
    }




    /** {@inheritDoc}
     */
    protected boolean doSignVerify(byte[] aRest, byte[] aDigest,
            byte[] aCertificate) {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[43],

                    strings[1]);
            return false;
        }
        return SecuLibNative.signVerify(aRest, aDigest, aCertificate);
    }




    /**
     * Implementation of {@inheritDoc}.
     * Returns the machine id of the requested type, read by the hardware
     * identifier; unknown types give an empty id.
     *
     * @param idType specifies one of the default cases in {@link MachineID}
     * @return instance of {@link MachineID} containing the required data
     */
    protected MachineID doGetMachineID(final int idType) {
        // Unlike the other gated methods, a stopped library is only logged and the ID is still
        // produced.
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[48],

                    strings[1]);
        }
        getLogger().logp(Level.INFO, getClass().getName(), strings[48],

                strings[50]+idType);
        
        if (myHardwareIdentifier == null) {
            myHardwareIdentifier = new HardwareIdentifier(getLogger());
        }
        // Each known type maps to one HardwareIdentifier query; ID_LINUX_SPECIAL returns the fixed
        // constant without touching hardware.
        switch (idType) {
            case (ID_LINUX_SPECIAL)                  :
                return new MachineIDImpl(VALUE_LINUX_SPECIAL, idType);
            case (ID_WIN_DISK)                       :
                return new MachineIDImpl(
                        myHardwareIdentifier.getGenericVolume(), idType);
            case (ID_WIN_PRODUCT_ID)                 :
                return new MachineIDImpl(
                        myHardwareIdentifier.getWindowsProductID(), idType);
            case (ID_WIN_BIOS)                       :
                return new MachineIDImpl(
                        myHardwareIdentifier.getBIOS(), idType);
            case (ID_WIN_DISK_PRODUCTID_BIOS)        :
                return new MachineIDImpl(
                        myHardwareIdentifier.getWinDiskProductIDBios(), idType);
            default                                  :
                getLogger().logp(Level.WARN, getClass().getName(), strings[48],

                        strings[50]+idType+strings[49]);
                // An unknown type, such as 9, gets a warning and a MachineID with an empty value
                // instead of an exception.
                return new MachineIDImpl("", idType);
        }
    }


    /**
     * Implementation of {@inheritDoc}.
     * Returns only the special constant machine id if the operating system name
     * matches, otherwise the machine ids of all types in {@link #RETURNED_IDS}.
     * 
     * @return an array of instances of {@link MachineID} containing at least one element
     */
    protected MachineID[] doGetAllMachineIDs() {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[64],

                    strings[1]);
        }
        final String theOsName = System.getProperty(strings[61]);
        getLogger().logp(Level.INFO, getClass().getName(), strings[64],

                strings[62]+theOsName);
        // The OS name is lower-cased and searched for a table entry as a substring. On a match
        // only the single special ID is returned, and no hardware is queried.
        if (theOsName != null && theOsName.toLowerCase().indexOf(strings[63]) >= 0) {
            return new MachineID[]{new MachineIDImpl(VALUE_LINUX_SPECIAL, ID_LINUX_SPECIAL)};
        }
        if (myHardwareIdentifier == null) {
            myHardwareIdentifier = new HardwareIdentifier(getLogger());
        }
        // The array has one element per RETURNED_IDS entry (four) and is filled in the same order.
        final MachineID[] theIDs = new MachineID[RETURNED_IDS.length];
        for (int i = 0; i < theIDs.length; i++)
        {
            // Each element comes from doGetMachineID, so every ID also produces that method's info
            // log.
            theIDs[i] = doGetMachineID(RETURNED_IDS[i]);
        }
        return theIDs;
    }



    /**
     * @return {@inheritDoc}
     */
    protected LoadCerResult doGetCertificate() {
        if (!securityLibraryRunning) {
            getLogger().logp(Level.ERROR, getClass().getName(), strings[0],

                    strings[1]);
            return null;
        }
        // May be null if no certificate was requested at start and none has been loaded since, or
        // if the last load returned null.
        return loadedCertificate;
    }


    /** {@inheritDoc}
     */
    protected boolean doIsBCCertificateLoaded() {
        // Not gated by the running flag. It stays false until loadCertificate accepts a BC
        // identity, and only a later loadCertificate call can clear it.
        return bcCertificateLoaded;
    }


    
    /**
     * First decoding step: a single character string is XORed with a fixed value.
     */
    private static char[] decodeChars(String s)
    {
        // Only one-character input is changed: its character is XORed with a fixed character.
        // Empty input and input of two or more characters come back unchanged.
        char[] chars = s.toCharArray();
        int length = chars.length;
        if (length < 2) {
            if (length == 0)
                return chars;
            chars[0] ^= '\\';
            return chars;
        }
        return chars;
    }
    
    /**
     * Second decoding step: every character is XORed with a five character key.
     */
    private static String decodeString(char[] ac)
    {
        // XORs each character in place with one of five key characters chosen by index modulo 5.
        // For example, indices 0, 5 and 10 share the first key character, and index 7 uses the
        // third.
        for (int j = 0; j < ac.length; j++)
        {
            char c;
            switch (j % 5)
            {
            case 0:
                c = '<';
                break;

            case 1:
                c = 'u';
                break;

            case 2:
                c = 'x';
                break;

            case 3:
                c = '|';
                break;

            default:
                c = '\\';
                break;
            }
            ac[j] = (char)(ac[j] ^ c);
        }
        // Interning makes equal decoded texts share one String instance.
        return (new String(ac)).intern();
    }
}
