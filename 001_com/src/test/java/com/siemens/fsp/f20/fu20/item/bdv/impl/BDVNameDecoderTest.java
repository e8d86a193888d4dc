package com.siemens.fsp.f20.fu20.item.bdv.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** BDV names follow the naming convention; the extension may be written in any case. */
class BDVNameDecoderTest
{
    @Test
    void aNameWithALowerCaseExtensionIsValid()
    {
        // The lower-case ".bdv" extension must be accepted.
        assertTrue(BDVNameDecoder.checkDirectoryName("F-FXS2004-DE_de_1-1.2.3_05.bdv"));
    }
}
