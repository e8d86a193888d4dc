/*
 * Acts as SecurityLibrary's default delegate, installed when that class loads and again by
 * clearFactory, so static calls made while no real implementation is set end up here. Lifecycle,
 * tool, key, token and certificate load/verify operations throw one shared IllegalStateException
 * created once at class load. Signing, machine-ID, PFX and certificate-query operations return
 * null or false instead of throwing.
 */
package com.siemens.fsp.quickstep.sl;

import com.siemens.fsp.quickstep.loader.QuickletException;

public class NoSecurityLibraryImpl extends SecurityLibrary {

    /**
     * The same empty array is returned on every call, so this placeholder declares no quicklet
     * dependencies.
     */
    private static final Class[] DEPENDENCIES = new Class[0];

    private static final IllegalStateException implNotSetExc = new IllegalStateException();

    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    public void destroyQuicklet() throws QuickletException {
        throw implNotSetExc;
    }

    public void initQuicklet() throws QuickletException {
        throw implNotSetExc;
    }

    public void startQuicklet() throws QuickletException {
        throw implNotSetExc;
    }

    public void stopQuicklet() throws QuickletException {
        throw implNotSetExc;
    }

    protected CerTool doCreateCerTool() {
        throw implNotSetExc;
    }

    protected DiffieHellmanKeyPair doGenerateDiffieHellmanKeyPair() {
        throw implNotSetExc;
    }

    protected byte[] doGenerateSessionKey(byte[] anOwnPrivateDHKey, byte[] aRemotePublicDHKey) {
        throw implNotSetExc;
    }

    protected LoadCerResult doLoadCertificate(String filename, String password) {
        throw implNotSetExc;
    }

    protected VerifyCerResult doVerifyCertificate(byte[] certificate) {
        throw implNotSetExc;
    }

    protected boolean doGenerateToken(byte[] aData, int aStartCount, int aByteCount, byte[] aSessionKey,
                                      byte[] aResult) {
        throw implNotSetExc;
    }

    protected CrypTool doCreateCrypTool() {
        throw implNotSetExc;
    }

    protected byte[] doSignGenerate(byte[] aData) {
        // From here on nothing throws, so callers of the matching SecurityLibrary statics receive
        // null or false and must check for it.
        return null;
    }

    protected boolean doSignVerify(byte[] aData, byte[] aSignature, byte[] aCompanionCertificate) {
        return false;
    }

    protected VerifyCerResult doVerifyBC_CA(String rootFilename, String rootPassword, String certificateFilename,
            String certificatePassword) {
        return null;
    }

    protected MachineID doGetMachineID(int anAlgorithmType) {
        return null;
    }

    protected MachineID[] doGetAllMachineIDs() {
        return null;
    }

    protected AuthResultEnum doInstallPfx(byte[] aKeystore) {
        return null;
    }

    protected LoadCerResult doGetCertificate() {
        return null;
    }

    /**
     * Returning false here makes LoadCerResult.getNonRootBusinessChannel return BC_NONE.
     */
    protected boolean doIsBCCertificateLoaded() {
        return false;
    }
}
