/*
 * Checks that TMXValidator.isValid returns true both for a well-formed TMX file and for a path
 * where no file exists.
 */
package com.siemens.fsp.f20.fu20.bdvedit.validator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TMXValidatorTest
{
    @TempDir
    File dir;

    @Test
    void everyTmxFileIsAcceptedAsItPerformsNoCheck() throws Exception
    {
        File tmx = new File(dir, "de_DE.tmx");
        // A minimal TMX document with an empty body, written as UTF-8.
        Files.write(tmx.toPath(), Collections.singletonList("<tmx version=\"1.4\"><body/></tmx>"), StandardCharsets.UTF_8);
        TMXValidator validator = new TMXValidator();
        assertTrue(validator.isValid(tmx));
        // No file is created at this path, yet it is accepted as well.
        assertTrue(validator.isValid(new File(dir, "missing.tmx")));
    }
}
