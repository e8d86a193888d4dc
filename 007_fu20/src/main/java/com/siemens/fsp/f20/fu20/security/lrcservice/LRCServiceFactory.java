/*
 * Keeps a key store of trusted certificates on disk and in memory, hands it to the license manager
 * client, and builds LRCService instances with connection parameters and hardware IDs. Loading the
 * class decodes the text constants, then loads the key store and installs it in the client.
 * addCertificate adds an entry, saves the file and reinstalls the store. getService chooses
 * between current and stored hardware IDs and reads proxy settings from preferences and the user
 * crypto store. Every method shares the static keyStore, and each load replaces it with a new
 * instance.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice;

import ch.netcetera.lrc.util.LrcException;
import ch.netcetera.lrc.webservice.client.LicenseManagerClientFactory;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.SecurityIdentityServiceResourceKeys;
import com.siemens.fsp.f20.fu20.security.lrcservice.exceptions.FS20LRCServiceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.xml.security.Init;

public abstract class LRCServiceFactory {

    private static final Log log;
    public static final String LRC_SERVICE_USERNAME;
    public static final String LRC_SERVICE_PASSWORD;
    private static final String productId;
    private static final String clientName;
    private static final String commonNamePrefix;

    /**
     * When this is null, confirmAction declines every question.
     */
    private static LRCMessageDialogCallback messageDialogCallback = null;

    /*
     * Key store file is in the shared technical root path.
     */
    private static final String keyStorePath;
    /**
     * The in-memory store installed into the license manager client. It is null before the first
     * load and after a load that fails; addCertificate loads it again when it finds null.
     */
    private static KeyStore keyStore = null;
    private static final char[] keyStorePassword;

    // Decoded texts: log messages, preference keys and crypto store keys.
    private static final String[] strings;

    static {
        clientName = decode(prepare(""));
        LRC_SERVICE_USERNAME = decode(prepare(""));
        commonNamePrefix = decode(prepare(""));
        LRC_SERVICE_PASSWORD = decode(prepare(""));

        // Each string is read by its index in this array, so entries must keep their order.
        strings = new String[] { decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")) };

        log = LogFactory.getLog(IdentityServicesPlugin.getDefault(),
                LRCServiceFactory.class);
        productId = CommonUtils.getProductId();
        keyStorePath = CommonUtils.getSharedTechnicalRootPath()
                + File.separator + decode(prepare(""));
        keyStorePassword = decode(prepare("")).toCharArray();
        // Initializes the XML security library before the license manager client is set up.
        Init.init();
        // This must come last, because loading the key store uses the log, the strings,
        // keyStorePath and keyStorePassword set above.
        initLicenseManager();
    }

    static void addCertificate(final Certificate certificate)
            throws FS20LRCServiceException {
        // A broken key store file is re-created once, unless it was just loaded.
        boolean retryAllowed = true;
        if (keyStore == null) {
            loadKeyStore();
            retryAllowed = false;
        }
        try {
            while (true) {
                try {
                    // If another trusted certificate already has the same alias, the new
                    // certificate replaces it. Two certificates with the same common name
                    // therefore share one entry.
                    keyStore.setCertificateEntry(
                            certificateAlias(certificate), certificate);
                    // The entry exists only in memory until the file is written, and the client
                    // gets the store only after a successful save.
                    saveKeyStore();
                    log.info(strings[12]);
                    {
                        LicenseManagerClientFactory.setCustomKeyStore(keyStore);
                    }
                    return;
                } catch (final KeyStoreException kse) {
                    log.error(strings[14], kse);
                    // Reloading throws away the unsaved entry, so the client gets back the store
                    // as it is on disk.
                    loadKeyStore();
                    log.info(strings[16]);
                    LicenseManagerClientFactory.setCustomKeyStore(keyStore);

                    throw FS20LRCServiceException.error(kse);

                } catch (final FS20LRCServiceException error) {
                    // This branch is reached when saveKeyStore fails. If loadKeyStore fails inside
                    // this handler, its exception leaves addCertificate directly.
                    log.error(strings[13] + keyStorePath);

                    final File keyStoreFile = new File(keyStorePath);

                    /*
                     * As we can't initialize the key-store file, try to
                     * re-create it.
                     */
                    keyStoreFile.setWritable(true);
                    final boolean deleted = keyStoreFile.delete();
                    if (!deleted)
                    {
                        log.error(strings[15]);
                    }

                    // The file was deleted, so loadKeyStore finds no file and starts an empty
                    // store, and the retry saves it as a new file.
                    loadKeyStore();

                    if (retryAllowed) {
                        retryAllowed = false;
                        continue;
                    }

                    log.info(strings[18]);

                    LicenseManagerClientFactory.setCustomKeyStore(keyStore);

                    throw error;
                }
            }
        } catch (final LrcException lrcException) {
            // LrcException can only come from installing the store in the client; it is wrapped
            // for callers.
            log.error(strings[17], lrcException);
            throw FS20LRCServiceException.errorLRC(lrcException);
        }
    }

    /**
     * The question is a resource key, not a text. A registered callback decides, showing the
     * certificate-problem header.
     */
    static boolean confirmAction(final String question) {
        if (messageDialogCallback == null)
            return false;

        IdentityServicesPlugin plugin = IdentityServicesPlugin.getDefault();
        return messageDialogCallback.canPerformAction(
                plugin.getResourceString(
                        SecurityIdentityServiceResourceKeys.DIALOGS_LRCSERVERCONNECTIONFAILED_HEADER_CERTIFICATE_PROBLEM),
                plugin.getResourceString(question));
    }

    // Now we retrieve the saved information of the proxy
    @SuppressWarnings("boxing")
    private static LRCParameters createParameters() {

        // The third value comes from the preference under strings[2] and is null if that
        // preference is not set.
        final LRCParameters params = new LRCParameters(productId, clientName,
                EmbedixPreferencesPlugin.getDefault().getString(
                        strings[2], null));

        final boolean useProxy = FuturiaPreferencesPlugin.getDefault()
                .getBoolean(strings[6], false);

        // Set proxy only if selected in preference page
        if ( useProxy )
        {
            final String proxyServer = FuturiaPreferencesPlugin.getDefault()
                    .getString(strings[3], null);
            final String proxyPort = FuturiaPreferencesPlugin.getDefault()
                    .getString(strings[8], null);
            params.setParameter(LRCParameters.Key.PROXY, proxyServer + ""
                    + proxyPort);
            // Read proxy user name and user password from CryptoStore
            boolean needPassword = FuturiaPreferencesPlugin.getDefault()
                    .getBoolean(strings[5], false);
            // Credentials are set only when both crypto store entries exist. A crypto store
            // failure is logged, and the parameters are returned without credentials.
            if (needPassword)
                try {
                    if (CryptoStoreFactory.getUserCryptoStore().contains(
                            strings[7])
                            && CryptoStoreFactory.getUserCryptoStore()
                                    .contains(strings[4])) {
                        final String proxyUserName = CryptoStoreFactory
                                .getUserCryptoStore().get(strings[7]);
                        params.setParameter(
                                LRCParameters.Key.PROXY_USER_NAME,
                                proxyUserName);
                        final String proxyUserPassword = CryptoStoreFactory
                                .getUserCryptoStore().get(strings[4]);
                        params.setParameter(
                                LRCParameters.Key.PROXY_PASSWORD,
                                proxyUserPassword);
                    }
                } catch (CryptoServiceException e) {
                    log.error(strings[1], e);
                }
        }

        return params;
    }

    /**
     * The alias is the text found after commonNamePrefix in the subject name, up to the first
     * comma and trimmed. The prefix is searched for in the lower-cased name, so any letter case
     * matches. Certificates that are not X.509, or that lack the prefix, use their toString text.
     */
    private static String certificateAlias(final Certificate certificate) {
        String alias = certificate.toString();

        if (certificate instanceof X509Certificate) {
            final X509Certificate x509cert = (X509Certificate) certificate;
            final String distinguishedName = x509cert.getSubjectX500Principal()
                    .getName();
            final String distinguishedNameLC = distinguishedName.toLowerCase();
            final int indexCN = distinguishedNameLC.indexOf(commonNamePrefix);

            if (indexCN >= 0) {
                String entryAlias = distinguishedName.substring(indexCN
                        + commonNamePrefix.length());
                final int indexComma = entryAlias.indexOf(',');

                if (indexComma > 0)
                    entryAlias = entryAlias.substring(0, indexComma);

                // Eliminate blanks at the beginning or ending.
                entryAlias = entryAlias.trim();

                // An empty alias falls back to the certificate's text.
                if (!entryAlias.isEmpty()) {
                    alias = entryAlias;
                }
            }
        }

        return alias;
    }

    /**
     * Any failure is swallowed and only reported as false, so class loading goes on with keyStore
     * possibly null.
     */
    private static boolean initLicenseManager() {
        try {
            LicenseManagerClientFactory.init();

            loadKeyStore();

            LicenseManagerClientFactory.setCustomKeyStore(keyStore);

            return true;
        } catch (LrcException | FS20LRCServiceException e) {
            return false;
        }
    }

    /**
     * Each call creates a new store of the JVM default type. A file that cannot be read is logged
     * and deleted, and an empty store is used instead. The empty store reaches disk only through
     * saveKeyStore.
     */
    private static void loadKeyStore() throws FS20LRCServiceException {
        final File keyStoreFile = new File(keyStorePath);

        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (final KeyStoreException kse) {
            keyStore = null;
            log.error(strings[11], kse);
            throw FS20LRCServiceException.error(kse);
        }

        if (keyStoreFile.exists()) {
            try (InputStream keyStoreFileStream = new BufferedInputStream(
                    new FileInputStream(keyStoreFile))) {
                keyStore.load(keyStoreFileStream, keyStorePassword);
                return;
            } catch (Exception ex) {
                log.error(strings[9], ex);
                keyStoreFile.delete();
            }
        }

        try {
            keyStore.load(null); // Start with an empty key store.
        } catch (final Exception e) {
            keyStore = null;
            log.error(strings[10], e);
            throw FS20LRCServiceException.error(e);
        }
    }

    public static LRCService getService(
            final ServerAuthentication serverAuthentication)
                    throws FS20LRCServiceException {
        // A null list means the IDs could not be obtained, which is reported as invalid
        // parameters.
        List<NodeID> hardwareIDs = QuickStepHandler.getAllHardwareIDs();

        if (hardwareIDs == null) {
            throw FS20LRCServiceException.errorInvalidParameters();
        }

        final Map<String, String> oldIDs = QuickStepHandler.getOldIDs();

        // Set when a version 0 or 2 ID differs from its stored value, which is kept under the
        // version number as a string key.
        boolean hwIdChangedFlag = false;

        // Only IDs of algorithm versions 0 and 2 are compared with the stored ones.
        for (NodeID hwID : hardwareIDs) {
            if (hwID.getAlgorithmVersion() != 2
                    && hwID.getAlgorithmVersion() != 0) {
                continue;
            }

            String oldHdwId = oldIDs.get(String.valueOf(hwID
                    .getAlgorithmVersion()));

            if (oldHdwId == null) {
                hwIdChangedFlag = false;
            } else {
                if (!oldHdwId.equals(hwID.getId())) {
                    hwIdChangedFlag = true;
                    break;
                }
            }
        }

        // The stored IDs are only used if the version 3 ID still matches.
        if (hwIdChangedFlag) {
            // Example: stored {"0":"A","2":"B","3":"C"} and current 0 "A", 2 "X", 3 "C". Version 2
            // differs, so the flag is set. Version 3 matches, so the flag stays true, and the
            // stored IDs are used below.
            for (NodeID hwID : hardwareIDs) {
                if (hwID.getAlgorithmVersion() == 3) {
                    String oldHdwId = oldIDs.get(String.valueOf(hwID
                            .getAlgorithmVersion()));

                    hwIdChangedFlag = oldHdwId.equals(hwID.getId());
                }
            }
        }

        if (hwIdChangedFlag) {

            List<NodeID> nodeIDList = new ArrayList<>();

            for (Iterator<Map.Entry<String, String>> iterator = oldIDs.entrySet()
                    .iterator(); iterator.hasNext();)

            {
                final Map.Entry<String, String> entry = iterator.next();
                // Each stored key is parsed as the algorithm version of the rebuilt NodeID.
                nodeIDList.add(new NodeID(entry.getValue(), Integer
                        .parseInt(entry.getKey())));
            }

            hardwareIDs = nodeIDList;
        }

        return new LRCService(createParameters(), hardwareIDs,
                serverAuthentication);
    }

    /**
     * Returns the previous callback so a caller can restore it. Passing null unregisters the
     * callback.
     */
    public static LRCMessageDialogCallback registerMessageDialogCallback(
            LRCMessageDialogCallback newMessageDialogCallback) {
        LRCMessageDialogCallback oldMessageDialogCallback = messageDialogCallback;
        messageDialogCallback = newMessageDialogCallback;
        return oldMessageDialogCallback;
    }

    private static void saveKeyStore() throws FS20LRCServiceException {

        // The file is truncated and rewritten in full. Any failure is logged and wrapped.
        try (OutputStream keyStoreFileStream = new BufferedOutputStream(
                new FileOutputStream(keyStorePath, false))) {
            keyStore.store(keyStoreFileStream, keyStorePassword);
            keyStoreFileStream.flush();
        } catch (Exception e) {
            log.error(strings[0], e);
            throw FS20LRCServiceException.error(e);
        }
    }

    // Masks single-character texts before decoding.
    private static char[] prepare(final String text) {
        final char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2d;
        }
        return chars;
    }

    // Decodes a masked text constant.
    private static String decode(final char[] chars) {
        // Each character is XORed with a mask chosen by its index modulo 5. For example, index 7
        // gives 7 % 5 = 2, so mask 67. Interning makes equal decoded texts share one instance.
        for (int index = 0; index < chars.length; index++) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 64;
                    break;
                case 1:
                    mask = 22;
                    break;
                case 2:
                    mask = 67;
                    break;
                case 3:
                    mask = 16;
                    break;
                default:
                    mask = 45;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }
}
