package com.siemens.fsp.f20.fu20.tmdeditor.plugin;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.tmdeditor.actions.LifecycleBehaviorTransformator;
import com.siemens.fsp.f20.fu20.tmdeditor.model.ItemProblem;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The Class TMDEditorUtils is a utility class that provides useful methods.
 */
public abstract class TMDEditorUtils {
	
	/**
	 * Update lifecycle behaviour for all TMD element types of given tmd element type list.
	 * Also sets tmd element type list version to 2
	 * @param domain - editing domain
	 * @param owner - tmd element type list
	 */
	public static void updateLifecycleBehaviour(final EditingDomain domain, final TmdElementTypeList owner) {
		CompoundCommand compoundCommand = new CompoundCommand();
		Command command = null;
		CommandParameter childDescriptor = null;
		CommandParameter lcBParameter = null;
		// Commands are collected into one compound command so the whole update is a single
		// undoable step on the command stack.
		for (final TmdElementType tmdElementType: owner.getElementTypes()) {
			List<Permission> permissions = LifecycleBehaviorTransformator.transform(tmdElementType.getAutomatic());
			List<Permission> ePermissions = tmdElementType.getLifeCycleBehavior();
			// An element type is skipped when its stored permissions already hold the same number
			// of entries as the transformed ones and contain all of them.
			if (ePermissions != null && ePermissions.size() == permissions.size() 
					&& permissions.containsAll(ePermissions)) {
				// lifecycle behaviour of this element type is already up to date
				continue;
			}
			// The child descriptor is used only as a gate: when the domain offers no
			// CommandParameter child descriptor for the list, no element type is updated but the
			// version is still set.
			childDescriptor = getChildDescriptor(owner, domain);
			if (childDescriptor != null) {
				EObject prop = tmdElementType;
				EStructuralFeature structuralFeature = prop.eClass().getEStructuralFeature("lifeCycleBehavior");
				if (structuralFeature != null) {
					// A fresh list is passed so the set command does not share the list returned
					// by the transformator.
					List<Permission> convertedValues = new BasicEList<Permission>(permissions);
					lcBParameter = new CommandParameter(prop, structuralFeature, (Object) convertedValues);
					command = domain.createCommand(SetCommand.class, lcBParameter);
					compoundCommand.append(command);
				}
			}
		}
		// The version is set to 2 even when no element type needed a change, so an already current
		// list is still marked.
		EObject prop = owner;
		EStructuralFeature structuralFeature = prop.eClass().getEStructuralFeature("lifecycleBehaviorVersion");
		lcBParameter = new CommandParameter(prop, structuralFeature, 2);
		Command commandUpdateListVersion = domain.createCommand(SetCommand.class, lcBParameter);
		compoundCommand.append(commandUpdateListVersion);
		
		// Executing through the command stack makes the change undoable and marks the editor
		// dirty.
		domain.getCommandStack().execute(compoundCommand);
	}

	private static CommandParameter getChildDescriptor(Object owner,
			EditingDomain editingDomain) {
		CommandParameter childDescriptor = null;
		// Returns the first CommandParameter among the new child descriptors, or null when there
		// is none.
		for (Object descriptor: editingDomain.getNewChildDescriptors(owner, null)) {
			if (descriptor instanceof CommandParameter) {
				childDescriptor = (CommandParameter)descriptor;
				break;
			}
		}
		return childDescriptor;
	}
	
	
// ============= common node creation method ===========================
	
	/***
	 * create new node .
	 * @param element object
	 * @param id
	 * @param values -  name, element type, problem type and optional new name
	 * @return node
	 */
	public static ExtendedBaseNode createNode(final Object element, final int id, final List<String> values) {
		// Index 0 is not read; values must hold at least indices 1 to 3 or get throws.
		final String name = values.get(1);
		final String elementType = values.get(2);
		// valueOf throws IllegalArgumentException when the text is not the exact name of a
		// ProblemType constant.
		final ItemProblem.ProblemType problemType = ItemProblem.ProblemType.valueOf(values.get(3));
		String newName = "";
		try {
			// The new name is optional; a list of only four values leaves it as the empty string.
			newName = values.get(4);
		} catch (IndexOutOfBoundsException ioob) {
			// no new name given
		}
		return createNode(element, id, name, elementType, problemType, newName, null);
	}

	/***
	 * create new node .
	 * @param element object
	 * @param id
	 * @param name
	 * @param elementType
	 * @param problemType
	 * @param newName 
	 * @return node
	 */
	public static ExtendedBaseNode createNode(final Object element, final int id, final String name, 
			final String elementType, final ItemProblem.ProblemType problemType, final String newName) {
		return createNode(element, id, name, elementType, problemType, newName, null);
	}
	
	/***
	 * create new node .
	 * @param element object
	 * @param id - id of object
	 * @param name - name of object
	 * @param elementType - element type
	 * @param problemType - problem type
	 * @return node
	 */
	public static ExtendedBaseNode createNode(final Object element, int id, String name, String elementType, ItemProblem.ProblemType problemType) {
		// This overload stores a null new name, while the list-based overload stores an empty
		// string when no new name is given.
		return createNode(element, id, name, elementType, problemType, null, null);
	}


	/***
	 * create new node .
	 * @param element object
	 * @param id
	 * @param name
	 * @param elementType
	 * @param problemType
	 * @param newName 
	 * @param entryExcludeName
	 * @return node
	 */
	public static ExtendedBaseNode createNode(Object element, int id, String name, String elementType, ItemProblem.ProblemType problemType, String newName, String entryExcludeName) {
		// The stored keys are the names readers must use to retrieve these values from the node.
		ExtendedBaseNode node = new ExtendedBaseNode(element);
		node.store("id", id);
		node.store("name", name);
		node.store("elementType", elementType);
		node.store("problemType", problemType);
		node.store("newName", newName);
		node.store("entryExclude", entryExcludeName);
		return node;
	}
	
}
