/*
 * Renames a batch of tree nodes in the tool metadata model with SetCommands, collected in one
 * compound and executed on the shared editing domain's command stack. Each node's problemType
 * chooses the feature that receives its newName: ENTRY sets elementType, ENTRY_SOURCE_CHILD sets
 * sourceChildElementType, and any other type sets name. ENTRY_EXCLUDE instead replaces one string
 * inside a mapping's excluded destination child element types. Nothing is done when the model
 * holder has no model.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.executors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.tmdeditor.model.ItemProblem;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class RenameTMDElementsExecutor extends AuthorizedExecutor {

    /**
     * The ID of the guard for this executor.
     */
	private static final String RENAME_ELEMENTS_GUARD_ID = "RenameTmdElements";

	private Collection<ExtendedBaseNode> _renameElements;

	public RenameTMDElementsExecutor(Collection<ExtendedBaseNode> renameElements) {
		// The caller's collection is copied, so later changes to it do not alter the set of nodes
		// that perform() renames.
		_renameElements = new LinkedList<ExtendedBaseNode>(renameElements);
	}

	public void perform() throws ExecutorException {
		if (TMDModelHolder.getInstance().getModel() == null)
        {
            return;
        }
		EditingDomain domain = TMDModelHolder.getInstance().getDomain();

		CompoundCommand compound = new CompoundCommand();
		// The commands run only at the end, so the mapping keeps returning its old list while the
		// loop runs. This map carries the edited list per mapping: for [A,B], renaming A to X and
		// B to Y gives [X,B] and then [X,Y]. Without the map the second command would write [A,Y]
		// and lose the first rename.
		Map<TmdCreateAndAssignMapping, List<String>> pendingExcludes = new HashMap<TmdCreateAndAssignMapping, List<String>>();
		for (ExtendedBaseNode node : _renameElements) {
			EStructuralFeature feature = null;
			TmdElement tmdElement = (TmdElement) node.getObject();
			if (node.get("problemType").equals(ItemProblem.ProblemType.ENTRY)) {
				feature = tmdElement.eClass().getEStructuralFeature("elementType");
			}

			// Handle the mappings exclude node:
			else if (node.get("problemType").equals(ItemProblem.ProblemType.ENTRY_EXCLUDE)) {
				// We have to rename one entry in the mapping. Special handling
				// done here:
				feature = tmdElement.eClass().getEStructuralFeature("excludedDestinationChildElementTypes");
				TmdCreateAndAssignMapping mapping = (TmdCreateAndAssignMapping) tmdElement;
				// Transform the data to a list
				List<String> exclude = new BasicEList<String>(
						pendingExcludes.getOrDefault(mapping, mapping.getExcludedDestinationChildElementTypes()));
				String newName = node.get("newName").toString();
				// The lookup is by string equality on the old entry, and only the first matching
				// occurrence is replaced.
				int index = exclude.indexOf(node.get("entryExclude").toString());
				if (index != -1) {
					// The entry is replaced in place, so the list keeps its order and length.
					exclude.set(index, newName);
					pendingExcludes.put(mapping, exclude);
					Command setCommand = SetCommand.create(domain, tmdElement, feature, exclude);
					compound.append(setCommand);
				}
				// An entry that is no longer present has nothing to rename.
				continue;
			} else if (node.get("problemType").equals(ItemProblem.ProblemType.ENTRY_SOURCE_CHILD)) {
				feature = tmdElement.eClass().getEStructuralFeature("sourceChildElementType");
			} else {
				feature = tmdElement.eClass().getEStructuralFeature("name");
			}
			// Every branch that falls through to here writes the same newName string to whichever
			// feature was chosen above.
			String name = node.get("newName").toString();
			Command setCommand = SetCommand.create(domain, tmdElement, feature, name);
			compound.append(setCommand);
		}
		// The whole batch runs as one command, so a single undo reverts every rename.
		domain.getCommandStack().execute(compound);
	}

	@Override
	protected String getDefaultIdentification() {
		return RENAME_ELEMENTS_GUARD_ID;
	}

}
