package com.siemens.fsp.epos.tl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The type library, booted as a quicklet with its dependencies, builds, parses and codes the protocol's types. */
class TypeLibraryTest
{
    @TempDir
    Path dir;

    @Test
    void typesAreParsedEncodedAndDecoded() throws Exception
    {
        Path list = dir.resolve("start.ini");
        // in the panel's order: the kernel needs the OS services (in test mode, off the panel) started before it
        Path oss = Files.write(dir.resolve("oss.ini"), "TestMode=true\n".getBytes());
        Files.write(list, String.join("\n", "quickstep.logging_impl.LoggingImpl", "quickstep.oss_impl.OSServicesImpl=" + oss,
            "quickstep.kernel_impl.KernelImpl", "quickstep.codec_impl.CodecImpl", "epos.il_impl.I18nLibraryImpl",
            "epos.tl_impl.TypeLibraryImpl").replaceAll("(?m)^", "com.siemens.fsp.").getBytes());
        QuickSTEP.boot(list.toString());

        CommandDestination destination = TypeLibrary.createCommandDestination("2/1/100:PanelElem");
        EposObjectId id = destination.getElementId();
        assertEquals(TypeLibrary.createEposObjectId(2, 1, 100), id);
        assertEquals("2/100", TypeLibrary.createEposObjectId(2, 100).toString());
        assertEquals(id, TypeLibrary.createEposObjectId(id.encodeAsLong()));
        Version version = TypeLibrary.createVersion("3.1.2_b7");
        assertEquals(TypeLibrary.createVersion(3, 1, 2, "b7"), version);
        assertTrue(version.compareTo(TypeLibrary.createVersion("3.2")) < 0);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EncodeOutputStream out = Codec.createEncodeOutputStream(bytes);
        destination.encode(out);
        version.encode(out);
        out.close();
        byte[] data = bytes.toByteArray();
        var in = Codec.createDecodeByteBuffer(data);
        CommandDestination decoded = TypeLibrary.createCommandDestination(in);
        assertEquals("2/1/100:PanelElem", decoded.toString());
        assertEquals(version, TypeLibrary.createVersion(in));

        assertThrows(NumberFormatException.class, () -> TypeLibrary.createEposObjectId("2-100"));
        assertThrows(NumberFormatException.class, () -> TypeLibrary.createCommandDestination("x/1:PanelElem"));
        assertThrows(IllegalArgumentException.class, () -> TypeLibrary.createVersion(1, -1, 0));
        assertThrows(DecodeDataException.class,
            () -> TypeLibrary.createCommandDestination(Codec.createDecodeByteBuffer(Arrays.copyOf(data, 3))));
    }
}
