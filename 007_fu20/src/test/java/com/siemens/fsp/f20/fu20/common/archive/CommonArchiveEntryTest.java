/*
 * Builds a directory item holding a folder named panel that contains a file also named panel. It
 * then renames that entry and checks that its path stays inside the folder.
 */
package com.siemens.fsp.f20.fu20.common.archive;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An entry of an item kept as a directory is renamed in place.
 */
class CommonArchiveEntryTest
{
    @TempDir
    Path _dir;

    @Test
    void aRenamedEntryKeepsItsFolderEvenWhenTheFolderHasTheSameName() throws Exception
    {
        Files.createDirectories(_dir.resolve("panel"));
        Files.writeString(_dir.resolve("panel/panel"), "<panel/>");
        final ArchiveEntry entry = CommonArchiveFactory.createArchive(_dir.toFile()).get("panel/panel");

        // The new path must be panel/panel.xml, not panel.xml at the root, even though the folder
        // name equals the old file name.
        entry.renameTo("panel.xml");
        assertEquals(_dir.resolve("panel/panel.xml").toString(), entry.getAbsolutePath());
    }
}
