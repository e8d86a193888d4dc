/*
 * Before its quicklet is started, the security library facade throws IllegalStateException; after
 * booting logging, OS services in test mode, kernel and the security library, the same calls
 * return null or false.
 */
package com.siemens.fsp.quickstep.sl_impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The security library quicklet as QuickSTEP starts it where its native library is absent
 * (none is in the repository): it still starts and refuses every native service.
 */
class SecurityLibraryStartTest
{
    @Test
    void withoutItsNativeLibraryTheQuickletStartsAndRefuses(@TempDir Path dir) throws Exception
    {
        // Before the boot no implementation is registered, so the facade throws.
        assertThrows(IllegalStateException.class, SecurityLibrary::generateDiffieHellmanKeyPair);
        String p = "com.siemens.fsp.quickstep.";
        // TestMode=true is the whole OS services configuration, passed as the value after "=" in
        // its start list entry.
        Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", p + "logging_impl.LoggingImpl",
            p + "oss_impl.OSServicesImpl=" + dir.resolve("oss.ini"), p + "kernel_impl.KernelImpl",
            p + "sl_impl.SecurityLibraryImpl"));
        QuickSTEP.boot(list.toString());

        // Once started, each service answers with null or false instead of throwing.
        assertNull(SecurityLibrary.generateDiffieHellmanKeyPair());
        assertNull(SecurityLibrary.createCrypTool());
        assertFalse(SecurityLibrary.signVerify(new byte[4], new byte[16], new byte[4]));
    }
}
