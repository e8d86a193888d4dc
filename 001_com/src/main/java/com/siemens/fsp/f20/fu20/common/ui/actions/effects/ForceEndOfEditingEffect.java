package com.siemens.fsp.f20.fu20.common.ui.actions.effects;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Ends all running edits (details editors and table cell editors) and commits their values, e.g. before a command
 * saves or closes the configuration. Must run on the UI thread.
 */
public class ForceEndOfEditingEffect implements Runnable
{
    @Override
    public void run()
    {
        forceEndOfEditing();
    }

    /**
     * Commits the values of all editors still being edited in the open views.
     */
    public static void forceEndOfEditing()
    {
        // Outside a running workbench there is nothing to end, and asking for the workbench would
        // fail.
        if (!PlatformUI.isWorkbenchRunning())
        {
            return;
        }
        for (final IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows())
        {
            for (final IWorkbenchPage page : window.getPages())
            {
                for (final IViewReference reference : page.getViewReferences())
                {
                    // Views whose part has not been created yet hold no edits, so they are not
                    // restored here.
                    final IWorkbenchPart part = reference.getPart(false);
                    if (part instanceof DetailsEditor)
                    {
                        ((DetailsEditor)part).forceEndOfEditing(true);
                    }
                    // This is a separate check, not an else branch: a part that is both a details
                    // editor and a viewer provider gets both treatments.
                    if (part instanceof ViewerProvider)
                    {
                        final StructuredViewer viewer = ((ViewerProvider)part).getViewer();
                        // A value is only applied while a cell editor is actually active.
                        if (viewer instanceof ColumnViewer && ((ColumnViewer)viewer).isCellEditorActive())
                        {
                            ((ColumnViewer)viewer).applyEditorValue();
                        }
                    }
                }
            }
        }
    }
}
