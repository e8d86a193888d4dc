package com.siemens.fsp.turia.security.authorization.impl;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.security.authorization.AuthorizationListener;
import com.siemens.fsp.turia.security.authorization.AuthorizationManager;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.finders.DocumentPolicyFinderModule;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;
import com.sun.xacml.PDP;
import com.sun.xacml.PDPConfig;
import com.sun.xacml.attr.StringAttribute;
import com.sun.xacml.ctx.Attribute;
import com.sun.xacml.ctx.RequestCtx;
import com.sun.xacml.ctx.ResponseCtx;
import com.sun.xacml.ctx.Result;
import com.sun.xacml.ctx.Subject;
import com.sun.xacml.finder.AttributeFinder;
import com.sun.xacml.finder.AttributeFinderModule;
import com.sun.xacml.finder.PolicyFinder;
import com.sun.xacml.finder.PolicyFinderModule;
import com.sun.xacml.finder.impl.CurrentEnvModule;
import com.sun.xacml.finder.impl.SelectorModule;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;

/**
 * This implementation of the AuthorizationManager evaluates authorization requests with an XACML
 * PDP. If the authorization manager is not initialized but requested to check for authorization,
 * the authorization info is retrieved from the authorization info provider and the following steps
 * are performed:
 *  <ol>
 *  <li>Create an instance of class DocumentPolicyFinderModule.</li>
 *  <li>Create a PolicyFinder instance that uses the previously created module.</li>
 *  <li>Create an instance of CurrentEnvModule.</li> 
 *  <li>Create an instance of SelectorModule.</li>
 *  <li>Create an AttributeFinder instance that uses the two modules from the previous steps.</li>
 *  <li>Create a PDP instance using the finder module and policy modules configured in the PDPConfig.</li>
 *  </ol>
 * 
 */
public class TuriaAuthorizationManagerImpl implements AuthorizationManager {

    /**
     * Copy-on-write lets listeners subscribe or unsubscribe during notification.
     */
    private Collection<AuthorizationListener> listeners = new CopyOnWriteArrayList<AuthorizationListener>();
  
    private static final String SUBJECT_PROTECTED_OBJECT_ID = "urn:com:siemens:fsp:turia:subject:protected-object-id";
    
    private static final String SUBJECT_ORGANIZATION_UNIT_ID = "urn:com:siemens:fsp:turia:subject:orgunit-id";
    
    private static final String SUBJECT_ID = "urn:oasis:names:tc:xacml:1.0:subject:subject-id";
    
    private static final String ACTION_ID = "urn:oasis:names:tc:xacml:1.0:action:action-id";
    
    private static final String ACTION_VERSION_ID = "urn:com:siemens:fsp:turia:action:version-id";
    
    private static final String RESOURCE_PRODUCT_ID = "urn:com:siemens:fsp:turia:subject:product-id";
    
    private static final String RESOURCE_PROTECTED_OBJECT_ID = "urn:com:siemens:fsp:turia:resource:protected-object-id";
    
    private static final String RESOURCE_ORGANIZATION_UNIT_ID = "urn:com:siemens:fsp:turia:resource:orgunit-id";
    
    private static final String RESOURCE_ID = "urn:oasis:names:tc:xacml:1.0:resource:resource-id";
    
    /**
     * Subject-id used when there is no authorization info, so policies can grant rights to users
     * without roles.
     */
    private static final String NO_ROLES_ROLE = "no_roles";
    
    private AuthorizationInfoProvider _authorizationInfoProvider;
    
    private PolicyProvider _policyProvider;
    
    private List<AuthorizationInfo> _authorizationInfo;
    
    private Set<Subject> _cachedSubjects;
    
    private boolean _initialized = false;
    
    private PDP _pdp;
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.security.authorization.AuthorizationManager#authorize(com.siemens.fsp.turia.security.authorization.core.AuthorizedAction)
     */
    @Override
    public void authorize(AuthorizedAction authorizedAction) throws AuthorizationException {
        // if action is in denied action list, do not process any authorization and deny permission immediately
        List<String> deniedActions = _policyProvider.getDeniedActions();
        // Checked before initialization, so denied actions fail even with a broken policy; a null
        // policy provider causes NullPointerException earlier.
        if (deniedActions != null && deniedActions.contains(authorizedAction.getID())) {
            throw new AuthorizationException(AuthorizationException.RESULT_DENIED);   
        }
        // lazy initialization
        if (!_initialized) {
            try {
                // Initialization failures leave as BaseRuntimeException, not
                // AuthorizationException; _initialized stays false, so the next call retries.
                initialize();
            } catch (AuthorizationException e) {
                throw new BaseRuntimeException(e);
            }
            _initialized = true;
        }
        
        Set<Attribute> resource = null;
        Set<Attribute> action = null;
        
        try {
            resource = createResource(authorizedAction);
            action = createAction(authorizedAction);
        } catch (URISyntaxException e) {
            // URIs should be correct, no way to get this exception
        }
       
        // in case of no authorization info add a subject with the "no roles" role
        
        if (_cachedSubjects.isEmpty()) {
            Set<Attribute> attributes = new HashSet<Attribute>();
            try {
                attributes.add(new Attribute(new URI(SUBJECT_ID), null, null, new StringAttribute(NO_ROLES_ROLE)));
            } catch (URISyntaxException e) {
                // URI should be correct, no way to get this exception
            }
            _cachedSubjects.add(new Subject(attributes)); 
        }
        
        // check, if any permit exists
        // at least one must exist
        boolean notApplicable = false;
        for (Subject subject : _cachedSubjects) {
            
            // Each subject is evaluated alone; one permit from any role grants access.
            ResponseCtx response = _pdp.evaluate(new RequestCtx(Collections.singleton(subject), resource, action, new HashSet()));

            Set<Result> results = response.getResults();
            
            // The request has one resource, so the PDP should give a single result.
            if (results.size() != 1) {
                throw new AuthorizationException(AuthorizationException.RESULT_NOTUNIQUE);
            }
            
            for (Result result : results) {
                switch (result.getDecision()) {
                    // Decision codes follow com.sun.xacml.ctx.Result: 0 permit, 1 deny, 2
                    // indeterminate, 3 not applicable.
                    case 0: // access permitted, wohooo
                        return;
                    case 1: // access denied, next subject
                        // Continues the inner loop, which has one result, so the next subject
                        // follows.
                        continue;
                    case 2: // something unspecified or an error of PDP
                        throw new AuthorizationException(AuthorizationException.RESULT_INDETERMINATE);
                    // Not applicable moves on to the next subject, which might be permitted.
                    case 3: // policy not applicable, next subject
                        notApplicable = true;
                        continue;
                    default:
                        throw new IllegalArgumentException("Unknown result decision type");
                }
            }
        }
        
        // Reached only when no subject was permitted; not applicable if the policy did not apply
        // to some subject.
        throw new AuthorizationException(notApplicable ? AuthorizationException.RESULT_NOTAPPLICABLE
                : AuthorizationException.RESULT_DENIED);
    }

    // informs all attached authorization listeners
    @Override
    public void reinitialize() throws AuthorizationException {
        // Only marks the state stale; the rebuild happens lazily on the next authorize.
        _initialized = false;
        for (AuthorizationListener listener : listeners) {
            listener.authorizationInfoChanged();
        }
    }

    private void initialize() throws AuthorizationException {
        // When not initialized, info is always reloaded from the provider, even if set directly
        // via setAuthorizationInfo.
        if (!_initialized || _authorizationInfo == null) {
            Assert.isNotNull(_authorizationInfoProvider, "authorizationInfoProvider=null");
            setAuthorizationInfo(_authorizationInfoProvider.getAuthorizationInfo());    
        }
        
        // create the module that will feed policies to the PDP
        DocumentPolicyFinderModule policyModule = new DocumentPolicyFinderModule(_policyProvider);
        Set<PolicyFinderModule> policyModules = new HashSet<PolicyFinderModule>();
        policyModules.add(policyModule);
        // create the PolicyFinder that gets the policies from the modules
        PolicyFinder policyFinder = new PolicyFinder();
        policyFinder.setModules(policyModules);
        
        List<AttributeFinderModule> attributeModules = new ArrayList<AttributeFinderModule>();
        attributeModules.add(new CurrentEnvModule());
        attributeModules.add(new SelectorModule());
        // create the AttributeFinder
        AttributeFinder attributeFinder = new AttributeFinder();
        attributeFinder.setModules(attributeModules);
        
        // now setup the PDP
        _pdp = new PDP(new PDPConfig(attributeFinder, policyFinder, null));
        
        // Checked after PDP construction because the module records, not throws, load errors.
        Exception exception = policyModule.getInternalException();
        if (exception != null) {
            throw new AuthorizationException(exception, AuthorizationException.INITIALIZATION_FAILURE);
        }
    }

    private Set<Attribute> createResource(AuthorizedAction authorizedAction) throws URISyntaxException {
        Set<Attribute> resource = new HashSet<Attribute>();
        Product product = SecurityInfoService.getInstance().getProduct();
        
        // Resource-id is always sent as an empty string; policies match on the orgunit and
        // protected object attributes.
        resource.add(new Attribute(new URI(RESOURCE_ID), null, null, new StringAttribute("")));
        // The protected object and its organization unit must be non-null, or NullPointerException
        // results.
        resource.add(new Attribute(new URI(RESOURCE_ORGANIZATION_UNIT_ID), null, null, new StringAttribute(authorizedAction.getProtectedObject()
                .getOrganizationUnit().getID())));
        resource.add(new Attribute(new URI(RESOURCE_PROTECTED_OBJECT_ID), null, null, new StringAttribute(authorizedAction.getProtectedObject().getID())));
        // The product attribute is added only when a product is known, so policies needing it will
        // not match otherwise.
        if (product != null) {
            resource.add(new Attribute(new URI(RESOURCE_PRODUCT_ID), null, null, new StringAttribute(product.getId())));
        }
        return resource;
    }

    private Set<Attribute> createAction(AuthorizedAction authorizedAction) throws URISyntaxException {
        Set<Attribute> action = new HashSet<Attribute>();
        action.add(new Attribute(new URI(ACTION_ID), null, null, new StringAttribute(authorizedAction.getID())));
        String policyVersion = _policyProvider.getAcceptedPolicyVersion();
        if (policyVersion != null) {
            // Lets policies restrict themselves to an accepted policy version.
            action.add(new Attribute(new URI(ACTION_VERSION_ID), null, null, new StringAttribute(policyVersion)));
        }
        return action;
    }

    /**
     * Builds one subject per authorization info: role, orgunit and all protected-object IDs. Equal
     * subjects collapse in the set.
     */
    private Set<Subject> createSubject() throws URISyntaxException {
        Set<Subject> subjects = new HashSet<Subject>();
        URI roleURI = new URI(SUBJECT_ID);
        URI orgUnitURI = new URI(SUBJECT_ORGANIZATION_UNIT_ID);
        URI protectedObjectURI = new URI(SUBJECT_PROTECTED_OBJECT_ID);
        
        // TODO added conversion between Authorization Info -> subject, but is this better to convert on AuthorizationInfo creation time ?
        for (AuthorizationInfo authorizationInfo : _authorizationInfo) {
            Set<Attribute> attributes = new HashSet<Attribute>();
            attributes.add(new Attribute(roleURI, null, null, new StringAttribute(authorizationInfo.getRole().getID())));
            attributes.add(new Attribute(orgUnitURI, null, null, new StringAttribute(authorizationInfo.getOrganizationUnit().getID())));
            for (String protectedObjectID : authorizationInfo.getProtectedObjectIDs()) {
                attributes.add(new Attribute(protectedObjectURI, null, null, new StringAttribute(protectedObjectID)));
            }
            subjects.add(new Subject(attributes));
        }
        return subjects;
    }
    
    /**
     * Sets the authorization info. Subject is build immediately.
     * 
     * @param authorizationInfo
     */
    @Override
    public void setAuthorizationInfo(List<AuthorizationInfo> authorizationInfo) {
        Assert.isNotNull(authorizationInfo, "authorizationInfo=null");
        // The list is kept as given, not copied, and subjects are built at once; later changes to
        // the list are not seen.
        _authorizationInfo = authorizationInfo;
        try {
            // Replaces the cached subjects, dropping any no_roles placeholder.
            _cachedSubjects = createSubject();
        } catch (URISyntaxException e) {
            // URIs should be always valid
        }
    }
    
    /**
     * Sets the authorization info provider. Causes reinitialization (lazy).
     * 
     * @param authorizationInfoProvider
     */
    @Override
    public void setAuthorizationInfoProvider(AuthorizationInfoProvider authorizationInfoProvider) {
        // Null is rejected here, unlike the policy provider setter.
        Assert.isNotNull(authorizationInfoProvider, "authorizationInfoProvider=null");
        _authorizationInfoProvider = authorizationInfoProvider;
        _initialized = false;
    }
    
    /**
     * Sets the policy provider. Causes reinitialization (lazy).
     * 
     * @param policyProvider
     */
    @Override
    public void setPolicyProvider(PolicyProvider policyProvider) {
        // Null is accepted here, but authorize and initialize then fail with NullPointerException.
        _policyProvider = policyProvider;
        _initialized = false;
    }

    /**
     * Registers listener in this authorization manager.
     * 
     * @param listener
     */
    @Override
    public void subscribe(AuthorizationListener listener) {
        listeners.add(listener);
    }

    /**
     * Unregisters listener in this authorization manager.
     * 
     * @param listener
     */
    @Override
    public void unsubsribe(AuthorizationListener listener) {
        // Removes only the first equal listener.
        listeners.remove(listener);
    }
}
