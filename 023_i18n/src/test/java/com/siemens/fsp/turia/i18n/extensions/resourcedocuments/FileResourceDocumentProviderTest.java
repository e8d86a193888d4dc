/*
 * Checks how file resource document providers find documents from their entry parameters. Setup
 * creates a texts directory holding two empty TMX files. parameters builds a ParameterAccessor
 * with a baseURL set to the temporary directory, a late flag and any number of entry values, and
 * count walks a provider's iterator. An absolute directory entry without a filter yields both
 * files. Relative entries of the form directory|file are found below baseURL, and an updateable
 * provider made with late set to true picks up a second entry given through update.
 */
package com.siemens.fsp.turia.i18n.extensions.resourcedocuments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Resource documents found from the configured "entry" parameters. */
class FileResourceDocumentProviderTest
{
    @TempDir
    static Path dir;

    @BeforeAll
    static void texts() throws Exception
    {
        Files.createDirectories(dir.resolve("texts"));
        Files.writeString(dir.resolve("texts/de.tmx"), "");
        Files.writeString(dir.resolve("texts/en.tmx"), "");
    }

    private static ParameterAccessor parameters(String late, String... entries)
    {
        // The first map holds the single-valued parameters, with baseURL ending in a separator;
        // the second holds the multi-valued entry parameter, one ConfigurationParameter per value.
        return new ParameterAccessor(Map.of("baseURL", new ConfigurationParameter("stringParam", "baseURL", dir + File.separator), "late",
            new ConfigurationParameter("stringParam", "late", late)), Map.of("entry", Arrays.stream(entries)
                .map(entry -> new ConfigurationParameter("stringParam", "entry", entry)).toArray(ConfigurationParameter[]::new)));
    }

    private static int count(FileResourceDocumentProvider provider) throws Exception
    {
        int count = 0;
        // Counts by stepping the iterator; the documents themselves are not read.
        for (Iterator<?> documents = provider.iterator(); documents.hasNext(); documents.next())
        {
            count++;
        }
        return count;
    }

    @Test
    void anEntryWithoutIncludeFilterFindsEveryFileOfItsDirectory() throws Exception
    {
        assertEquals(2, count(new FileResourceDocumentProvider(parameters("false", dir.resolve("texts").toString()))));
    }

    @Test
    void relativeEntriesAreFoundBelowTheBaseURLAtStartAndAfterAnUpdateWithMoreEntries() throws Exception
    {
        // With late false, the single relative entry yields only de.tmx.
        assertEquals(1, count(new UpdateableRelativeFileResourceDocumentProvider(parameters("false", "texts|de.tmx"))));
        UpdateableRelativeFileResourceDocumentProvider updated = new UpdateableRelativeFileResourceDocumentProvider(parameters("true", "texts|de.tmx"));
        updated.update(Map.of(), Map.of("entry", new String[] {"texts|de.tmx", "texts|en.tmx"}));
        assertEquals(2, count(updated));
    }
}
