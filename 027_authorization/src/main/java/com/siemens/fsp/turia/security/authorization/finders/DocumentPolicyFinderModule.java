/*
 * Supplies the PDP with one policy read from a DOM document given by a PolicyProvider. The init
 * method parses the document once, and then both findPolicy methods return that policy. Load
 * failures are not thrown from init. Instead they are stored, and TuriaAuthorizationManagerImpl
 * checks getInternalException after building the PDP.
 */
package com.siemens.fsp.turia.security.authorization.finders;

import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.sun.xacml.AbstractPolicy;
import com.sun.xacml.EvaluationCtx;
import com.sun.xacml.MatchResult;
import com.sun.xacml.ParsingException;
import com.sun.xacml.Policy;
import com.sun.xacml.PolicySet;
import com.sun.xacml.finder.PolicyFinder;
import com.sun.xacml.finder.PolicyFinderModule;
import com.sun.xacml.finder.PolicyFinderResult;

import java.net.URI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DocumentPolicyFinderModule extends PolicyFinderModule {

    private PolicyProvider _policyProvider;

    /**
     * Parsed policy or policy set; set by init and reused for every lookup.
     */
    private AbstractPolicy _policy;

    /**
     * First failure from loading the policy; null when loading succeeded.
     */
    private Exception _internalException;

    private static final String POLICY_SET = "PolicySet";

    private static final String POLICY = "Policy";

    public DocumentPolicyFinderModule(PolicyProvider policyProvider) {
        _policyProvider = policyProvider;
    }

    /**
     * Returning true lets the PolicyFinder ask this module for policies by evaluation context.
     */
    public boolean isRequestSupported() {
        return true;
    }

    /**
     * The inherited init signature declares no checked exceptions, so every failure, including
     * runtime ones, is captured for later reporting.
     */
    public void init(PolicyFinder finder) {
        try {
            _policy = loadPolicy(finder);
        } catch (AuthorizationException e) {
            _internalException = e;
        } catch (ParsingException e) {
            _internalException = e;
        } catch (RuntimeException e) {
            _internalException = e;
        }
    }

    private AbstractPolicy loadPolicy(PolicyFinder finder) throws AuthorizationException,
            ParsingException {
        Document doc = _policyProvider.getPolicy();
        Element root = doc.getDocumentElement();
        String name = root.getTagName();
        // The root tag picks the parser: a Policy root parses alone, while a PolicySet root also
        // receives the finder to resolve contained references.
        if (name.equals(POLICY)) {
            return Policy.getInstance(root);
        } else if (name.equals(POLICY_SET)) {
            return PolicySet.getInstance(root, finder);
        } else {
            throw new IllegalArgumentException("Unknown root document type: " + name);
        }
    }

    // TODO PolicyFinder finder wird nicht an die Instanz weitergegeben von Policy oder PolicySet
    public PolicyFinderResult findPolicy(EvaluationCtx context) {
        // Relies on init having loaded a policy.
        MatchResult match = _policy.match(context);
        int result = match.getResult();
        // On a match the policy is returned; otherwise the match status, such as no match or an
        // error, goes back to the PDP.
        if (result == MatchResult.MATCH) {
            return new PolicyFinderResult(_policy);
        } else {
            return new PolicyFinderResult(match.getStatus());
        }
    }

    /**
     * Always return a PolicyFinderResult containing the policy being used by this module.
     */
    public PolicyFinderResult findPolicy(URI idReference, int type) {
        // Every reference, whatever its URI or type, resolves to the single loaded policy.
        return new PolicyFinderResult(_policy);
    }

    public Exception getInternalException() {
        return _internalException;
    }

}
