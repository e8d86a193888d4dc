/*
 * Builds ZIP files in a temporary directory and drives Location over them. The tests open an
 * archive by its file URL, copy its entries into a new directory and on into another, and copy a
 * directory whose path has a blank. They also check that an entry leading outside the target is
 * refused and that a plain file is rejected.
 */
package com.siemens.fsp.f20.fu20.common.filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An item kept as a ZIP archive is read entry by entry and copied into a directory, and a directory
 * into another one; entries may not lead out of the target.
 */
class LocationTest
{
    @TempDir
    Path _dir;

    /**
     * Entries come as name and content pairs, so the count must be even; each content is written
     * as UTF-8.
     */
    private Path zip(final String name, final String... entries) throws IOException
    {
        final Path zip = _dir.resolve(name);
        // Try-with-resources closes the ZIP stream before the file, so the central directory is
        // written before any test opens the archive.
        try (OutputStream file = Files.newOutputStream(zip); ZipOutputStream out = new ZipOutputStream(file))
        {
            for (int i = 0; i < entries.length; i += 2)
            {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    void anArchiveIsCopiedEntryByEntryIntoANewDirectoryAndOnIntoAnother() throws IOException
    {
        final Path zip = zip("site.zip", "site.xml", "<site/>", "panels/p1.xml", "<panel/>");
        final Location archive = new Location(zip.toUri().toURL());
        // The archive's file URL becomes a jar URL, while getRootFile still gives the ZIP file
        // itself.
        assertEquals("jar", archive.getLocation().getProtocol());
        assertFalse(archive.isNewlyCreated());
        assertEquals(zip.toFile(), archive.getRootFile());

        final Location extract = new Location(_dir.resolve("extract").toUri().toURL());
        // The extract directory does not exist yet, so this Location reports itself as newly
        // created.
        assertTrue(extract.isNewlyCreated());
        extract.copyFrom(archive);
        assertEquals("<panel/>", Files.readString(_dir.resolve("extract/panels/p1.xml")));

        final Location copy = new Location(_dir.resolve("copy").toUri().toURL());
        copy.copyFrom(extract);
        assertEquals("<site/>", Files.readString(_dir.resolve("copy/site.xml")));
        // Deleting removes the whole extracted tree, including site.xml and the panels folder.
        assertTrue(extract.delete());
        assertFalse(Files.exists(_dir.resolve("extract")));
    }

    @Test
    void aDirectoryWithABlankInItsPathIsCopiedIntoAnother() throws IOException
    {
        Files.createDirectories(_dir.resolve("my site/panels"));
        Files.writeString(_dir.resolve("my site/panels/p1.xml"), "<panel/>");

        new Location(_dir.resolve("my copy").toUri().toURL()).copyFrom(new Location(_dir.resolve("my site").toUri().toURL()));
        assertEquals("<panel/>", Files.readString(_dir.resolve("my copy/panels/p1.xml")));
    }

    @Test
    void anEntryLeadingOutOfTheTargetIsNotWritten() throws IOException
    {
        // The entry name ../outside.txt resolves one level above target, into _dir itself, which
        // is where the test checks that nothing was written.
        final Location archive = new Location(zip("evil.zip", "../outside.txt", "x").toUri().toURL());
        final Location target = new Location(_dir.resolve("target").toUri().toURL());

        assertThrows(IOException.class, () -> target.copyFrom(archive));
        assertFalse(Files.exists(_dir.resolve("outside.txt")));
    }

    @Test
    void aFileThatIsNoArchiveIsNoItem() throws IOException
    {
        final Path text = Files.writeString(_dir.resolve("notes.txt"), "plain");

        // A file that is not a ZIP fails already in the constructor.
        assertThrows(IOException.class, () -> new Location(text.toUri().toURL()));
    }
}
