package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The about dialog's version texts, as core.ui contributes them to the dialog. */
class AboutDialogTest
{
    /** The tool version has no text without a product, so it is left out; the others follow each other. */
    @Test
    void theVersionTextsOfTheContributionsLeaveOutAnEntryWithoutText()
    {
        // A real display is needed because the dialog adds an SWT StyledText to the shell, read
        // back below.
        Shell shell = new Shell(new Display());
        new AboutDialog(shell).addVersionTexts(shell, List.of(new ToolVersionInfoContributor(), new JavaVersionInfoContributor(),
                new OSVersioInfoContributor()));

        String cr = AboutDialog.CR;
        // Each entry is a heading and CR, then its value. Entries are separated by a second CR.
        // The tool version adds nothing at all, not even an empty line.
        assertEquals("Java version: " + cr + System.getProperty("java.vendor") + " / " + System.getProperty("java.version") + cr + cr
                + "Win version: " + cr + System.getProperty("os.name") + " / " + System.getProperty("os.version") + " / "
                + System.getProperty("os.arch"), ((StyledText) shell.getChildren()[0]).getText());
    }
}
