/*
 * Paste handler for the tree metadata view whose action builds a compound command. The compound
 * holds an ID-correcting command for every clipboard element and for each of its descendants,
 * followed by the clipboard paste into the single selected object. After the action runs, the
 * model holder rechecks IDs across the model.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractPasteHandler;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.IdCorrectorCommand;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.ui.action.PasteAction;

/**
 * Handler class for paste action.
 *
 */
public class PasteHandler extends AbstractPasteHandler {

    /**
     * PasteInstance for Tool Metadata Editor.
     *
     */
    private static final class PasteWithNewIdAction extends PasteAction {
        @Override
        public Command createCommand(Collection<?> selection) { // NOPMD Nested if (use of IdCorrectorCommand)
            // Exactly one selected target is required, and any other selection size yields an
            // unexecutable command.
            if (selection.size() == 1) {
                CompoundCommand compound = new CompoundCommand();
                PasteFromClipboardCommand pasteCommand = (PasteFromClipboardCommand) PasteFromClipboardCommand.create(
                        domain, selection.iterator().next(), null);
                // A null clipboard adds no correctors, and each clipboard element is cast to
                // EObject.
                Collection<?> elements = domain.getClipboard();
                if (elements != null) {
                    Iterator<?> iter = elements.iterator();
                    while (iter.hasNext()) {
                        EObject pastedElem = (EObject) iter.next();
                        // Each clipboard root gets an ID corrector with false, and each of its
                        // nested contents gets one with true, so a pasted root with two children
                        // yields three correctors.
                        compound.append(new IdCorrectorCommand(pastedElem, getEditingDomain(), false));
                        for (TreeIterator<?> iterator = pastedElem.eAllContents(); iterator.hasNext(); ) {
                            compound.append(new IdCorrectorCommand((EObject) iterator.next(), getEditingDomain(), true));
                        }
                    }
                }
                // Appended last, so the compound runs every ID correction before the paste.
                compound.append(pasteCommand);
                return compound;
            }

            return UnexecutableCommand.INSTANCE;
        }

        @Override
        public void run() {
            super.run();
            // IDs are rechecked only after the paste has run.
            TMDModelHolder.getInstance().checkIds();
        }
    }

    /**
     * Default constructor.
     */
    public PasteHandler() {
        super(new PasteWithNewIdAction());
    }

    @Override
    protected String getViewId() {
        return "FU20TMDEditorTreeMedatadaViewID";
    }
}
