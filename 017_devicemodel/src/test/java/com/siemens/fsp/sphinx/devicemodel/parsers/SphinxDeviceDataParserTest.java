/*
 * Reads device-description XML through SphinxDeviceDataParser and checks the result: model lookup
 * by hash, the id property, typed conversion of device strings, rpc meta info, and the risky flag
 * and parameters of commands. The parse helper writes the text to a temporary file and parses a
 * stream of it. One test checks that a State built with a parent can be found again from its
 * string form.
 */
package com.siemens.fsp.sphinx.devicemodel.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.sphinx.devicemodel.base.SphinxCommand;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SphinxDeviceDataParserTest
{
    /**
     * The hash attribute carries two comma-separated values, and the test finds the model by the
     * second one. Only login is marked risky, so logout shows the default.
     */
    private static final String DSV = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"a1b2, c3d4\">"
            + "<Property name=\"deviceId\" type=\"uint32\" id=\"true\"/><Property name=\"mac.address\" type=\"uint32\">"
            + "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"RETRIEVE\" rpcName=\"info.r\" args=\"1\" codec=\"numberToHex\"/></MetaInfoExtension></Property>"
            + "<Command name=\"login\" risky=\"true\"><CommandParam name=\"password\" type=\"string\"/><CommandReturn type=\"int8\"/></Command>"
            + "<Command name=\"logout\"><CommandReturn type=\"int8\"/></Command></DeviceModel></DeviceData>";

    @TempDir
    Path dir;

    /**
     * Every call replaces the content of the same gateway.dsv in the temporary directory;
     * try-with-resources closes the stream whether parsing returns or throws.
     */
    private DeviceData parse(final String dsv) throws IOException
    {
        final Path file = dir.resolve("gateway.dsv");
        Files.write(file, dsv.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = Files.newInputStream(file))
        {
            return new SphinxDeviceDataParser().parse(in);
        }
    }

    @Test
    void modelsPropertiesAndSphinxCommandsAreRead() throws IOException
    {
        final DeviceModel model = parse(DSV).getDeviceModelByHash("c3d4");
        assertEquals("GATEWAY", model.getDeviceCategory());
        final Property address = model.getProperty("mac.address");
        // id="true" on deviceId makes it the model's id property, and assertSame shows both
        // lookups give one instance.
        assertSame(model.getProperty("deviceId"), model.getIdProperty());
        // A uint32 property turns the device string "4711" into the Long 4711.
        assertEquals(4711L, address.getType().convertFromDevice("4711"));
        assertEquals("info.r", address.getMetaInfoExtension("rpc").getMetaInfoElement("RETRIEVE").getValue("rpcName"));

        final SphinxCommand login = (SphinxCommand) model.getCommand("login");
        assertTrue(login.isRisky());
        assertFalse(((SphinxCommand) model.getCommand("logout")).isRisky());
        assertEquals("password", login.getAllCommandParameters().get(0).getName());
        // A BaseType made straight from "uint8[]" turns "[1,2]" into a list of Longs, one per
        // element.
        assertEquals(List.of(1L, 2L), new com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType("uint8[]").convertFromDevice("[1,2]"));
        assertEquals(0L, login.getCommandReturn().getType().convertFromDevice("0"));
    }

    @Test
    void commandOutsideAModelIsRejected()
    {
        // A Command directly under DeviceData, with no DeviceModel around it, makes parsing fail
        // with IOException.
        assertThrows(IOException.class, () -> parse("<DeviceData><Command name=\"login\"/></DeviceData>"));
    }

    @Test
    void statesAreFoundAgainByTheirPath()
    {
        final State network = new State("NETWORK", State.OPERATIONAL);
        final State networkB = new State("B", network);
        // Building a state from its own string form gives back the same instance, so states are
        // found again by their path.
        assertSame(networkB, State.createState(networkB.toString()));
        assertTrue(State.hasParents(networkB, State.DISPOSED, network));
        assertFalse(networkB.isParentOf(network));
    }
}
