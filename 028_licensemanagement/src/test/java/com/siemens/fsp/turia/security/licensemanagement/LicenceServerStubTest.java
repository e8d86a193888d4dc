package com.siemens.fsp.turia.security.licensemanagement;

import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.netcetera.lrc.model.IdentityContainerUtil;
import ch.netcetera.lrc.util.LrcException;
import ch.netcetera.lrc.webservice.client.LicenseManagerClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

/**
 * The stand-in of the licence server client grants nothing: it cannot be set up and reads no
 * licence container.
 */
class LicenceServerStubTest
{
    @Test
    void theLicenceServerClientAlwaysRefuses() throws Exception
    {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);

        assertThrows(LrcException.class, LicenseManagerClientFactory::init);
        assertThrows(LrcException.class, () -> LicenseManagerClientFactory.setCustomKeyStore(keyStore));
        assertThrows(IOException.class,
                () -> IdentityContainerUtil.read(new ZipInputStream(new ByteArrayInputStream(new byte[0]))));
    }
}
