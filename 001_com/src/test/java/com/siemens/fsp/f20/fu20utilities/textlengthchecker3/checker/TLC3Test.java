package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;
import com.siemens.fsp.f20.fu20.tlc3.exceptions.TLCException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Pane "lcd": table font Prop 10 (A=5, W=9, 1 pixel between), 20 pixels; pane "printer": 5 characters; type "label": both. */
class TLC3Test
{
    @TempDir
    Path _dir;

    private String _config, _fontInfo, _fonts;

    @BeforeEach
    void writeSettings() throws Exception
    {
        // Tags are the private-use characters U+E000 and U+E001; a placeholder without a width
        // counts as two W.
        _config = write("TLCData.xml", "<TLCData><TaggingInfo><StartTag>E000</StartTag><EndTag>E001</EndTag></TaggingInfo>"
            + "<VariableInfo><DefaultVarWidth>2</DefaultVarWidth><VarCharacterSubst>W</VarCharacterSubst></VariableInfo>"
            + "<FontViewPane name=\"lcd\"><UsedFontName>Prop</UsedFontName><UsedFontSize>10</UsedFontSize><WidthPixels>20</WidthPixels>"
            + "</FontViewPane><CharacterBasedViewPane name=\"printer\"><WidthCharacters>5</WidthCharacters></CharacterBasedViewPane>"
            + "<TextType typeName=\"label\"><Displayed>lcd</Displayed><Displayed>printer</Displayed></TextType></TLCData>");
        _fontInfo = write("TLCFontInfo.xml", "<TLCFontInfo><TableDefinedType name=\"Prop\"><FontSize size=\"10\"><PixelBetweenCharacter>1"
            + "</PixelBetweenCharacter><TableFilename>prop10.xml</TableFilename></FontSize></TableDefinedType></TLCFontInfo>");
        _fonts = Files.createDirectory(_dir.resolve("fonts")).toString();
        // A is given by the character, W by its decimal code point 87; Z is absent, so it raises
        // the missing-character error.
        write("fonts/prop10.xml", "<TLCPropFontTable><PixelWidthPerCharacter character=\"A\">5</PixelWidthPerCharacter>"
            + "<PixelWidthPerCharacter unicode-value=\"87\">9</PixelWidthPerCharacter></TLCPropFontTable>");
    }

    private String write(final String name, final String xml) throws Exception
    {
        return Files.writeString(_dir.resolve(name), xml).toString();
    }

    /** Runs in the temporary folder, where debug mode writes its log. */
    private int run(final String... args) throws Exception
    {
        // A separate JVM runs TLC3, so its exit code can be checked; the -c, -i and -f settings
        // come before each run's own arguments.
        final List<String> command = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), TLC3.class.getName(), "-c", _config, "-i", _fontInfo, "-f", _fonts));
        command.addAll(List.of(args));
        final Process process = new ProcessBuilder(command).directory(_dir.toFile()).redirectErrorStream(true).start();
        // Output is drained before waitFor, so the child cannot block on a full pipe.
        process.getInputStream().readAllBytes();
        return process.waitFor();
    }

    private String tu(final String name, final String segments) throws Exception
    {
        // The x-surface-element prop makes "label" the text type of the unit.
        return write(name, "<tu tuid=\"t1\"><prop type=\"x-surface-element\">label</prop>" + segments + "</tu>");
    }

    @Test
    void editorModeTagsTheOverflowingPartOfEachLanguage() throws Exception
    {
        // The German text holds seven A once its old tags are removed; only three fit lcd (3 x 5 +
        // 2 = 17 pixels).
        final String tu = tu("text.xml", "<tuv xml:lang=\"en\"><seg>AAA</seg></tuv><tuv xml:lang=\"de\"><seg>AAA\uE000AA\uE001AA</seg></tuv>");
        assertEquals(0, run(tu));
        final String saved = Files.readString(Path.of(tu));
        assertTrue(saved.contains("<seg>AAA</seg>"), saved);
        // old tags go, then the tail from the first overflowing character is enclosed
        assertTrue(saved.contains("<seg>AAA\uE000AAAA\uE001</seg>"), saved);
        // Z is not in the font table: exit code 5. A missing input file gives 1.
        assertEquals(5, run(tu("unknown.xml", "<tuv xml:lang=\"en\"><seg>AZ</seg></tuv>")));
        assertEquals(1, run(_dir.resolve("none.xml").toString()));
    }

    @Test
    void argumentsAroundTheInputFile() throws Exception
    {
        final String tu = tu("args.xml", "<tuv xml:lang=\"en\"><seg>AAA</seg></tuv>");
        // the debug flag takes no value, so the file after it is still the input file
        assertEquals(0, run("-d", tu));
        // a mode in the wrong case after the file is an argument error, not an editor run
        assertEquals(1, run(tu, "-m", "Log"));
    }

    @Test
    void checkerGivesTheFirstPositionThatDoesNotFit() throws Exception
    {
        final TLC tlc = TLC.createTLC(_config, _fontInfo, _fonts, true);
        // -1 means the text fits; a null text fits too.
        assertEquals(-1, tlc.check("label", "AAA"));
        assertEquals(-1, tlc.check("label", null));
        // lcd: 4 x 5 + 3 = 23 pixels > 20; printer overflows only at the sixth character
        assertEquals(3, tlc.check("label", "AAAAAA"));
        // a second line counts from the start of the text, "$(BR)" included
        assertEquals(10, tlc.check("label", "AA$(BR)AAAA"));
        // "$(N:1)" is measured as one W, the position is given in the source text
        assertEquals(7, tlc.check("label", "$(N:1)AAA"));
        // inside a placeholder (default width 2) it is the placeholder's start
        assertEquals(2, tlc.check("label", "AA$(N)"));
        final TLCException missing = assertThrows(TLCException.class, () -> tlc.check("label", "AZ"));
        assertTrue(missing.getMessage().contains("3: Character not found in the table defined font90"));
        // An unknown text type is an error, not a fit.
        assertThrows(TLCException.class, () -> tlc.check("title", "A"));
        // Counting characters only, Z needs no font table; index 5 is the sixth character, the
        // first beyond five.
        assertEquals(5, TLC.createTLC(_config, _fontInfo, _fonts, false).check("printer", "AZAZAZ"));
        // a font folder without the table, settings that are no TLC data
        assertThrows(TLCException.class, () -> TLC.createTLC(_config, _fontInfo, _dir.resolve("x").toString(), true).check("label", "A"));
        assertThrows(TLCException.class, () -> TLC.createTLC(_fontInfo, _fontInfo, _fonts, true));
    }
}
