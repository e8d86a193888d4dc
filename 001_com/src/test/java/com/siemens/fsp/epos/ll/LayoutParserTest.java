/*
 * Boots logging and the layout parser library, then parses layouts written inline as XML strings.
 * The global element from COMMON goes into every dialog parse, so the dialog's own globals can
 * compute from ScreenWidth and take its defaults. The tests read the XmlElement tree and check
 * computed values, references, negative values and the declared encoding. They also check that
 * broken, null or unresolvable input throws.
 */
package com.siemens.fsp.epos.ll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.epos.ll.layoutparser.LayoutObjectBuilder;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParser;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The layout library, booted as a quicklet, resolves the globals of a panel dialog layout the test writes. */
class LayoutParserTest
{
    /**
     * ScreenWidth 200 is the base of the dialog's Half, and the DefaultValue Visible=true reaches
     * elements that set no Visible.
     */
    private static final String COMMON = "<Layout><Global Id=\"Global\">"
        + "<Attribute name=\"ScreenWidth\" value=\"200\"/><DefaultValue name=\"Visible\" value=\"true\"/>"
        + "</Global></Layout>";

    /**
     * Half = 200 / 2 + 4 = 104 becomes the dialog width; Title is placed by Right and Width, and
     * Copy refers to Title but sets its own Visible.
     */
    private static final String DIALOG = "<Layout><Global Id=\"Global\">"
        + "<Attribute name=\"Half\" calcValue=\"ScreenWidth/2+4\"/></Global>"
        + "<Dialog Id=\"Main\" Width=\"Half\"><Label Id=\"Title\" Right=\"10\" Width=\"30\"/>"
        + "<Label Id=\"Copy\" RefId=\"Title\" Visible=\"false\"/></Dialog></Layout>";

    private static LayoutParser parser;

    private static InputStream in(String text)
    {
        // getBytes uses the platform charset; the encoding test builds its bytes itself instead.
        return new ByteArrayInputStream(text.getBytes());
    }

    private static String att(Object element, String name)
    {
        return ((XmlElement) element).getAttributes().getAttributeValue(name);
    }

    @Test
    void dialogLayoutTakesGlobalsDefaultsReferencesAndRightAlignment() throws Exception
    {
        XmlElement common = parser.parseGlobalLayout(in(COMMON)).getLayoutGlobalElement();
        LayoutObjectBuilder builder = parser.parseDialogLayout(in(DIALOG), common);

        // Index 1 because the layout's own Global comes first; the layouts without a Global take
        // index 0.
        XmlElement dialog = (XmlElement) builder.getElements().get(1);
        assertEquals("Dialog", dialog.getTagName());
        // calcValue of the dialog's global refers to the common global: 200 / 2 + 4
        assertEquals("104", att(dialog, "Width"));
        Object title = dialog.getChildren().get(0);
        Object copy = dialog.getChildren().get(1);
        // Right is turned into Left within the parent's width: 104 - 10 - 30
        assertEquals("64", att(title, "Left"));
        assertEquals("true", att(title, "Visible"));
        // the reference takes the attributes of Title, its own ones win
        assertEquals("30", att(copy, "Width"));
        assertEquals("64", att(copy, "Left"));
        assertEquals("false", att(copy, "Visible"));

        // A truncated document, a null stream and a calcValue naming an unknown attribute each
        // raise LayoutParseException.
        assertThrows(LayoutParseException.class, () -> parser.parseDialogLayout(in("<Layout><Dialog"), common));
        assertThrows(LayoutParseException.class, () -> parser.parseDialogLayout(null, common));
        assertThrows(LayoutParseException.class, () -> parser.parseDialogLayout(
            in(DIALOG.replace("ScreenWidth/2", "Unknown/2")), common));
    }

    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path list = dir.resolve("start.ini");
        Files.write(list, ("com.siemens.fsp.quickstep.logging_impl.LoggingImpl\n"
            + "com.siemens.fsp.epos.ll_impl.LayoutParserLibraryImpl\n").getBytes());
        QuickSTEP.boot(list.toString());
        // The parser is created only after boot, since boot starts the library that provides it.
        parser = LayoutParserLibrary.createLayoutParser();
    }

    @Test
    void negativeValuesCalculateAndDisplace() throws Exception
    {
        XmlElement common = parser.parseGlobalLayout(in(COMMON)).getLayoutGlobalElement();
        // Neg is -10, and Calc computes the dialog height from it; the label's displacements are
        // negative.
        XmlElement dialog = (XmlElement) parser.parseDialogLayout(in("<Layout><Global Id=\"Global\">"
            + "<Attribute name=\"Neg\" value=\"-10\"/><Attribute name=\"Calc\" calcValue=\"2*Neg+50\"/></Global>"
            + "<Dialog Id=\"Main\" Width=\"100\" Height=\"Calc\"><Label Id=\"A\" Top=\"0\" DisplacementTop=\"-1\""
            + " Left=\"10\" DisplacementLeft=\"-1\" DisplacementLeftMultiply=\"3\"/></Dialog></Layout>"), common)
            .getElements().get(1);
        // the minus after '*' negates only the referenced value: 2 * -10 + 50
        assertEquals("30", att(dialog, "Height"));
        Object label = dialog.getChildren().get(0);
        // 0 + -1, and 10 + -1 * 3
        assertEquals("-1", att(label, "Top"));
        assertEquals("7", att(label, "Left"));
    }

    @Test
    void layoutIsReadInTheEncodingItDeclares() throws Exception
    {
        XmlElement common = parser.parseGlobalLayout(in(COMMON)).getLayoutGlobalElement();
        // The bytes are ISO-8859-1, where ü is a single byte, so the Text matches only if the
        // parser follows the XML declaration.
        XmlElement dialog = (XmlElement) parser.parseDialogLayout(new ByteArrayInputStream(
            ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><Layout><Dialog Id=\"Main\" Width=\"100\">"
                + "<Label Id=\"A\" Text=\"Gr\u00fcn\"/></Dialog></Layout>").getBytes(StandardCharsets.ISO_8859_1)), common)
            .getElements().get(0);
        assertEquals("Gr\u00fcn", att(dialog.getChildren().get(0), "Text"));
    }
}
