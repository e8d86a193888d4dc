/*
 * Wraps a license container from the LRC library as an AuthorizationInfo and LicenseInfo. The
 * constructor pulls the license XML from the container, loads the tool key store, verifies the XML
 * signature and then reads the fixed values once: identity type, organization unit, expiry date
 * and license holder. Every other license value is read again from the kept license node through
 * XPath expressions compiled once at class load and shared by all instances. Text for the
 * expressions, log messages and assertion messages is produced by the XOR helpers at the end of
 * the class, so the static initializers must complete before any instance exists.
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

	public class IdentityContainer implements AuthorizationInfo, LicenseInfo {

		/**
		 * Class-wide logger bound to the identity services plugin; the static initializers below
		 * log through it before failing.
		 */
		private static final Log LOG = LogFactory.getLog(IdentityServicesPlugin.getDefault(),
				IdentityContainer.class);
		
	    // fields statically initialized for less overhead
	    protected static final XPath X_PATH = XPathFactory.newInstance().newXPath();
	    
	    /**
	     * Compiled once when the class loads; a failed compile logs and throws a runtime exception
	     * out of the static block, which makes class initialization itself fail, so no instance
	     * can ever exist with a missing expression.
	     */
	    protected static final XPathExpression XPATH_LICENSE;
	    static {
	    	try {
	    		XPATH_LICENSE = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Selects the license release string, read afresh by getLicenseRelease on each call.
	     */
	    protected static final XPathExpression XPATH_LICENSE_RELEASE;
	    
	    
	    static {
	    	try {
				XPATH_LICENSE_RELEASE = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Selects the license version string, read afresh by getLicenseVersion on each call.
	     */
	    protected static final XPathExpression XPATH_LICENSE_VERSION;
	    static {
	    	try {
				XPATH_LICENSE_VERSION = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    
	    /**
	     * Selects the product ID; used by getProductID and by the trace log in the constructor.
	     */
	    protected static final XPathExpression XPATH_PRODUCT;
	    static {
	    	try {
				XPATH_PRODUCT = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Used only once, in the constructor, to feed parseExpiryDate; the parsed Date is then
	     * cached.
	     */
	    protected static final XPathExpression XPATH_EXPIRYDATE;
	    static {
	    	try {
				XPATH_EXPIRYDATE = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    protected static final XPathExpression XPATH_INSTALLATIONCODE;
	    static {
	    	try {
				XPATH_INSTALLATIONCODE = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Its result must be empty or a decimal integer, because getInstallationCodeVersion passes
	     * it to Integer.valueOf.
	     */
	    protected static final XPathExpression XPATH_INSTALLATIONCODE_FORMAT;
	    static {
	    	try {
				XPATH_INSTALLATIONCODE_FORMAT = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    protected static final XPathExpression XPATH_GRANTEDROLE;
	    static {
	    	try {
				XPATH_GRANTEDROLE = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Evaluated only in the constructor; the name ends up inside the cached OrganizationUnit
	     * rather than being re-read.
	     */
	    protected static final XPathExpression XPATH_BUSINESSCHANNELNAME;
	    static {
	    	try {
				XPATH_BUSINESSCHANNELNAME = X_PATH
						.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Both isTraceEnforced and isTraceAllowed evaluate this same expression and compare the
	     * result with the two constants below.
	     */
	    protected static final XPathExpression XPATH_TRACEABILITY;
	    static {
	    	try {
				XPATH_TRACEABILITY = X_PATH
						.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /** traceability value meaning enforced */
	    protected static final String TRACEABILITY_ENFORCE;
	    static {
    		// No try block is needed because building a string throws no checked exception, unlike
    		// compiling an XPath expression.
    		TRACEABILITY_ENFORCE = xorToString(xorToChars(""));
	    };
	    
	    /** traceability value meaning disabled */
	    protected static final String TRACEABILITY_DISABLE;
	    static {
    		TRACEABILITY_DISABLE = xorToString(xorToChars(""));
	    };
	    
	    /**
	     * Evaluated relative to the license node; the four USERINFO expressions below are then
	     * evaluated relative to the node it returns.
	     */
	    protected static final XPathExpression XPATH_USERINFO;
	    static {
	    	try {
				XPATH_USERINFO = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    protected static final XPathExpression XPATH_USERINFO_NAME;
	    static {
	    	try {
				XPATH_USERINFO_NAME = X_PATH
						.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    protected static final XPathExpression XPATH_USERINFO_LHID;
	    static {
	    	try {
				XPATH_USERINFO_LHID = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    protected static final XPathExpression XPATH_USERINFO_USERNAME;
	    static {
	    	try {
				XPATH_USERINFO_USERNAME = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * Returns a node list, not a string; getProjectIDs turns each selected node into one list
	     * entry.
	     */
	    protected static final XPathExpression XPATH_HANDOVER_PROJECTID;
	    static {
	    	try {
				XPATH_HANDOVER_PROJECTID = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    protected static final XPathExpression XPATH_USERINFO_EMAIL;
	    static {
	    	try {
				XPATH_USERINFO_EMAIL = X_PATH.compile(xorToString(xorToChars("")));
			} catch (XPathExpressionException e) {
				LOG.error(xorToString(xorToChars("")));
				throw new BaseRuntimeException(IdentityManagementSecurityException.createICnotInitialized());
			}
	    };
	    
	    /**
	     * These four fields are set only in the constructor and never changed afterwards, so their
	     * getters return cached values.
	     */
	    private IdentityType identityType;
	    private KeyStore toolKeyStore;
	    private OrganizationUnit organizationUnit;
	    private Date expiryDate;
	
	    private User licenseHolder;
	    
	    /**
	     * Kept so getPanelIdentity can read the panel identity from the source container on
	     * demand; it is assigned before the crypto step.
	     */
	    private ch.netcetera.lrc.model.IdentityContainer lrcContainer;
	    
	    // the license node is extracted once on creation and then queried by the getters
	    private Object licenseNode;
	    
	    /**
	     * Constructor from LRC IdentityContainer (basically a xml transformed container).
	     * 
	     * @param identityContainer the lrc based identity container.
	     * @throws IdentityManagementSecurityException - exceptions while parsing/validating the license document
	     */
	    public IdentityContainer(ch.netcetera.lrc.model.IdentityContainer identityContainer)
	            throws IdentityManagementSecurityException {
	        // A null container makes Assert.isLegal throw IllegalArgumentException, so
	        // construction stops here and no half-built object escapes.
	        super();
	        
	        // a container is required
	        if (identityContainer == null) {
	        	Assert.isLegal(false, encodedStrings[13]);
	        	return;
	        }
	        
	        // extract xml document from container
	        Document licenseDocument = null;
	        try {
	            // An LrcException here means the container holds no usable license; it is logged
	            // at debug level only and rethrown as the module's own exception type.
	            licenseDocument = identityContainer.getLicenseDocument();
	        } catch (LrcException e) {
	        	if (LOG.isDebugEnabled()) {
	                LOG.debug(encodedStrings[9], e);
	            }
	            
	            // wrap the LrcException instead of passing it on to the caller
	            throw IdentityManagementSecurityException.createNoLicenseInIC(e);
	        }
	        // Assert.isNotNull throws if the library returns null instead of throwing, so later
	        // XPath calls never see a null document.
	        Assert.isNotNull(licenseDocument, encodedStrings[5]);
	        
	        setLrcContainer(identityContainer);
	        
	        // extract key store for tool
	        try {
	            // The key store is loaded before the signature check, so a broken tool identity
	            // surfaces as a crypto problem even when the signature would fail too.
	            toolKeyStore = FS20CryptoService.getKeyStoreManager().loadFromByteArray(
	                    identityContainer.getToolIdentity());

	            // verify the license signature
	            if (!FS20CryptoService.getCryptoManager().verifyXML(licenseDocument)) {
	                // This exception is not an FS20CryptoServiceException, so the catch below lets
	                // it pass unchanged and callers can tell a bad signature apart from a crypto
	                // failure.
	                throw IdentityManagementSecurityException.createLicenseSignatureFailed();
	            }
	        } catch (FS20CryptoServiceException e) {
	            if (LOG.isDebugEnabled()) {
	                LOG.debug(
	                        encodedStrings[12],
	                        e);
	            }
	            throw IdentityManagementSecurityException.createCryptoProblem(e);
	        }
	        
	        // The license node is located once and stored; all getters evaluate their expressions
	        // against it instead of against the whole document.
	        licenseNode = XMLUtils.xpathObject(
	                XPATH_LICENSE, licenseDocument);
	        Assert.isNotNull(licenseNode, encodedStrings[7]);
	        
	        // set type via brute force table iteration     
	       this.identityType = mapFromLRC(identityContainer);
	        
	        // organizational unit
	        
	        organizationUnit = new OrganizationUnit(
	        		identityContainer.getBusinessChannelId(),
	                XMLUtils.xpathString(XPATH_BUSINESSCHANNELNAME, licenseNode));
	        
	        // parse expiryDate
	        parseExpiryDate(XMLUtils.xpathString(XPATH_EXPIRYDATE, licenseNode));
	        
	        // A missing user info node fails the assertion before any holder field is read, so
	        // licenseHolder is never built from a null context.
	        Object userInfoNode = XMLUtils.xpathObject(XPATH_USERINFO, licenseNode);
	        Assert.isNotNull(userInfoNode, encodedStrings[3]);
	        // Argument order is LHID, name, then a UserInfo of username and email; swapping the
	        // expressions would silently mix up holder data.
	        licenseHolder = new User(
	        		XMLUtils.xpathString(XPATH_USERINFO_LHID, userInfoNode),
	        		XMLUtils.xpathString(XPATH_USERINFO_NAME, userInfoNode),
	                new UserInfo(XMLUtils.xpathString(
	                        XPATH_USERINFO_USERNAME, userInfoNode), XMLUtils.xpathString(
	                        XPATH_USERINFO_EMAIL, userInfoNode)
	
	                        ));
	        
	        // The guard matters because most getters called while building this message run an
	        // XPath query; without it every construction would pay for them.
	        if (LOG.isTraceEnabled()) {
	            LOG.trace(
	                    new StringBuilder(encodedStrings[8])
	                            .append(this.getIdentityType())
	                            .append(encodedStrings[6])
	                            .append(this.getBusinessChannelName())
	                            .append("")
	                            .append(this.getBusinessChannelId())
	                            .append(encodedStrings[11])
	                            .append(this.getGrantedRole())
	                            .append(encodedStrings[4])
	                            .append(this.getProductID())
	                            .append(encodedStrings[14])
	                            .append(this.getInstallationCode())
	                            .append(encodedStrings[10])
	                            .append(this.getExpiryDate()).toString()
	
	            );
	        }
	
	    }
	    
	    /**
	     * Helper for parsing the expiry date.
	     * @param expiryDateString the date from the license that needs to be parsed
	     * @throws IdentityManagementSecurityException in case of parsing errors
	     */
	    protected void parseExpiryDate(String expiryDateString) throws IdentityManagementSecurityException {
	        // A null string takes the else branch and throws with a null cause, so every
	        // constructed instance has a non-null expiryDate.
	        if (expiryDateString != null) {
	            // A new SimpleDateFormat is created on each call, so no formatter instance is
	            // shared between calls; the pattern comes from encodedStrings[2].
	            DateFormat expiryDateFormat = new SimpleDateFormat(encodedStrings[2]);
	            try {
	                this.expiryDate = expiryDateFormat.parse(expiryDateString);
	            } catch (ParseException e) {
	                if (LOG.isDebugEnabled()) {
	                    LOG.debug(
	                            new StringBuilder(
	                                    encodedStrings[1])
	                                    .append(expiryDateString).toString(),
	                            e);
	                }
	                // The ParseException is kept as the cause, and the offending string is only
	                // written to the debug log.
	                throw IdentityManagementSecurityException.createUnableToParseExpiryDate(e);
	            }
	        } else {
	            if (LOG.isDebugEnabled()) {
	                LOG.debug(encodedStrings[0]);
	            }
	            throw IdentityManagementSecurityException.createUnableToParseExpiryDate(null);
	        }
	    }
	    
	    /**
	     * Maps from an LRC InC to a FS20 InC.<br/>
	     * A secondary container of the default business channel is mapped to {@link IdentityType#DEFAULT},
	     * all other types are mapped by name.
	     * 
	     * @param container the lrc based identity container
	     * @return the matching identity type
	     * @throws IdentityManagementSecurityException if the type is unknown
	     */
	    protected IdentityType mapFromLRC (ch.netcetera.lrc.model.IdentityContainer container)
	    																		throws IdentityManagementSecurityException {
	    	// A null container skips both checks and falls through to the unknown-type exception
	    	// at the end.
	    	if (container != null) {
		    	// secondary of the default business channel is "default" mapped
		        if (IdentityType.SECONDARY.toString()
		                .equals(container.getType().toString())
		                &&
		                encodedStrings[15]
		                        .equals(container.getBusinessChannelId())) {
		            // The special case must come first: for example a SECONDARY container whose
		            // channel ID equals encodedStrings[15] returns DEFAULT, while a SECONDARY
		            // container of any other channel reaches the loop and maps by name to
		            // SECONDARY.
		            return IdentityType.DEFAULT;
		        }
		        // the rest follows via direct name mapping
				for (IdentityType type : IdentityType.values()) {
					// Matching compares toString of both enums, so the two type sets only have to
					// agree in names, not in declaration order.
					if (type.toString().equals(container.getType().toString())) {
						return type;
					}
				}
	    	}
	    	// Reached when the container is null or no IdentityType has the container type's name.
	    	throw IdentityManagementSecurityException.createUnknownLicenseType();
	    }
	    
	    /**
	     * @return the identity type
	     */
	    public IdentityType getIdentityType() {
	        return identityType;
	    }
	
	    /** {@inheritDoc} */
	    @Override
	    public Date getExpiryDate() {
	        return expiryDate;
	    }
	    
	    /**
	     * Try to get the panel identity.
	     * @return panel identity.
	     */
	    public byte[] getPanelIdentity() {
	        // Read from the LRC container on every call, unlike the tool identity, which is parsed
	        // into a KeyStore once in the constructor.
	        return getLrcContainer().getPanelIdentity();
	    }
	
	    /**
	     * Try to get the tool identity.
	     * @return tool key store
	     */
	    public KeyStore getToolIdentity() {
	        return toolKeyStore;
	    }
	    
	    /**
	     * @return the organization unit
	     */
	    public OrganizationUnit getOrganizationUnit() {
	        return organizationUnit;
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public String getBusinessChannelName() {
	        // Taken from the OrganizationUnit built in the constructor, so it reflects the license
	        // at construction time.
	        return organizationUnit.getName();
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public String getBusinessChannelId() {
	        // The ID comes from the LRC container itself, not from the license XML, even though
	        // the name beside it does come from the XML.
	        return organizationUnit.getID();
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public String getGrantedRole() {
	        // Re-evaluated on each call against the stored license node; getRole relies on this
	        // value.
	        return XMLUtils.xpathString(XPATH_GRANTEDROLE, licenseNode);
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public String getInstallationCode() {
	        return XMLUtils.xpathString(XPATH_INSTALLATIONCODE, licenseNode);
	    }
	
	    /** {@inheritDoc} */
	    @Override
	    public Integer getInstallationCodeVersion() {
	        String temp = XMLUtils.xpathString(XPATH_INSTALLATIONCODE_FORMAT,
	                licenseNode);
	        // Both null and an empty string count as no version, so the caller gets null rather
	        // than an exception.
	        if (temp == null || temp.length() <= 0) {
	            return null;
	        }
	        // For example, a value of "2" returns 2; a non-numeric value makes Integer.valueOf
	        // throw NumberFormatException to the caller.
	        return Integer.valueOf(temp);
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public IdentityType getLicenseType() {
	        // Same value as getIdentityType, exposed under the LicenseInfo name.
	        return getIdentityType();
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public String getLicenseRelease() {
	        return XMLUtils.xpathString(XPATH_LICENSE_RELEASE, licenseNode);
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public String getLicenseVersion() {
	        return XMLUtils.xpathString(XPATH_LICENSE_VERSION, licenseNode);
	    }
		
		/** {@inheritDoc} */
	    @Override
	    public String getProductID() {
	        return XMLUtils.xpathString(XPATH_PRODUCT, licenseNode);
	    }
	
	    /** {@inheritDoc} */
	    @Override
	    public List<String> getProjectIDs() {
	        // Stays null when the query yields no node list, so callers must handle null as well
	        // as an empty list.
	        List<String> projectIDs = null;
	
	        NodeList handoverProjectIDs = XMLUtils.xpathNodeList(XPATH_HANDOVER_PROJECTID, licenseNode);
	        if (handoverProjectIDs != null) {
	        	// Sized to the node count because every selected node adds exactly one entry.
	        	projectIDs = new ArrayList<String>(handoverProjectIDs.getLength());
	            for (int i = 0; i < handoverProjectIDs.getLength(); i++) {
	                // getNodeValue gives a value only for node kinds such as text or attribute
	                // nodes; for element nodes DOM returns null, which would then be added as a
	                // null entry.
	                String projectID = handoverProjectIDs.item(i).getNodeValue();
	                projectIDs.add(projectID);
	            }
	        }
	        return projectIDs;
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public boolean isTraceEnforced() {
	    	String pTraceability = XMLUtils.xpathString(XPATH_TRACEABILITY,
	                licenseNode);
	
	        // Only an exact match with TRACEABILITY_ENFORCE yields true; a missing value or any
	        // other text means not enforced.
	        boolean isEnforced = (pTraceability == null) ? false
	        		: TRACEABILITY_ENFORCE.equals(pTraceability);
	
	        return isEnforced;
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public boolean isTraceAllowed() {
	        String pTraceability = XMLUtils.xpathString(XPATH_TRACEABILITY,
	                licenseNode);
	
	        // The default is the reverse of isTraceEnforced: a missing value allows tracing, and
	        // only an exact TRACEABILITY_DISABLE forbids it, so a license without the value allows
	        // but does not enforce tracing.
	        boolean isAllowed = (pTraceability == null) ? true
	                : !TRACEABILITY_DISABLE.equals(pTraceability);
	
	        return isAllowed;
	    }
	    
	    /** {@inheritDoc} */
	    @Override
	    public User getLicenseHolder() {
	
	        return licenseHolder;
	    }
	    
	    
	    /**
	     * Role built from the granted role.
	     * @return the role
	     */
	    public Role getRole() {
	        // A new Role is built on each call from the current granted role string.
	        return new Role(getGrantedRole());
	    }
	    
	    /**
	     * Same as the project IDs.
	     * @return the project ID (s)
	     */
	    public List<String> getProtectedObjectIDs() {
	        // Delegates directly, so it inherits the null result when the project ID query yields
	        // no node list.
	        return getProjectIDs();
	    }
	
	    /**
	     * @return the lrcContainer
	     */
	    protected ch.netcetera.lrc.model.IdentityContainer getLrcContainer() {
	        return lrcContainer;
	    }
	
	    /**
	     * @param pLrcContainer the lrcContainer to set
	     */
	    protected void setLrcContainer(ch.netcetera.lrc.model.IdentityContainer pLrcContainer) {
	        // Called once from the constructor before the crypto step, so getPanelIdentity works
	        // as soon as the instance is returned.
	        lrcContainer = pLrcContainer;
	    }
	    
	    
	/**
	 * Filled by the last static block of the class; it is read only by the constructor and
	 * instance methods, which run after class initialization, so an earlier static block reading
	 * it would see null.
	 */
	private static final String[] encodedStrings;
    /**
     * Returns the characters of its input; for inputs shorter than two characters it first applies
     * a single extra XOR with 0x37 to the first character.
     */
    private static final char[] xorToChars(String in){
        char[] str0 = in.toCharArray();
        // case: too short string
        if(str0.length < 2){
            str0[0] ^= 0x37;
        }
        return str0;
    }
    private static final String xorToString(char[] in){
        // Each character is XORed with a key picked by its index modulo 5, and the array passed in
        // is changed in place; for example index 7 gives 7 % 5 = 2 and uses key 0x48, and index 10
        // gives 0 and uses key 0x20.
        for(int i = 0, len = in.length; i<len; i++){
            in[i] ^= (i%5)==0?0x20:((i%5)==1?0x46:((i%5)==2?0x48:((i%5)==3?0x3b:0x37)));
        }
        // Interning makes equal results share one String instance; comparisons in this class still
        // use equals.
        return new String(in).intern();
    }
    static{
        {
            // All sixteen entries are computed into a local array first and published to
            // encodedStrings in one assignment at the end of the block.
            String[] decoded = new String[16];
            decoded[0] = xorToString(xorToChars(""));
            decoded[1] = xorToString(xorToChars(""));
            decoded[2] = xorToString(xorToChars(""));
            decoded[3] = xorToString(xorToChars(""));
            decoded[4] = xorToString(xorToChars(""));
            decoded[5] = xorToString(xorToChars(""));
            decoded[6] = xorToString(xorToChars(""));
            decoded[7] = xorToString(xorToChars(""));
            decoded[8] = xorToString(xorToChars(""));
            decoded[9] = xorToString(xorToChars(""));
            decoded[10] = xorToString(xorToChars(""));
            decoded[11] = xorToString(xorToChars(""));
            decoded[12] = xorToString(xorToChars(""));
            decoded[13] = xorToString(xorToChars(""));
            decoded[14] = xorToString(xorToChars(""));
            decoded[15] = xorToString(xorToChars(""));
            encodedStrings = decoded;
        }
    
    }
}
