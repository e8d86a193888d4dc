/*
 * Tests the Cft converter on files written into a fresh temporary directory. METADATA and CONFIG
 * are a matching pair, and the broken inputs are made from them by string replacement. The tests
 * check that XML converts to a non-empty binary and back, that files not fitting the metadata fail
 * without blocking later ones, that a failing run still ends, and that Util.compareXMLFiles
 * notices an extra element.
 */
package com.siemens.fsp.epos.cft;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Cft converts configuration XML to the panel's binary .cfg and back, booting QuickSTEP with CFTStart.ini. */
class CftRoundTripTest
{
    /**
     * Panel has Name, Number and Mode properties plus an unbounded (upperBound -1) group of Zone
     * elements; Mode allows only OFF and ON.
     */
    private static final String METADATA = "<ConfigMetaData md-version=\"1.0.0\">"
        + "<EnumType typeName=\"Mode\"><Enum index=\"0\" name=\"OFF\"/><Enum index=\"1\" name=\"ON\"/></EnumType>"
        + "<ElementType typeName=\"Panel\" extends=\"BaseElement\">"
        + "<Property name=\"Name\" dataType=\"STRING\"/><Property name=\"Number\" dataType=\"INT\"/>"
        + "<Property name=\"Mode\" dataType=\"Mode\"/>"
        + "<ChildGroup name=\"Zones\" type=\"Zone\" lowerBound=\"0\" upperBound=\"-1\"/></ElementType>"
        + "<ElementType typeName=\"Zone\" extends=\"BaseElement\"><Property name=\"Number\" dataType=\"INT\"/></ElementType>"
        + "</ConfigMetaData>";

    /**
     * One panel with two zones, and also the text the round trip must reproduce.
     */
    private static final String CONFIG = "<ConfigData cd-version=\"3.0.0\" md-version=\"1.0.0\">"
        + "<Element type=\"Panel\"><Property name=\"Name\" value=\"Main hall\"/><Property name=\"Number\" value=\"7\"/>"
        + "<Property name=\"Mode\" value=\"ON\"/><ChildGroup name=\"Zones\">"
        + "<Element type=\"Zone\"><Property name=\"Number\" value=\"1\"/></Element>"
        + "<Element type=\"Zone\"><Property name=\"Number\" value=\"2\"/></Element></ChildGroup></Element>"
        + "</ConfigData>";

    @TempDir
    Path dir;

    /**
     * Parent directories are created first, so names such as "metadata/panel.xml" work in the
     * empty temp directory.
     */
    private Path write(String name, String text) throws Exception
    {
        Path file = dir.resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes("UTF-8"));
        return file;
    }

    @Test
    void xmlToBinaryAndBack() throws Exception
    {
        // Cft is given the metadata directory, not the file.
        Path metadata = write("metadata/panel.xml", METADATA).getParent();
        write("in/site.xml", CONFIG);
        Cft.main(new String[] {dir.resolve("in").toString(), dir.resolve("out").toString(), metadata.toString()});
        // The output keeps the input's base name and takes the .cfg extension.
        Path cfg = dir.resolve("out/site.cfg");
        assertTrue(Files.size(cfg) > 0);

        Path back = dir.resolve("back/site.xml");
        assertTrue(Cft.bin2xml(cfg.toString(), back.toString(), metadata.toString()));
        String xml = new String(Files.readAllBytes(back), "UTF-8");
        // Whitespace between tags and the space before "/>" are dropped, and endsWith lets a
        // leading XML declaration pass.
        assertTrue(xml.replaceAll(">\\s+<", "><").replace(" />", "/>").endsWith(CONFIG), xml);
    }

    @Test
    void aFileThatDoesNotFitTheMetadataFailsAndTheNextOneConverts() throws Exception
    {
        String metadata = write("metadata/panel.xml", METADATA).getParent().toString();
        // BLINKING is no value of Mode, and Door is not a declared element type.
        Path bad = write("bad.xml", CONFIG.replace("\"ON\"", "\"BLINKING\""));
        Path unknown = write("unknown.xml", CONFIG.replace("\"Zone\"", "\"Door\""));
        Path good = write("good.xml", CONFIG);
        assertFalse(Cft.xml2bin(bad.toString(), dir.resolve("bad.cfg").toString(), metadata));
        assertFalse(Cft.xml2bin(unknown.toString(), dir.resolve("unknown.cfg").toString(), metadata));
        // Converting the good file after two failures shows that a failed conversion does not
        // affect the next one.
        assertTrue(Cft.xml2bin(good.toString(), dir.resolve("good.cfg").toString(), metadata));
        // without metadata files nothing converts
        assertFalse(Cft.xml2bin(good.toString(), dir.resolve("none.cfg").toString(), dir.resolve("in").toString()));
        assertFalse(Files.exists(dir.resolve("none.cfg")));
    }

    @Test
    void aPropertyWithoutDataTypeFailsInsteadOfHanging() throws Exception
    {
        // Only Panel's Number is followed by another Property, so only it loses its dataType;
        // Zone's Number stays INT.
        String metadata = write("metadata/panel.xml", METADATA.replace("\"Number\" dataType=\"INT\"/><Property", "\"Number\"/><Property"))
            .getParent().toString();
        Path good = write("good.xml", CONFIG);
        // The 30 second preemptive limit makes a hang fail the test, and the call must return
        // false.
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(30),
            () -> Cft.xml2bin(good.toString(), dir.resolve("good.cfg").toString(), metadata)));
    }

    @Test
    void aShorterFileComparesUnequal() throws Exception
    {
        // Adds a second top-level element, so this file equals itself but not the original.
        Path longer = write("longer.xml", CONFIG.replace("</ConfigData>", "<Element type=\"Zone\"/></ConfigData>"));
        Path shorter = write("shorter.xml", CONFIG);
        assertTrue(Util.compareXMLFiles(longer.toString(), longer.toString()));
        assertFalse(Util.compareXMLFiles(longer.toString(), shorter.toString()));
    }

    @Test
    void theProgramEndsAfterAFailedFile() throws Exception
    {
        write("metadata/panel.xml", METADATA);
        write("in/bad.xml", CONFIG.replace("\"ON\"", "\"BLINKING\""));
        // A separate JVM with the same class path runs Cft.main, so a process that never exits can
        // be seen; its output goes to cft.log.
        Process cft = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), Cft.class.getName(), dir.resolve("in").toString(),
            dir.resolve("out").toString(), dir.resolve("metadata").toString())
            .redirectErrorStream(true).redirectOutput(dir.resolve("cft.log").toFile()).start();
        boolean ended = cft.waitFor(60, TimeUnit.SECONDS);
        // The process is killed in any case, and the log becomes the failure message.
        cft.destroyForcibly();
        assertTrue(ended, Files.readString(dir.resolve("cft.log")));
    }
}
