package com.siemens.fsp.f20.fu20.assign.ui.actions.testers;

import com.siemens.fsp.f20.fu20.assign.ui.utils.FilterUtility;
import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This Tester checks if an assign/unassign for the selected elements is allowed.
 *
 */
@SuppressWarnings("PMD.LongVariable")
public class AssignSelectionTester extends BaseConsolidatedTester {

    /**
     * Property: Unassign the selection.
     */
    public static final String UNASSIGN_SELECTION = "unassignSelection"; //$NON-NLS-1$

    /**
     * Property: Assign the selection.
     */
    public static final String ASSIGN_SELECTION = "assignSelection"; //$NON-NLS-1$

    /**
     * Constant: First element.
     */
    public static final int FIRST_ELEMENT = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean doTest(final Object receiver, final String property, final Object[] args,
            final Object expectedValue) {

        boolean passed = false;

        final ModelHolder modelHolder = ModelHolder.getInstance();

        // check basic state
        if (receiver instanceof IStructuredSelection && modelHolder.getBaseItem() != null
                && !PresentationFilteringUtils.isMaxLoadCountExceeded((IStructuredSelection) receiver)) {

            // Only elements that are not marked as non-writable config elements are collected; the
            // assign and unassign checks see this filtered list, not the raw selection.
            final List<Object> selection = new ArrayList<Object>();
            final Iterator<?> selectionIt = ((IStructuredSelection) receiver).iterator();

            while (selectionIt.hasNext()) {
                final Object singleElement = selectionIt.next();
                if (!PresentationFilteringUtils.isNotWritableConfigElement(singleElement)) {
                    selection.add(singleElement);
                }
            }

            // A selection made up only of non-writable elements is rejected before either property
            // check runs.
            if (selection.isEmpty()) {
                passed = false;
                return passed;
            }

            // Properties other than the two selection names fall through and leave the result
            // false.
            if (UNASSIGN_SELECTION.equals(property)) {
                passed = isUnAssignAllowed(selection);

            } else if (ASSIGN_SELECTION.equals(property)) {
                passed = isAssignAllowed(selection);
            }

        }

        return passed;
    }

    /**
     * Check whether unassign is allowed by asking the core constraints of the base item.
     * 
     * @param selection
     *            the Elements(List)
     * @return true if unassign is allowed, false otherwise
     */
    private boolean isUnAssignAllowed(final List<?> selection) {

        // With an empty list the loop never runs and the result stays false; the caller already
        // returns early on an empty selection.
        boolean passed = false;

        // Every element must pass. The loop stops at the first element that fails, and a
        // non-ConfigElement keeps the previous result, so one as the first element ends the loop
        // with false.
        for (final Object element : selection) {
            if (element instanceof ConfigElement) {
                // check constraints
                final ModelHolder modelHolder = ModelHolder.getInstance();
                // Automatic references can never be unassigned; otherwise the base item's core
                // constraints decide. The base item is non-null here because doTest checks it
                // first.
                passed = !PresentationFilteringUtils.isAutomaticReference(((ConfigElement) element)
                        .getElementType())
                        && modelHolder.getBaseItem().getConstraints().getCoreConstraints()
                                .isUnassignAllowed((ConfigElement) element);
            }
            if (!passed) {
                break;
            }
        }

        return passed;
    }

    /**
     * Check whether assign is allowed.
     * 
     * @param selection
     *            the Elements(List)
     * @return true if assign is allowed, false otherwise
     */
    private boolean isAssignAllowed(final List<?> selection) {

        boolean passed = false;

        // A single element is resolved to its real ConfigElement and passes only if it resolves
        // and has no full references.
        if (selection.size() == 1) {
            final ConfigElement element = PresentationUtils.getRealElement(selection.get(FIRST_ELEMENT));

            // A null real element fails; the reference check is only reached for a resolved
            // element.
            passed = element != null && !FilterUtility.hasFullReferences(element, false);

        } else {
            // multiple elements are allowed to be assigned within one assign action
            passed = true;

            // With several elements, any UIElement in the list rejects the whole selection; no
            // reference check is done on this path.
            for (final Object element : selection) {
                if (element instanceof UIElement) {
                    passed = false;
                    break;
                }
            }
        }

        return passed;
    }

}
