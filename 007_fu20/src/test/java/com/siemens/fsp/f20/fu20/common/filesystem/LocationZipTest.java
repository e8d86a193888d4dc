package com.siemens.fsp.f20.fu20.common.filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A directory tree is written into a new ZIP archive (local disk iterator, ZIP writer) and read back;
 * an empty directory writes no archive and a missing archive cannot be read.
 */
class LocationZipTest
{
    @TempDir
    Path _dir;

    @Test
    void aDirectoryTreeIsZippedAndReadBack() throws IOException
    {
        Files.createDirectories(_dir.resolve("tree/panels"));
        Files.writeString(_dir.resolve("tree/site.xml"), "<site/>");
        Files.writeString(_dir.resolve("tree/panels/p1.xml"), "<panel/>");
        final Path zip = _dir.resolve("out.zip");
        new Location(new URL("jar:" + zip.toUri() + "!/")).copyFrom(new Location(_dir.resolve("tree").toUri().toURL()));

        new Location(_dir.resolve("back").toUri().toURL()).copyFrom(new Location(zip.toUri().toURL()));
        assertEquals("<site/>", Files.readString(_dir.resolve("back/site.xml")));
        assertEquals("<panel/>", Files.readString(_dir.resolve("back/panels/p1.xml")));

        final Path empty = _dir.resolve("empty.zip");
        new Location(new URL("jar:" + empty.toUri() + "!/")).copyFrom(new Location(_dir.resolve("e").toUri().toURL()));
        assertFalse(Files.exists(empty));
        // a missing archive cannot be read
        final Location target = new Location(_dir.resolve("t").toUri().toURL());
        final Location missing = new Location(new URL("jar:" + empty.toUri() + "!/"));
        assertThrows(UncheckedIOException.class, () -> target.copyFrom(missing));
    }
}
