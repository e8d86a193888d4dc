/*
 * Drives the authorization manager with a small XACML policy for action site.delete, whose
 * first-applicable rules permit subject admin and then deny everything else. decide() builds one
 * authorization info per role and sets them, with a policy provider, on a new manager. It returns
 * "permit", or the localized exception message whose suffix names the result. Proxies that answer
 * each call with the first given object of the return type stand in for info, action and protected
 * object. The first test also signs the policy and reads it through the signed provider with the
 * certificate, expecting an altered signed file to fail verification.
 */
package com.siemens.fsp.turia.security.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.security.SecurityCoreTest;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.ProtectedObject;
import com.siemens.fsp.turia.security.authorization.core.Role;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.impl.TuriaAuthorizationManagerImpl;
import com.siemens.fsp.turia.security.authorization.plugin.AuthorizationManagerPlugin;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.authorization.providers.impl.URLPolicyProvider;
import com.siemens.fsp.turia.security.authorization.providers.impl.URLSignedPolicyProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import org.apache.xml.security.utils.XMLUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/** Actions are authorized by the XACML policy that a URL or signed URL provider reads. */
class TuriaAuthorizationManagerImplTest
{
    /**
     * X is the XACML 1.0 namespace prefix, and S is the string datatype attribute added to every
     * value and designator.
     */
    private static final String X = "urn:oasis:names:tc:xacml:1.0:", S = " DataType=\"http://www.w3.org/2001/XMLSchema#string\"";

    /**
     * The policy target matches only site.delete, so any other action is not applicable. Under
     * first-applicable, the admin rule is tried before the catch-all deny.
     */
    private static final String POLICY = "<Policy xmlns=\"" + X + "policy\" PolicyId=\"p\" RuleCombiningAlgId=\"" + X
        + "rule-combining-algorithm:first-applicable\"><Target><Actions><Action><ActionMatch MatchId=\"" + X + "function:"
        + "string-equal\"><AttributeValue" + S + ">site.delete</AttributeValue><ActionAttributeDesignator" + S + " AttributeId"
        + "=\"" + X + "action:action-id\"/></ActionMatch></Action></Actions></Target><Rule RuleId=\"admin\" Effect=\"Permit\">"
        + "<Target><Subjects><Subject><SubjectMatch MatchId=\"" + X + "function:string-equal\"><AttributeValue" + S + ">admin"
        + "</AttributeValue><SubjectAttributeDesignator" + S + " AttributeId=\"" + X + "subject:subject-id\"/></SubjectMatch>"
        + "</Subject></Subjects></Target></Rule><Rule RuleId=\"rest\" Effect=\"Deny\"/></Policy>";

    @TempDir
    static File dir;

    @BeforeAll
    static void start() throws Exception
    {
        SecurityCoreTest.start();
        new AuthorizationManagerPlugin();
        // With no answers, this provider returns null from every method; the roles come from
        // decide() instead.
        SecurityInfoService.setInstance(proxy(SecurityInfoProvider.class));
    }

    /**
     * Returns a proxy that answers each method with the first answer that is an instance of its
     * return type, or null. For example, given a Role, an OrganizationUnit and a List, a method
     * returning Role gets the Role.
     */
    private static <T> T proxy(Class<T> type, Object... answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) ->
            Arrays.stream(answers).filter(method.getReturnType()::isInstance).findFirst().orElse(null)));
    }

    private static String decide(PolicyProvider policy, String action, String... roles)
    {
        // One info per role name, each with no organization unit and an empty list.
        List<AuthorizationInfo> infos = Arrays.stream(roles).map(role -> proxy(AuthorizationInfo.class, new Role(role),
            OrganizationUnit.NO_ORG_UNIT, List.of())).toList();
        AuthorizationManager manager = new TuriaAuthorizationManagerImpl();
        manager.setAuthorizationInfoProvider(() -> infos);
        manager.setPolicyProvider(policy);
        try
        {
            // The action proxy answers String methods with the action name and object methods with
            // a protected object. That object answers String methods with "" and its unit with
            // NO_ORG_UNIT.
            manager.authorize(proxy(AuthorizedAction.class, action, proxy(ProtectedObject.class, "", OrganizationUnit.NO_ORG_UNIT)));
            return "permit";
        }
        catch (AuthorizationException e)
        {
            // The message ends with the result key, which the tests check with endsWith.
            return e.getLocalizedMessage();
        }
    }

    private static URL write(String name, String text) throws Exception
    {
        return Files.writeString(new File(dir, name).toPath(), text).toUri().toURL();
    }

    @Test
    void anActionIsPermittedOnlyWhenTheUntamperedPolicyPermitsOneRoleOfTheUser() throws Exception
    {
        PolicyProvider policy = new URLPolicyProvider(write("policy.xml", POLICY));
        // Permit needs only one role: guest hits the deny rule, but admin is permitted.
        assertEquals("permit", decide(policy, "site.delete", "guest", "admin"));
        assertTrue(decide(policy, "site.delete", "guest").endsWith("resultdenied"));
        // site.open misses the policy target, so even admin gets not applicable.
        assertTrue(decide(policy, "site.open", "admin").endsWith("resultnotapplicable"));

        KeyPair signer = SecurityCoreTest.keys("secp256r1");
        X509Certificate certificate = SecurityCoreTest.certificate(signer);
        // Signs the DOM of the policy with the private key and passes the certificate along.
        Document doc = CryptoServiceFactory.getCryptoService().signXMLDocument(policy.getPolicy(), signer.getPrivate(),
            certificate);
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        XMLUtils.outputDOM(doc, signed);
        assertEquals("permit", decide(new URLSignedPolicyProvider(write("signed.xml", signed.toString("UTF-8")), certificate),
            "site.delete", "admin"));
        // Swapping >admin< for >guest< changes the signed content, so getPolicy must fail
        // verification.
        assertTrue(assertThrows(AuthorizationException.class, new URLSignedPolicyProvider(write("tampered.xml", signed
            .toString("UTF-8").replace(">admin<", ">guest<")), certificate)::getPolicy).getLocalizedMessage().endsWith(
                "policyverificationfailure"));
    }

    @Test
    void aRoleIsPermittedAlthoughThePolicyDoesNotApplyToAnotherRoleOfTheUser() throws Exception
    {
        // Without the deny rule, guest gets not applicable while admin is permitted.
        PolicyProvider policy = new URLPolicyProvider(write("admin.xml", POLICY.replace("<Rule RuleId=\"rest\" Effect=\"Deny\"/>", "")));
        // the roles are evaluated in hash order, which changes from one manager to the next
        for (int i = 0; i < 10; i++)
        {
            // Repeated ten times because the role order varies between managers; the permit must
            // win in every order.
            assertEquals("permit", decide(policy, "site.delete", "guest", "admin"));
        }
    }
}
