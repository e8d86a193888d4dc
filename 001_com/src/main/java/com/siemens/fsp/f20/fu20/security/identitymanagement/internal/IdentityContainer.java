/*
 * Wraps a container object from the LRC library as license and authorization information. The
 * constructor gets the license XML document from the container, loads a key store from the
 * container's tool-identity bytes and verifies the document's XML signature. Only after that does
 * it read the license node, identity type, organization unit, expiry date and license holder into
 * fields. The other getters either return those fields or run one of the shared, precompiled XPath
 * expressions against the stored license node on each call. The static initializer compiles those
 * expressions once, using one XPath instance, and assigns the logger first because the failure
 * path logs.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal;

import ch.netcetera.lrc.util.LrcException;

import com.siemens.fsp.f20.fu20.common.utils.XMLUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions.IdentityManagementSecurityException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.Role;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.UserInfo;

import java.security.KeyStore;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Identity container ("IC"): a license holding the identity of the license holder and the tool identity.
 */
public class IdentityContainer implements AuthorizationInfo, LicenseInfo {

    // --- STATIC ---------------------------------------
    private static final Log log;
    protected static final XPath X_PATH; // is NOT thread save!!!
                                         // global instance must NOT
                                         // be used
    // in multithreading scenarios!!!
    protected static final XPathExpression XPATH_LICENSE;
    /**
     * All instances share these compiled expressions. The license-relative ones are evaluated
     * against each instance's own license node, so the results differ from one instance to
     * another.
     */
    protected static final XPathExpression XPATH_LICENSE_RELEASE;
    protected static final XPathExpression XPATH_LICENSE_VERSION;
    protected static final XPathExpression XPATH_PRODUCT;
    protected static final XPathExpression XPATH_EXPIRYDATE;
    protected static final XPathExpression XPATH_INSTALLATIONCODE;
    protected static final XPathExpression XPATH_INSTALLATIONCODE_FORMAT;
    protected static final XPathExpression XPATH_GRANTEDROLE;
    protected static final XPathExpression XPATH_BUSINESSCHANNELNAME;
    protected static final XPathExpression XPATH_TRACEABILITY;
    /**
     * The text found by XPATH_TRACEABILITY is compared with these two values. isTraceEnforced
     * needs an exact match with the first, and isTraceAllowed is false only on an exact match with
     * the second.
     */
    protected static final String TRACEABILITY_ENFORCE;
    protected static final String TRACEABILITY_DISABLE;
    protected static final XPathExpression XPATH_USERINFO;
    protected static final XPathExpression XPATH_USERINFO_NAME;
    protected static final XPathExpression XPATH_USERINFO_LHID;
    protected static final XPathExpression XPATH_USERINFO_USERNAME;
    protected static final XPathExpression XPATH_HANDOVER_PROJECTID;
    protected static final XPathExpression XPATH_USERINFO_EMAIL;

    // ---PRIVATE ------------------------------------------
    private IdentityType identityType;
    /**
     * Loaded from the container's tool-identity bytes in the constructor and returned unchanged by
     * getToolIdentity.
     */
    private KeyStore keyStore;
    /**
     * Its ID comes from the container's business channel ID and its name from the license XML.
     * Both business channel getters read their values back from here.
     */
    private OrganizationUnit organizationUnit;
    private Date expiryDate;
    private User licenseHolder;
    /**
     * The node chosen by XPATH_LICENSE from the verified document. Most getters run their XPath
     * relative to it on every call rather than caching the result.
     */
    private Object license;
    /**
     * Kept so that getPanelIdentity can read the panel identity bytes after construction.
     */
    private ch.netcetera.lrc.model.IdentityContainer lrcContainer;

    /**
     * A null container fails through Assert.isLegal, which throws an unchecked
     * IllegalArgumentException rather than the checked license exception. Each later failure
     * aborts construction, so no half-built object is returned: a missing document, a failed key
     * store load or signature check, a missing license or user-info node, an unknown type or a bad
     * expiry date.
     */
    public IdentityContainer(ch.netcetera.lrc.model.IdentityContainer lrcContainer)
    throws IdentityManagementSecurityException {
        if (lrcContainer == null) {
            Assert.isLegal(false, strings[10]);
        }
        else {
            Document doc;

            try {
                doc = lrcContainer.getLicenseDocument();
            }
            catch (LrcException e) {
                if (log.isDebugEnabled()) {
                    log.debug(strings[8], e);
                }
                throw IdentityManagementSecurityException.createNoLicenseInIC(e);
            }

            Assert.isNotNull(doc, strings[5]);

            setLrcContainer(lrcContainer);
            try {
                // The key store is loaded before the signature check, so unreadable tool-identity
                // bytes fail first. An FS20CryptoServiceException from either step becomes a
                // crypto-problem exception, while a check that finishes and returns false becomes
                // a signature failure.
                keyStore = FS20CryptoService.getKeyStoreManager().loadFromByteArray(lrcContainer.getToolIdentity());

                if (!FS20CryptoService.getCryptoManager().verifyXML(doc)) {
                    throw IdentityManagementSecurityException.createLicenseSignatureFailed();
                }
            }
            catch (FS20CryptoServiceException e) {
                if (log.isDebugEnabled()) {
                    log.debug(strings[15], e);
                }
                throw IdentityManagementSecurityException.createCryptoProblem(e);
            }

            // Parsing the license.
            license = XMLUtils.xpathObject(XPATH_LICENSE, doc);
            Assert.isNotNull(license, strings[13]);

            identityType = mapFromLRC(lrcContainer);
            // The unit's ID comes from the container itself, not from the license XML, while its
            // name is read from the license node.
            organizationUnit = new OrganizationUnit(lrcContainer.getBusinessChannelId(), XMLUtils.xpathString(
            XPATH_BUSINESSCHANNELNAME, license));

            // Parsing the expiry date.
            final String expiryDateStr = XMLUtils.xpathString(XPATH_EXPIRYDATE, license);
            // Throws on a missing or unparseable date, so a fully constructed object always has a
            // non-null expiry date.
            parseExpiryDate(expiryDateStr);

            // Constructing the license holder
            Object userInfoObj = XMLUtils.xpathObject(XPATH_USERINFO, license);
            // A license without a user-info node fails here. The individual user fields below are
            // not checked and are passed on exactly as XPath returns them.
            Assert.isNotNull(userInfoObj, strings[7]);

            // All four user values are read relative to the user-info node, not the license node:
            // the holder ID and name go to User, and the user name and e-mail go into its
            // UserInfo.
            licenseHolder = new User(
                            XMLUtils.xpathString(XPATH_USERINFO_LHID, userInfoObj),
                            XMLUtils.xpathString(XPATH_USERINFO_NAME, userInfoObj),
                            new UserInfo(
                                            XMLUtils.xpathString(XPATH_USERINFO_USERNAME, userInfoObj),
                                            XMLUtils.xpathString(XPATH_USERINFO_EMAIL, userInfoObj)));

            // The message is built only when trace logging is on, because several of these getters
            // run an XPath evaluation on the license.
            if (log.isTraceEnabled()) {
                log.trace(new StringBuilder(strings[12]).append(getIdentityType()).append(strings[14]).append(
                getBusinessChannelName()).append("").append(getBusinessChannelId()).append(strings[4]).append(
                getGrantedRole()).append(strings[11]).append(getProductID()).append(strings[6]).append(
                getInstallationCode()).append(strings[9]).append(getExpiryDate()).toString());
            }
        }
    }

    /**
     * A new SimpleDateFormat is created on each call, so calls share no formatter state.
     * DateFormat.parse(String) may stop before the end of the text, so trailing characters after a
     * valid date do not cause a failure. A null input takes the other branch and throws the same
     * exception type with no cause.
     */
    protected void parseExpiryDate(String expiryDateStr) throws IdentityManagementSecurityException {
        if (expiryDateStr != null) {
            DateFormat df = new SimpleDateFormat(strings[1]);
            try {
                expiryDate = df.parse(expiryDateStr);
            }
            catch (ParseException e) {
                final String message = new StringBuilder(strings[0]).append(expiryDateStr).toString();
                if (log.isDebugEnabled()) {
                    log.debug(message, e);
                }
                throw IdentityManagementSecurityException.createUnableToParseExpiryDate(e);
            }
        }
        else {
            if (log.isDebugEnabled()) {
                log.debug(strings[2]);
            }
            throw IdentityManagementSecurityException.createUnableToParseExpiryDate(null);
        }
    }

    /**
     * A SECONDARY container whose business channel ID equals one fixed value is reported as
     * DEFAULT. Any other container is matched by comparing the toString of its LRC type with each
     * IdentityType constant, so the two enums are linked only by name. For example, SECONDARY with
     * that channel gives DEFAULT, and SECONDARY with any other channel falls through to the loop
     * and gives SECONDARY. A null container or an unmatched name throws the unknown-license-type
     * exception.
     */
    protected IdentityType mapFromLRC(ch.netcetera.lrc.model.IdentityContainer container)
    throws IdentityManagementSecurityException {
        if (container != null) {
            if (IdentityType.SECONDARY.toString().equals(container.getType().toString())) {
                if (strings[3].equals(container.getBusinessChannelId())) {
                    return IdentityType.DEFAULT;
                }
            }
            for (IdentityType identityType : IdentityType.values()) {
                if (identityType.toString().equals(container.getType().toString())) {
                    return identityType;
                }
            }
        }

        throw IdentityManagementSecurityException.createUnknownLicenseType();

    }

    /**
     * Return identity type of container default, maintenance, etc. ...
     * 
     * @return IdentityType
     */
    public IdentityType getIdentityType() {
        return identityType;
    }

    /**
     * Returns the expiry date of the license.
     * 
     * @return expiryDate of current loaded IdentityContainer
     */
    @Override
    public Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the panel identity of the underlying LRC container.
     * 
     * @return panel identity as bytes
     */
    public byte[] getPanelIdentity() {
        // Reads from the stored LRC container on every call instead of caching the bytes.
        return getLrcContainer().getPanelIdentity();
    }

    /**
     * Returns tool identity used for encrypting IC.
     * 
     * @return Keystore that contains the Tool Identity
     */
    public KeyStore getToolIdentity() {
        return keyStore;
    }

    /**
     * Returns data concerning the organization unit as a OrganizationUnit.
     * 
     * @return organizationUnit
     */
    public OrganizationUnit getOrganizationUnit() {
        return organizationUnit;
    }

    /**
     * Returns business channel name as a String of the current loaded IdentityContainer
     * 
     * @return String BusinessChannelName
     */
    @Override
    public String getBusinessChannelName() {
        // Both business channel getters read the organization unit built in the constructor, not
        // the license XML.
        return organizationUnit.getName();
    }

    /**
     * Returns business channel ID as a String of the current loaded IdentityContainer
     * 
     * @return String businessChannelIdString
     */
    @Override
    public String getBusinessChannelId() {
        return organizationUnit.getID();
    }

    /**
     * Returns granted role as a String of the current loaded IdentityContainer
     * 
     * @return String grantedRole
     */
    @Override
    public String getGrantedRole() {
        // Evaluated against the license node on every call. getRole wraps this same value.
        return XMLUtils.xpathString(XPATH_GRANTEDROLE, license);
    }

    /**
     * Return installation code, the code needed to install a multiple installation and possible for token transmission.
     * 
     * @return String installationCode
     */
    @Override
    public String getInstallationCode() {
        return XMLUtils.xpathString(XPATH_INSTALLATIONCODE, license);
    }

    @Override
    public Integer getInstallationCodeVersion() {
        // Null or empty text gives null rather than a number. Otherwise the text must be a plain
        // decimal integer: for example, "2" gives 2, and non-numeric text makes Integer.valueOf
        // throw NumberFormatException.
        String icf = XMLUtils.xpathString(XPATH_INSTALLATIONCODE_FORMAT, license);
        if (null == icf || icf.length() <= 0) {
            return null;
        }

        return Integer.valueOf(icf);
    }

    @Override
    public IdentityType getLicenseType() {
        return getIdentityType();
    }

    @Override
    public String getLicenseRelease() {
        return XMLUtils.xpathString(XPATH_LICENSE_RELEASE, license);
    }

    @Override
    public String getLicenseVersion() {
        return XMLUtils.xpathString(XPATH_LICENSE_VERSION, license);
    }

    @Override
    public String getProductID() {
        return XMLUtils.xpathString(XPATH_PRODUCT, license);
    }

    @Override
    public List<String> getProjectIDs() {
        // Returns null rather than an empty list when the helper yields no node list, while an
        // empty node list gives an empty list. Each entry is the DOM node value, which is the text
        // for attribute and text nodes but null for element nodes.
        NodeList projectsNodeList = XMLUtils.xpathNodeList(XPATH_HANDOVER_PROJECTID, license);
        if (projectsNodeList != null) {
            List<String> aList = new ArrayList<String>(projectsNodeList.getLength());
            for (int i = 0; i < projectsNodeList.getLength(); i++) {
                aList.add(projectsNodeList.item(i).getNodeValue());
            }
            return aList;
        }

        return null;
    }

    @Override
    public boolean isTraceEnforced() {
        String traceability = XMLUtils.xpathString(XPATH_TRACEABILITY, license);
        // Enforced only when the traceability text exactly matches the enforce value. A missing or
        // different value means not enforced.
        boolean isTraceEnforced = TRACEABILITY_ENFORCE.equals(traceability);
        return isTraceEnforced;
    }

    @Override
    public boolean isTraceAllowed() {
        String traceability = XMLUtils.xpathString(XPATH_TRACEABILITY, license);
        // Allowed unless the text exactly matches the disable value, so a missing or unknown value
        // still allows tracing.
        boolean isTraceAllowed = !TRACEABILITY_DISABLE.equals(traceability);
        return isTraceAllowed;
    }

    /**
     * Return the user as a java bean containing all user relevant information.
     */
    @Override
    public User getLicenseHolder() {
        return licenseHolder;
    }

    public Role getRole() {
        // Builds a new Role from the granted-role text on every call.
        return new Role(getGrantedRole());
    }

    /**
     * @return Project-IDs.
     * @see com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo#getProtectedObjectIDs()
     */
    public List<String> getProtectedObjectIDs() {
        // The license's project IDs serve as the protected object IDs for authorization, including
        // the null result when no node list is returned.
        return getProjectIDs();
    }

    protected ch.netcetera.lrc.model.IdentityContainer getLrcContainer() {
        return lrcContainer;
    }

    /**
     * Called once from the constructor, before the crypto steps.
     */
    protected void setLrcContainer(ch.netcetera.lrc.model.IdentityContainer lrcContainer) {
        this.lrcContainer = lrcContainer;
    }

    /**
     * Message texts used by the constructor, parseExpiryDate and mapFromLRC. The order of the
     * assignments in the static block fixes which index each text gets.
     */
    private final static String strings[];

    /* === INITIALIZER === */
    static {
        TRACEABILITY_ENFORCE = decodeString(toXorChars(""));
        TRACEABILITY_DISABLE = decodeString(toXorChars(""));

        // Sixteen slots, indices 0 to 15, which covers the highest index read elsewhere (15).
        strings = new String[16];
        int idx = 0;
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));
        strings[idx++] = decodeString(toXorChars(""));

        // The logger must be assigned before the XPath compilation, because the catch block below
        // uses it.
        log = LogFactory.getLog(IdentityServicesPlugin.getDefault(), IdentityContainer.class);
        X_PATH = XPathFactory.newInstance().newXPath();

        try {
            XPATH_LICENSE = X_PATH.compile(decodeString(toXorChars("")));

            XPATH_LICENSE_RELEASE = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_LICENSE_VERSION = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_PRODUCT = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_EXPIRYDATE = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_INSTALLATIONCODE = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_INSTALLATIONCODE_FORMAT = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_GRANTEDROLE = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_BUSINESSCHANNELNAME = X_PATH.compile(decodeString(toXorChars("")));

            XPATH_TRACEABILITY = X_PATH.compile(decodeString(toXorChars("")));

            XPATH_USERINFO = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_USERINFO_NAME = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_USERINFO_LHID = X_PATH.compile(decodeString(toXorChars("")));
            XPATH_USERINFO_USERNAME = X_PATH.compile(decodeString(toXorChars("")));

            XPATH_USERINFO_EMAIL = X_PATH.compile(decodeString(toXorChars("")));

            // Handover project id
            XPATH_HANDOVER_PROJECTID = X_PATH.compile(decodeString(toXorChars("")));

        }
        catch (XPathExpressionException e) {
            // A compile failure is logged and rethrown as a runtime exception. Thrown from a
            // static initializer, it surfaces as ExceptionInInitializerError, and the class cannot
            // be used after that.
            log.error(decodeString(toXorChars("")));
            throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
        }
    }

    /* === STRINGS === */
    private static char[] toXorChars(String s) {
        // Copies the text into a new char array. A one-char input also has its single char XORed
        // with '.' before decodeString runs.
        char[] is;
        is = s.toCharArray();
        if ((is.length < 2)) {
            is[0] ^= '.';
        }
        return is;
    }

    private static String decodeString(char[] is) {
        char i;
        // Each char is XORed with one of five fixed values chosen by its position modulo five, so
        // positions 0, 5, 10 and so on use the same value. The array is changed in place.
        for (int c = 0, p = is.length; p > c; c++) {
            switch (c % 5) {
                case 0:
                default:
                    i = 23;
                    break;
                case 1:
                    i = 127;
                    break;
                case 2:
                    i = 101;
                    break;
                case 3:
                    i = 54;
                    break;
                case 4:
                    i = 46;
                    break;
            }
            is[c] = (char) (is[c] ^ i);
        }
        // The result is interned, so equal texts share one String instance.
        return new String(is).intern();
    }
}
