/*
 * Checks XSLTransformer with stylesheets written into the JUnit temp directory. With the
 * preprocessor enabled, $(prefix:variable) placeholders are replaced before the transformation. A
 * placeholder whose prefix has a contributed resolver takes that resolver's text, and an unknown
 * prefix is marked with "!". transform builds a text-output stylesheet around a template and runs
 * it on a fixed input document. The other tests check that a malformed stylesheet fails and that
 * output follows the encoding the stylesheet declares.
 */
package com.siemens.fsp.turia.common.utils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XSLTransformerTest
{
    /** Resolver of prefix "greet", contributed to the XSLT variable resolver point. */
    public static class GreetingResolver extends XSLTVariableResolver
    {
        @Override
        public String resolve(final String prefix, final String... variable)
        {
            // Its result contains a bare &, which is not allowed as-is in XML, yet the expected
            // output shows it literally.
            return "Hello " + String.join("/", variable) + " & co";
        }
    }

    /**
     * With a per-test lifecycle, JUnit gives each test its own directory, so the sheet files do
     * not collide.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void contribute()
    {
        // Contributed once for the class; TestExtensionRegistry already declares the
        // xsltVariableResolver point on its first contribution.
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.resolvers", "<extension point=\"com.siemens.fsp.turia.common.xsltVariableResolver\"><resolver prefix=\"greet\" class=\""
                + GreetingResolver.class.getName() + "\"/></extension>");
    }

    private String transform(final String template) throws Exception
    {
        final File stylesheet = dir.resolve("sheet.xsl").toFile();
        Files.write(stylesheet.toPath(), ("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"text\"/>"
                + "<xsl:template match=\"/\">" + template + "</xsl:template></xsl:stylesheet>").getBytes(StandardCharsets.UTF_8));
        final XSLTransformer transformer = new XSLTransformer(stylesheet);
        // Turns on the placeholder replacement that the first test checks; the encoding test does
        // not set this.
        transformer.setXsltPreprocessorEnabled(true);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        transformer.transform(new ByteArrayInputStream("<in v=\"42\"/>".getBytes(StandardCharsets.UTF_8)), out, false, null);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void variablesAreResolvedBeforeTheTransformation() throws Exception
    {
        // $(greet:world) goes to GreetingResolver with the variable "world", and /in/@v adds 42.
        // $(nope:x) has no resolver for its prefix and comes out as "! nope:x !".
        assertEquals("Hello world & co|42|! nope:x !", transform("$(greet:world)|<xsl:value-of select=\"/in/@v\"/>|$(nope:x)"));
    }

    @Test
    void brokenStylesheetFails()
    {
        // The unclosed xsl:value-of makes the sheet malformed XML, and the failure must surface as
        // XSLTransformerException.
        assertThrows(XSLTransformerException.class, () -> transform("<xsl:value-of select=\"/in/@v\">"));
    }

    @Test
    void outputIsWrittenInTheEncodingTheStylesheetDeclares() throws Exception
    {
        final File stylesheet = dir.resolve("latin.xsl").toFile();
        Files.write(stylesheet.toPath(), ("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"text\""
                + " encoding=\"ISO-8859-1\"/><xsl:template match=\"/\"><xsl:value-of select=\"/in/@v\"/></xsl:template></xsl:stylesheet>").getBytes(StandardCharsets.UTF_8));
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        new XSLTransformer(stylesheet).transform(new ByteArrayInputStream("<in v=\"Z\u00fcrich\"/>".getBytes(StandardCharsets.UTF_8)), out, false, null);
        // ü is one byte in ISO-8859-1 but two in UTF-8, so decoding the output as ISO-8859-1 gives
        // Zürich only if the declared encoding was used.
        assertEquals("Z\u00fcrich", out.toString(StandardCharsets.ISO_8859_1));
    }
}
