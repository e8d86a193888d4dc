package com.siemens.fsp.f20.fu20.core.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FileEditorTest
{
    /** An extension given as a filter pattern keeps a single dot. */
    @Test
    void aPatternExtensionGetsOneLeadingDot()
    {
        // Only the asterisk of the pattern is removed, so "*.txt" becomes ".txt" and the existing
        // dot is not doubled.
        assertEquals(".txt", FileEditor.processDefaultExtension("*.txt"));
    }
}
