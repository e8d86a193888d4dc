/*
 * Checks that PropertyReplacer fills $(ab) from an immutable singleton map while also resolving
 * the $(NBSP) placeholder that the map lacks.
 */
package com.siemens.fsp.turia.i18n.extensions.deparamstrategies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Placeholders replaced from the caller's pairs. */
class PropertyReplacerTest
{
    @Test
    void replacesFromReadOnlyPairs()
    {
        assertEquals("x y", new PropertyReplacer().replaceProperties("$(ab)$(NBSP)y", Collections.singletonMap("ab", "x")));
    }
}
