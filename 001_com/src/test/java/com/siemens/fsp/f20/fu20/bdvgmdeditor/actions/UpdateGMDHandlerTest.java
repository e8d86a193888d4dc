/*
 * Calls the handler's private collectElementsToUpdate through reflection. createRelatedListsMap is
 * overridden to pair a list holding one GMD title with a tool metadata list holding two titles.
 * The result must map the GMD title to the tool metadata title of the same text and report nothing
 * as not found.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The GMD editor's "update GMD": the tool metadata elements a GMD holds are paired with their counterparts in the
 * tool metadata.
 */
class UpdateGMDHandlerTest
{
    @Test
    void aReferencedAssignDialogTitleIsPairedWithTheToolMetadataTitleOfTheSameText() throws Exception
    {
        final TmdAssignDialogTitle gmdTitle = title("Assign detector");
        final TmdAssignDialogTitle tmdTitle = title("Assign detector");
        final UpdateGMDHandler handler = new UpdateGMDHandler()
        {
            @Override
            protected Map<List<? extends TmdElement>, List<? extends TmdElement>> createRelatedListsMap(
                final GmdRoot gmdRoot)
            {
                // The GMD side holds only gmdTitle, and "Other" comes first on the tool side, so a
                // match cannot simply take the first element.
                return Collections.singletonMap(List.of(gmdTitle), List.of(title("Other"), tmdTitle));
            }
        };
        final Method collect = UpdateGMDHandler.class.getDeclaredMethod("collectElementsToUpdate", GmdRoot.class,
            List.class);
        collect.setAccessible(true);
        final List<TmdElement> notFound = new ArrayList<TmdElement>();

        // The null GmdRoot is only passed on to the override, which ignores it.
        final Map<?, ?> elementsToUpdate = (Map<?, ?>) collect.invoke(handler, null, notFound);

        // The two titles share their text but are distinct objects, so the value must be that
        // exact tool metadata instance.
        assertSame(tmdTitle, elementsToUpdate.get(gmdTitle));
        assertEquals(List.of(), notFound);
    }

    private static TmdAssignDialogTitle title(final String text)
    {
        // Titles are built through the factory's singleton instance.
        final TmdAssignDialogTitle title = ToolmetadataFactory.eINSTANCE.createTmdAssignDialogTitle();
        title.setTitle(text);
        return title;
    }
}
