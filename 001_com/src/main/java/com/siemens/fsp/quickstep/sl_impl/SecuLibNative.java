package com.siemens.fsp.quickstep.sl_impl;

import com.siemens.fsp.quickstep.sl.DiffieHellmanKeyPair;
import com.siemens.fsp.quickstep.sl.LoadCerResult;
import com.siemens.fsp.quickstep.sl.VerifyCerResult;

/**
 * The entry points of the native security library, which SecurityLibraryImpl
 * loads with System.loadLibrary before any of them is called. Paths and texts
 * are passed as the bytes of NUL terminated strings.
 */
final class SecuLibNative {

    /**
     * Private constructor, only static methods are used.
     */
    private SecuLibNative() {
    }

    /**
     * JNI binds each method to a native symbol by class, package, name and signature. Renaming or
     * changing any of these makes the first call fail with UnsatisfiedLinkError.
     */
    static native String getLibraryVersion();

    /**
     * Path arguments are expected as getCString(...).getBytes().
     */
    static native void secuStart(byte[] seedFile, int mode);

    static native LoadCerResult loadCertificate(byte[] certPath, byte[] auxPath);

    static native DiffieHellmanKeyPair generateDiffieHellmanKeyPair();

    static native byte[] generateSessionKey(byte[] partnerPublicKey, byte[] ownPrivateKey);

    static native VerifyCerResult verifyCertificate(byte[] certificate, long timeInSeconds);

    static native VerifyCerResult verifyBC_CA(byte[] certPath1, byte[] auxPath1,
            byte[] certPath2, byte[] auxPath2, long timeInSeconds);

    static native boolean generateToken(byte[] data, int start, int length, byte[] token, byte[] privateKey);

    static native byte[] signGenerate(byte[] digest);

    static native boolean signVerify(byte[] rest, byte[] digest, byte[] certificate);

    static native String encrypt(byte[] text);
}
