package com.siemens.fsp.f20.fu20.security.authorization;

import com.siemens.fsp.f20.fu20.security.authorization.plugin.AuthorizationPlugin;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.w3c.dom.Document;

public class FU20PolicyProvider implements PolicyProvider {

    private static final Log logger;

    private static final String acceptedPolicyVersion;

    private static final String[] defaultDeniedActions;

    private static final String fallbackPolicyUrl;

    private static final String fallbackConfigUrl;

    private static final String[] strings;

    // All embedded strings are stored XOR-masked and unmasked once at class initialization.
    static {
        fallbackConfigUrl = unmask(maskedChars(""));
        fallbackPolicyUrl = unmask(maskedChars(""));
        acceptedPolicyVersion = unmask(maskedChars(""));
        strings = new String[] {
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars(""))
        };
        logger = LogFactory.getLog(AuthorizationPlugin.getDefault(),
                FU20PolicyProvider.class);
        defaultDeniedActions = new String[] {
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars("")),
                unmask(maskedChars(""))
        };
    }
    
    private PolicyProvider signedPolicyProvider;
    private List<String> deniedActions;
    private String configUrl;
    public static int counter;

    /**
     * FU20PolicyProvider
     *
     * @param policyUrl URL of the signed policy; a fallback URL is used if it is malformed.
     * @param configUrl URL of the configuration listing the denied actions.
     * @throws FS20CryptoServiceException
     */
    public FU20PolicyProvider(final String policyUrl, String configUrl)
            throws FS20CryptoServiceException {
        boolean active = FU20AuthorizationInfoProvider.active;
        URL policyURL = null;
        this.configUrl = configUrl;
        try {
            policyURL = new URL(policyUrl);
        } catch (MalformedURLException e) {
            logger.debug(strings[1] + policyUrl + "");
            logger.debug(strings[2]);
            try {
                policyURL = new URL(fallbackPolicyUrl);
                logger.debug(strings[3]);
            } catch (MalformedURLException ex) {
                logger.error(strings[0], ex);
            }

        }
        logger.debug(strings[4] + policyURL + "");
        signedPolicyProvider = FS20CryptoService.getCryptoManager().createSignedPolicyURLProvider(policyURL);
        if (active) {
            AuthorizationPlugin.counter++;
        }
    }

    /**
     * Return the version of the policy format which can be accepted.
     * @return The version of the policy format which can be accepted.
     */
    public String getAcceptedPolicyVersion() {
        return acceptedPolicyVersion;
    }

    @Override
    public Document getPolicy() throws AuthorizationException {
        return signedPolicyProvider.getPolicy();
    }

    public List<String> getDeniedActions() {
        boolean active = FU20AuthorizationInfoProvider.active;
        List<String> actions = deniedActions;
        if (!active) {
            if (actions == null) {
                deniedActions = new LinkedList<String>();
                Properties deniedActionsFromConfig = new Properties();
                URLConnection configConnection = openConfigConnection();
                if (configConnection != null) {
                    try {
                        Throwable primaryException = null;
                        InputStream inputStream = null;
                        try {
                            inputStream = configConnection.getInputStream();
                            configConnection.setDefaultUseCaches(false);
                            deniedActionsFromConfig.load(inputStream);
                        }
                        // to ensure safe resource disposal
                        catch (Throwable e) {
                            primaryException = e;
                            throw e;
                        } finally {
                            if (inputStream != null) {
                                if (primaryException != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable e) {
                                        primaryException.addSuppressed(e);
                                    }
                                } else {
                                    inputStream.close();
                                }
                            }
                        }
                    } catch (Exception e) {
                        logger.error(strings[9] + configConnection.getURL() + "", e);
                    }
                    for (Object key : deniedActionsFromConfig.keySet()) {

                        deniedActions.add(key.toString());
                    }
                } else {
                    logger.debug(strings[10]);
                }

                LicenseInfo licenseInfo = IdentityManager.getInstance().getPrimaryLicenseInfo();
                if (licenseInfo == null || !licenseInfo.isTraceAllowed()) {
                    for (String action : defaultDeniedActions) {
                        deniedActions.add(action);
                    }
                }
            }
            actions = deniedActions;
        }
        return actions;
    }


    private URLConnection openConfigConnection() {
        URLConnection connection = null;

        try {
            URL configFileUrl = FileLocator.resolve(new URL(configUrl));
            connection = configFileUrl.openConnection();
            connection.connect();
        } catch (IOException e) {
            logger.debug(strings[8] + configUrl + "", e);
            logger.debug(strings[7]);
            try {
                URL fallbackResolvedUrl = FileLocator.resolve(new URL(fallbackConfigUrl));
                connection = fallbackResolvedUrl.openConnection();
                connection.connect();
                logger.debug(strings[5]);
            } catch (IOException ex) {
                logger.error(strings[6], ex);
            }
        }

        return connection;
    }

    private static char[] maskedChars(String masked) {
        char[] chars = masked.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 2;
        }
        return chars;
    }

    private static String unmask(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
