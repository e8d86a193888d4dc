/*
 * Checks that XMLEncryption.decrypt restores the exact bytes that encrypt produced when given the
 * same password, and that it fails with a security exception when given a different one.
 */
package com.siemens.fsp.turia.common.utils.xml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.jupiter.api.Test;

class XMLEncryptionTest
{
    private static final byte[] XML = "<site name=\"north\"/>".getBytes(StandardCharsets.UTF_8);

    @Test
    void decryptGivesBackWhatWasEncrypted() throws Exception
    {
        assertArrayEquals(XML, XMLEncryption.decrypt(XMLEncryption.encrypt(XML, "s3cret"), "s3cret"));
    }

    @Test
    void wrongPasswordFails() throws Exception
    {
        final byte[] encrypted = XMLEncryption.encrypt(XML, "s3cret");
        // A wrong password must raise GeneralSecurityException rather than return altered bytes.
        assertThrows(GeneralSecurityException.class, () -> XMLEncryption.decrypt(encrypted, "guess"));
    }
}
