package com.siemens.fsp.turia.security.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.Role;
import com.sun.xacml.AbstractPolicy;
import com.sun.xacml.EvaluationCtx;
import com.sun.xacml.MatchResult;
import com.sun.xacml.PDP;
import com.sun.xacml.PDPConfig;
import com.sun.xacml.Policy;
import com.sun.xacml.attr.StringAttribute;
import com.sun.xacml.ctx.Attribute;
import com.sun.xacml.ctx.RequestCtx;
import com.sun.xacml.ctx.Result;
import com.sun.xacml.ctx.Subject;
import com.sun.xacml.finder.AttributeFinder;
import com.sun.xacml.finder.PolicyFinder;
import com.sun.xacml.finder.PolicyFinderModule;
import com.sun.xacml.finder.PolicyFinderResult;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

/**
 * A policy document evaluated by the XACML PDP with the request attributes the authorization
 * manager sends: the role as subject-id, organization units of subject and resource, the action
 * id. TuriaAuthorizationManagerImpl itself is not in the build yet (its plugin needs the i18n
 * part), so the PDP is set up here the way it does.
 */
class XacmlPolicyDecisionTest
{
    private static final String STRING = "http://www.w3.org/2001/XMLSchema#string";

    private static final String EQUAL = "urn:oasis:names:tc:xacml:1.0:function:string-equal";

    private static final String POLICY = "<Policy xmlns=\"urn:oasis:names:tc:xacml:1.0:policy\" PolicyId=\"p\""
            + " RuleCombiningAlgId=\"urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:first-applicable\">"
            + "<Target><Subjects><AnySubject/></Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/></Actions></Target>"
            + "<Rule RuleId=\"technicianOpens\" Effect=\"Permit\"><Target>"
            + "<Subjects><Subject><SubjectMatch MatchId=\"" + EQUAL + "\"><AttributeValue DataType=\"" + STRING
            + "\">role.serviceTechnician</AttributeValue><SubjectAttributeDesignator DataType=\"" + STRING
            + "\" AttributeId=\"urn:oasis:names:tc:xacml:1.0:subject:subject-id\"/></SubjectMatch></Subject></Subjects>"
            + "<Resources><AnyResource/></Resources>"
            + "<Actions><Action><ActionMatch MatchId=\"" + EQUAL + "\"><AttributeValue DataType=\"" + STRING
            + "\">site.open</AttributeValue><ActionAttributeDesignator DataType=\"" + STRING
            + "\" AttributeId=\"urn:oasis:names:tc:xacml:1.0:action:action-id\"/></ActionMatch></Action></Actions>"
            + "</Target></Rule><Rule RuleId=\"rest\" Effect=\"Deny\"/></Policy>";

    @Test
    void thePolicyPermitsTheRolesActionAndDeniesAnother() throws Exception
    {
        PDP pdp = createPdp();
        Role technician = new Role("role.serviceTechnician");

        assertEquals(Result.DECISION_PERMIT, decide(pdp, technician, "site.open"));
        assertEquals(Result.DECISION_DENY, decide(pdp, technician, "site.delete"));
        assertEquals(Result.DECISION_DENY, decide(pdp, new Role("role.localizationManager"), "site.open"));
    }

    private static PDP createPdp() throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        AbstractPolicy policy = Policy.getInstance(factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(POLICY.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
        PolicyFinder policyFinder = new PolicyFinder();
        policyFinder.setModules(Collections.singleton(new PolicyFinderModule()
        {
            @Override
            public void init(PolicyFinder finder)
            {
                // the policy is parsed above
            }

            @Override
            public boolean isRequestSupported()
            {
                return true;
            }

            @Override
            public PolicyFinderResult findPolicy(EvaluationCtx context)
            {
                MatchResult match = policy.match(context);
                return match.getResult() == MatchResult.MATCH ? new PolicyFinderResult(policy)
                        : new PolicyFinderResult(match.getStatus());
            }
        }));
        return new PDP(new PDPConfig(new AttributeFinder(), policyFinder, null));
    }

    private static int decide(PDP pdp, Role role, String actionId) throws Exception
    {
        String orgUnit = OrganizationUnit.NO_ORG_UNIT.getID();
        Set<Attribute> subject = new HashSet<Attribute>();
        subject.add(attribute("urn:oasis:names:tc:xacml:1.0:subject:subject-id", role.getID()));
        subject.add(attribute("urn:com:siemens:fsp:turia:subject:orgunit-id", orgUnit));
        Set<Attribute> resource = new HashSet<Attribute>();
        resource.add(attribute("urn:oasis:names:tc:xacml:1.0:resource:resource-id", ""));
        resource.add(attribute("urn:com:siemens:fsp:turia:resource:orgunit-id", orgUnit));
        Set<Attribute> action = Collections.singleton(attribute("urn:oasis:names:tc:xacml:1.0:action:action-id", actionId));
        RequestCtx request = new RequestCtx(Collections.singleton(new Subject(subject)), resource, action, new HashSet<Attribute>());
        Set<?> results = pdp.evaluate(request).getResults();
        assertEquals(1, results.size());
        return ((Result) results.iterator().next()).getDecision();
    }

    private static Attribute attribute(String id, String value) throws Exception
    {
        return new Attribute(new URI(id), null, null, new StringAttribute(value));
    }
}
