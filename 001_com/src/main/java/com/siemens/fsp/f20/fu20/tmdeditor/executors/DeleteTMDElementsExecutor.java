/*
 * Deletes a batch of tree nodes from the tool metadata model as one compound command, executed on
 * the shared editing domain's command stack. A node whose problemType is ENTRY_EXCLUDE drops one
 * string from its create-and-assign mapping's excluded destination child element types through a
 * SetCommand. Any other node, or an exclude node whose entry cannot be found, removes the whole
 * element through a RemoveCommand wrapped in a RemoveReferencesCommand. Nothing is done when the
 * model holder has no model.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.executors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.RemoveReferencesCommand;
import com.siemens.fsp.f20.fu20.tmdeditor.model.ItemProblem;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DeleteTMDElementsExecutor extends AuthorizedExecutor {

    /**
     * The ID of the guard for this executor.
     */
	private static final String DELETE_ELEMENTS_GUARD_ID = "DeleteTmdElements";

	private Collection<ExtendedBaseNode> _deleteElements = new LinkedList<ExtendedBaseNode>();

	public DeleteTMDElementsExecutor(Collection<ExtendedBaseNode> deleteElements) {
		// The caller's collection is copied, so later changes to it do not alter the set of nodes
		// that perform() deletes.
		_deleteElements = new LinkedList<ExtendedBaseNode>(deleteElements);
	}

	@Override
	public void perform() throws ExecutorException {
		if (TMDModelHolder.getInstance().getModel() == null)
        {
            return;
        }
		EditingDomain domain = TMDModelHolder.getInstance().getDomain();

		CompoundCommand compound = new CompoundCommand();
		// The commands are only built here and run at the end, so the mapping still returns its
		// old list during the loop. This map keeps the edited list per mapping so later nodes
		// build on it: for [A,B,C] with nodes for A and C, the lists become [B,C] and then [B],
		// and the last SetCommand writes [B]. Without the map the second command would write [A,B]
		// and bring A back.
		Map<TmdCreateAndAssignMapping, List<String>> pendingExcludes = new HashMap<TmdCreateAndAssignMapping, List<String>>();

		for (ExtendedBaseNode elem : _deleteElements) {
			// Handle the mappings exclude node: We have to remove the element
			// "elem.get("entryExclude")" from the list in the elem.
			if (elem.get("problemType").equals(ItemProblem.ProblemType.ENTRY_EXCLUDE)) {
				// We have to remove one entry from the mapping. Special handling
				// done here:
				TmdElement tmdElement = (TmdElement) elem.getObject();
				EStructuralFeature feature = tmdElement.eClass().getEStructuralFeature(
						"excludedDestinationChildElementTypes");
				TmdCreateAndAssignMapping mapping = (TmdCreateAndAssignMapping) tmdElement;
				// Transform the data to a list
				List<String> exclude = new BasicEList<String>(
						pendingExcludes.getOrDefault(mapping, mapping.getExcludedDestinationChildElementTypes()));
				// The match is by string equality, and only the first matching occurrence is
				// removed.
				int index = exclude.indexOf(elem.get("entryExclude").toString());
				if (index != -1) {
					exclude.remove(index);
					pendingExcludes.put(mapping, exclude);
					Command setCommand = SetCommand.create(domain, tmdElement, feature, exclude);
					compound.append(setCommand);
					// This skips the element removal, so the mapping itself stays in the model.
					continue;
				}
				// Entry not found: the element itself is removed below
			}

			// Each element gets its own single-object RemoveCommand.
			Command removeCommand = RemoveCommand.create(domain,
					Collections.singletonList((TmdElement) elem.getObject()));
			RemoveReferencesCommand cmd = new RemoveReferencesCommand(removeCommand);
			compound.append(cmd);
		}
		// All collected commands go onto the stack as one command, so a single undo reverts the
		// whole batch.
		domain.getCommandStack().execute(compound);
	}

	@Override
	protected String getDefaultIdentification() {
		return DELETE_ELEMENTS_GUARD_ID;
	}

}
