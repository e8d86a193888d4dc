/*
 * Exercises the security core on the BC provider. A shared setup registers extension points and
 * contributions in a test registry and starts the text context. It then starts the plug-in with
 * preferences kept in a map and fetches the crypto service the tests share. Public helpers make EC
 * key pairs and a self-signed certificate that other test classes reuse. The tests cover a
 * symmetric crypto store whose key is sent to a public key and read back, the backwards-compatible
 * service, the password manager's default and policy, and the export password rules.
 */
package com.siemens.fsp.turia.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.security.cryptoservice.Fu20KeyParamProvider;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.security.cryptoservice.CryptoService;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStore;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.cryptostore.impl.SymmetricCryptoStore;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;
import com.siemens.fsp.turia.security.passwordmanager.OTPManager;
import com.siemens.fsp.turia.security.passwordmanager.PasswordManager;
import com.siemens.fsp.turia.security.plugin.SecurityCorePlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The crypto engines and key generator on the contributed provider, the crypto store, the password manager. */
public class SecurityCoreTest
{
    /**
     * Assigned at the end of every start() call, after the plug-in is up.
     */
    private static CryptoService _service;

    /**
     * Starts the security plug-in with the BouncyCastle bundle's provider name and starter and the text context
     * fu20.common names; preferences stay in memory (their service needs the framework).
     */
    @BeforeAll
    public static synchronized void start() throws Exception
    {
        // start() is public, static and synchronized because other test classes call it too. The
        // null check starts the plug-in only once per JVM, while the service is fetched on every
        // call.
        if (SecurityCorePlugin.getDefault() == null)
        {
            // Declares the plug-in's three extension points, so the contributions below have
            // points to attach to.
            TestExtensionRegistry.contribute(SecurityCorePlugin.PLUGIN_ID, "<extension-point id=\"providerName\" name=\"p\"/>"
                + "<extension-point id=\"securityProviderStarter\" name=\"s\"/><extension-point id=\"securityInfoProvider\" name=\"i\"/>");
            // Contributes the starter and the provider name "BC", which keys() and certificate()
            // also request by name.
            TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.security.bcprovider", "<extension point=\"com.siemens"
                + ".fsp.turia.security.securityProviderStarter\"><securityProviderStarter class=\"com.siemens.fsp.f20.fu20"
                + ".security.bcprovider.starter.BCProviderStarter\"/></extension><extension point=\"com.siemens.fsp.turia"
                + ".security.providerName\"><providerName name=\"BC\"/></extension>");
            TestExtensionRegistry.contribute("com.siemens.fsp.turia.core", "<extension-point id=\"contextNames\" name=\"c\"/>");
            TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.common", "<extension point=\"com.siemens.fsp.turia.core"
                + ".contextNames\"><contextNames textProvider=\"com.siemens.fsp.f20.fu20.common.baseplugins."
                + "ToolTextContextNameProvider\"/></extension>");
            // Runs after the contextNames point and its contribution exist, so the text context
            // can find the contributed name provider.
            ToolTextContext.start();
            new SecurityCorePlugin()
            {
                // Stands in for the preference service, which needs the framework; values live
                // only as long as this plug-in instance.
                private final Map<String, String> _preferences = new HashMap<String, String>();

                @Override
                public String getString(final String key, final String defaultValue)
                {
                    return _preferences.getOrDefault(key, defaultValue);
                }

                @Override
                public void setString(final String key, final String value)
                {
                    _preferences.put(key, value);
                }
            }.start(PeriUpdateTestPlugin.context(SecurityCorePlugin.PLUGIN_ID));
        }
        // Fetched after the plug-in has started, so the factory works with the contributed
        // provider.
        _service = CryptoServiceFactory.getCryptoService();
    }

    /**
     * Creates an EC key pair on the named curve through BC; start() must have run first so the
     * provider is registered.
     */
    public static KeyPair keys(String curve) throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "BC");
        generator.initialize(new ECGenParameterSpec(curve));
        return generator.generateKeyPair();
    }

    /**
     * Builds a self-signed X.509 v1 certificate. Issuer and subject are both CN=signer, the serial
     * is 1, and it is signed with SHA256withECDSA by the pair's own private key. It is valid from
     * now for 86400000 ms, which is one day.
     */
    public static X509Certificate certificate(KeyPair keys) throws Exception
    {
        X509V1CertificateGenerator generator = new X509V1CertificateGenerator();
        X500Principal name = new X500Principal("CN=signer");
        generator.setSerialNumber(BigInteger.ONE);
        generator.setIssuerDN(name);
        generator.setSubjectDN(name);
        generator.setNotBefore(new Date());
        generator.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        generator.setPublicKey(keys.getPublic());
        generator.setSignatureAlgorithm("SHA256withECDSA");
        return generator.generate(keys.getPrivate(), "BC");
    }

    @Test
    void aStoreWrittenWithAGeneratedKeyIsReadOnlyWithTheKeySentToAPublicKey() throws Exception
    {
        // The container proxy returns null for every call, so the test works only through write
        // and read on byte streams.
        CryptoStore store = new SymmetricCryptoStore((CryptoStoreContainer) Proxy.newProxyInstance(getClass()
            .getClassLoader(), new Class<?>[] {CryptoStoreContainer.class}, (p, m, a) -> null));
        store.put("site.password", "s3cret");
        SecretKey key = _service.generateKey();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.write(out, key);
        // ISO-8859-1 maps each byte to one char, so the plain value must not appear anywhere in
        // the written bytes.
        assertFalse(out.toString(StandardCharsets.ISO_8859_1).contains("s3cret"));
        KeyPair recipient = keys("prime192v1");
        // The key parameters take the private key first and the public key second, with null where
        // a side is not needed.
        byte[] sent = _service.encryptKey(key, new Fu20KeyParamProvider(null, recipient.getPublic()));

        // Emptied first, so the get below can only succeed through read.
        store.removeAll();
        store.read(new ByteArrayInputStream(out.toByteArray()), _service.decryptKey(sent, new Fu20KeyParamProvider(recipient
            .getPrivate(), null)));
        assertEquals("s3cret", store.get("site.password"));
        // A different key pair on the same curve must fail to unwrap the key.
        assertThrows(CryptoServiceException.class, () -> _service.decryptKey(sent, new Fu20KeyParamProvider(keys(
            "prime192v1").getPrivate(), null)));
        // A fresh random key must make read fail with IOException rather than load wrong values.
        assertThrows(IOException.class, () -> store.read(new ByteArrayInputStream(out.toByteArray()), _service.generateKey()));
    }

    @Test
    void aKeySentByTheBackwardsCompatibleServiceOfOldSitesIsReadBackByIt() throws Exception
    {
        KeyPair recipient = keys("prime192v1");
        // The switch affects the whole factory, so the finally block restores standard mode for
        // the other tests even when an assertion fails.
        CryptoServiceFactory.switchToBackwardsCompatibility();
        try
        {
            CryptoService old = CryptoServiceFactory.getCryptoService();
            SecretKey key = old.generateKey();
            byte[] sent = old.encryptKey(key, new Fu20KeyParamProvider(null, recipient.getPublic()));
            // Compares the encoded bytes, because the unwrapped key is a different object.
            assertArrayEquals(key.getEncoded(), old.decryptKey(sent, new Fu20KeyParamProvider(recipient.getPrivate(),
                null)).getEncoded());
        }
        finally
        {
            CryptoServiceFactory.switchToStandard();
        }
    }

    @Test
    void aUserStartsWithTheDefaultPasswordAndThenOnlyTheOneSet()
    {
        final PasswordManager manager = new PasswordManager();
        // User 7 has no stored password, yet the test expects the default password to be accepted.
        assertFalse(manager.existsUser(7));
        assertTrue(manager.check(7, "12345678"));
        manager.setPassword(7, "Fire2026");
        assertTrue(manager.check(7, () -> "Fire2026"));
        // Once a password is set, the default is refused.
        assertFalse(manager.check(7, "12345678"));
        // Nine digits alone do not meet the policy.
        assertFalse(manager.isPasswordValidAgainstPolicy("123456789"));
    }

    @Test
    void aGeneratedExportPasswordMeetsThePolicyWhichRefusesOneLackingAClassOrTooShort()
    {
        // A generated password must pass the same policy check.
        assertTrue(OTPManager.validatePassword(OTPManager.generateOTPPassword()));
        // The refused cases, in order: null, too short at five characters, no upper case, no lower
        // case, no digit, no special character, and a space, which validatePassword rejects
        // outright.
        for (String refused : new String[] {null, "Ab1!x", "abcdef1!", "ABCDEF1!", "Abcdefg!", "Abcdefg1", "Abc def1!"})
        {
            assertFalse(OTPManager.validatePassword(refused), refused);
        }
    }
}
