/*
 * Checks that proposal nodes hung under a root node come back from the proposals content provider,
 * are put in order by the proposals comparator and are labelled with their stored text by column.
 * It also checks that the application template file provider keeps only File entries and that the
 * file label provider names each one without its extension.
 */
package com.siemens.fsp.f20.fu20.ui.adapters.quicktext;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters.FileContentProvider;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters.FileLabelProvider;
import com.siemens.fsp.f20.fu20.ui.dialogs.EditProposalsDialog;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProposalsTableTest
{
    /**
     * Builds a child proposal that holds the given text under the dialog's proposal key, and links
     * it both ways: the root becomes its parent and it is added to the root's children.
     */
    private static ProposalNode proposal(final ProposalNode root, final String text)
    {
        final ProposalNode node = new ProposalNode();
        node.store(EditProposalsDialog.PROPOSAL_KEY, text);
        node.setParent(root);
        root.addChild(node);
        return node;
    }

    @Test
    void proposalsAreListedSortedWithTheirTextInEveryProposalColumn()
    {
        final ProposalNode root = new ProposalNode();
        final ProposalNode stairs = proposal(root, "Stairs");
        final ProposalNode entrance = proposal(root, "Entrance");

        // getElements returns an array, so it is copied into a list that can be sorted and
        // compared with a list in assertEquals.
        final List<Object> rows = new ArrayList<Object>(Arrays.asList(new ProposalsContentProvider().getElements(root)));
        // compare is called with a null viewer, so the order may depend only on the two elements.
        rows.sort((first, second) -> new ProposalsViewerComparator().compare(null, first, second));
        // Entrance comes first although it was added after Stairs.
        assertEquals(Arrays.asList(entrance, stairs), rows);

        final ProposalsLabelProvider labels = new ProposalsLabelProvider(2);
        // Column 1 gives the stored text, while column 2 gives an empty string, not null.
        assertEquals("Entrance", labels.getColumnText(entrance, 1));
        assertEquals("", labels.getColumnText(entrance, 2));
        // An input that is not a proposal node yields an empty array rather than an exception.
        assertEquals(0, new ProposalsContentProvider().getElements("no model").length);
    }

    @Test
    void applicationTemplateFilesAreListedByNameWithoutExtension()
    {
        // The plain string in the list is dropped, and Alarm is listed before zones although zones
        // was given first.
        final Object[] files = new FileContentProvider().getElements(
            Arrays.asList(new File("/apt/zones.apt"), new File("/apt/Alarm.apt"), "not a file"));

        assertEquals(2, files.length);
        assertEquals("Alarm", new FileLabelProvider().getText(files[0]));
        assertEquals("zones", new FileLabelProvider().getText(files[1]));
    }
}
