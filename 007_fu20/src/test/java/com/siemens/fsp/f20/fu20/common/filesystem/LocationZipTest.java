package com.siemens.fsp.f20.fu20.common.filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A directory tree is written into a new ZIP archive (local disk iterator, ZIP writer) and read back.
 */
class LocationZipTest
{
    @TempDir
    Path _dir;

    @Test
    void aDirectoryTreeIsZippedAndReadBack() throws IOException
    {
        final Path tree = Files.createDirectories(_dir.resolve("tree/panels"));
        Files.writeString(_dir.resolve("tree/site.xml"), "<site/>");
        Files.writeString(tree.resolve("p1.xml"), "<panel/>");

        final Path zip = _dir.resolve("out.zip");
        final Location archive = new Location(new URL("jar:" + zip.toUri() + "!/"));
        archive.copyFrom(new Location(_dir.resolve("tree").toUri().toURL()));

        final Location back = new Location(_dir.resolve("back").toUri().toURL());
        back.copyFrom(new Location(zip.toUri().toURL()));
        assertEquals("<site/>", Files.readString(_dir.resolve("back/site.xml")));
        assertEquals("<panel/>", Files.readString(_dir.resolve("back/panels/p1.xml")));
    }

    @Test
    void anEmptyDirectoryWritesNoArchiveAndAMissingArchiveCannotBeRead() throws IOException
    {
        final Path zip = _dir.resolve("empty.zip");
        new Location(new URL("jar:" + zip.toUri() + "!/")).copyFrom(new Location(_dir.resolve("e").toUri().toURL()));
        assertFalse(Files.exists(zip));

        final Location missing = new Location(new URL("jar:" + zip.toUri() + "!/"));
        final Location target = new Location(_dir.resolve("t").toUri().toURL());
        assertThrows(RuntimeException.class, () -> target.copyFrom(missing));
    }
}
