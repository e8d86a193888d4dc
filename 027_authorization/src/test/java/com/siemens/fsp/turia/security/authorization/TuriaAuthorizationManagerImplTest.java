package com.siemens.fsp.turia.security.authorization;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.security.SecurityCoreTest;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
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

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/** Actions authorized by the XACML policy that a URL or signed URL provider reads. */
class TuriaAuthorizationManagerImplTest
{
    private static final String X = "urn:oasis:names:tc:xacml:1.0:", S = " DataType=\"http://www.w3.org/2001/XMLSchema#string\"";

    private static final String POLICY = "<Policy xmlns=\"" + X + "policy\" PolicyId=\"p\" RuleCombiningAlgId=\"" + X
        + "rule-combining-algorithm:first-applicable\"><Target><Subjects><AnySubject/></Subjects><Resources><AnyResource/>"
        + "</Resources><Actions><Action><ActionMatch MatchId=\"" + X + "function:string-equal\"><AttributeValue" + S
        + ">site.delete</AttributeValue><ActionAttributeDesignator" + S + " AttributeId=\"" + X + "action:action-id\"/>"
        + "</ActionMatch></Action></Actions></Target><Rule RuleId=\"admin\" Effect=\"Permit\"><Target><Subjects><Subject>"
        + "<SubjectMatch MatchId=\"" + X + "function:string-equal\"><AttributeValue" + S + ">admin</AttributeValue>"
        + "<SubjectAttributeDesignator" + S + " AttributeId=\"" + X + "subject:subject-id\"/></SubjectMatch></Subject>"
        + "</Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/></Actions></Target></Rule>"
        + "<Rule RuleId=\"rest\" Effect=\"Deny\"/></Policy>";

    @TempDir
    static File dir;

    @BeforeAll
    static void start() throws Exception
    {
        SecurityCoreTest.start();
        new AuthorizationManagerPlugin();
        SecurityInfoService.setInstance(proxy(SecurityInfoProvider.class));
    }

    /** Its methods answer the first answer of their type. */
    private static <T> T proxy(final Class<T> type, final Object... answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) ->
            Arrays.stream(answers).filter(method.getReturnType()::isInstance).findFirst().orElse(null)));
    }

    private static void authorize(final PolicyProvider policy, final String action, final String... roles) throws Exception
    {
        final List<AuthorizationInfo> infos = new ArrayList<AuthorizationInfo>();
        for (final String role : roles)
        {
            infos.add(proxy(AuthorizationInfo.class, new Role(role), OrganizationUnit.NO_ORG_UNIT, List.of()));
        }
        final AuthorizationManager manager = new TuriaAuthorizationManagerImpl();
        manager.setAuthorizationInfoProvider(() -> infos);
        manager.setPolicyProvider(policy);
        manager.authorize(new ToolAuthorizedAction(Map.of(AuthorizationDataIdentifiers.ACTION_ID, action,
            AuthorizationDataIdentifiers.ORGANIZATION_UNIT, OrganizationUnit.NO_ORG_UNIT)));
    }

    private static void refused(final PolicyProvider policy, final String action, final String reason, final String... roles)
    {
        assertTrue(assertThrows(AuthorizationException.class, () -> authorize(policy, action, roles)).getLocalizedMessage()
            .endsWith(reason));
    }

    private static URL write(final String name, final String text) throws Exception
    {
        return Files.writeString(new File(dir, name).toPath(), text).toUri().toURL();
    }

    @Test
    void anActionIsPermittedWhenThePolicyPermitsOneRoleOfTheUser() throws Exception
    {
        final PolicyProvider policy = new URLPolicyProvider(write("policy.xml", POLICY));

        authorize(policy, "site.delete", "guest", "admin");
        refused(policy, "site.delete", "resultdenied", "guest");
        refused(policy, "site.open", "resultnotapplicable", "admin");
    }

    @Test
    void aSignedPolicyCountsOnlyUntamperedAndWithTheSignersCertificate() throws Exception
    {
        final KeyPair signer = SecurityCoreTest.keys("secp256r1");
        final X509Certificate certificate = SecurityCoreTest.certificate(signer);
        final Document doc = new URLPolicyProvider(write("plain.xml", POLICY)).getPolicy();
        CryptoServiceFactory.getCryptoService().signXMLDocument(doc, signer.getPrivate(), certificate);
        final File signed = new File(dir, "signed.xml");
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(signed));

        authorize(new URLSignedPolicyProvider(signed.toURI().toURL(), certificate), "site.delete", "admin");
        final PolicyProvider tampered = new URLSignedPolicyProvider(write("tampered.xml", Files.readString(signed.toPath())
            .replace(">admin<", ">guest<")), certificate);
        assertThrows(BaseRuntimeException.class, () -> authorize(tampered, "site.delete", "guest"));
        assertTrue(assertThrows(AuthorizationException.class, new URLSignedPolicyProvider(signed.toURI().toURL(),
            SecurityCoreTest.certificate(SecurityCoreTest.keys("secp256r1")))::getPolicy).getLocalizedMessage().endsWith(
                "policyverificationfailure"));
    }
}
