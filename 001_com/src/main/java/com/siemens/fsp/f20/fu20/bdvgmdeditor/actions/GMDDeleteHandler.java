package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractDeleteHandler;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.RemoveReferencesCommand;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Delete action handler for the GMD.
 * 
 * 
 */
public class GMDDeleteHandler extends AbstractDeleteHandler {

	private final static class GMDDeleteAction extends DeleteAction {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.emf.edit.ui.action.DeleteAction#createCommand(java.util
		 * .Collection)
		 */
		@Override
		public Command createCommand(Collection<?> objects) {
			CompoundCommand compound = new CompoundCommand();
			// Set corresponding domain to delete action
			String perspectiveId = CoreUIUtils.getActivePerspectiveId();
			setEditingDomain(GMDModelHolder.getInstance().getDomain(perspectiveId));
			compound.append(new RemoveReferencesCommand(super.createCommand(objects)));
			// Cleanup of referenced elements is added only for a single deleted object;
			// multi-selection deletes skip it.
			if (objects.size() == 1) {
				final Object object = objects.iterator().next();
				Assert.isTrue(object instanceof EObject);
				// add removing references if modified element is referenced in
				// gmdreferencedtmdelementlist
				updateReferencedElements((EObject) object, compound);
			}
			return compound;
		}

		/**
		 * Adds delete command for those referenced tmdelements that the
		 * modified element and its children are referencing.
		 * 
		 * @param modifiedElement
		 * @param compound
		 */
		private void updateReferencedElements(EObject modifiedElement,
				CompoundCommand compound) {
			GmdTmdReplaceList replaceList = GmdModelUtils
					.getGmdTmdReplaceListForReferencedElement(modifiedElement);
			if (replaceList == null) {
				return;
			}

			GmdReferencedTmdElementList referencedTmdElementList = replaceList
					.getGmdreferencedtmdelementlist();

			if (referencedTmdElementList == null
					|| referencedTmdElementList.getTmdelement() == null
					|| referencedTmdElementList.getTmdelement().isEmpty()) {
				return;
			}

			final List<TmdElement> referencedElements = referencedTmdElementList
					.getTmdelement();
			// Holds the deleted element and its descendants so that their own references are not
			// counted as still in use below.
			Collection<EObject> removedElements = new LinkedList<EObject>();
			// collect the deleted element and all its descendants
			removedElements.add(modifiedElement);
			Set<TmdElement> referencesToDelete = collectUsedReferences(modifiedElement,
					referencedElements);
			Iterator<EObject> childIt = modifiedElement.eAllContents();
			while (childIt.hasNext()) {
				EObject child = childIt.next();
				// collect referenced tmd elements that the modified
				// element/descentant is referencing
				referencesToDelete.addAll(collectUsedReferences(child,
						referencedElements));
				removedElements.add(child);
			}
			// Removes references which are not being used for any element
			// except of the element which is deleted in this moment.
			Iterator<EObject> childIt1 = replaceList.eAllContents();
			while (childIt1.hasNext()) {
				EObject child = childIt1.next();
				if (removedElements.contains(child)) {
					continue;
				}
				for (EObject reference : child.eCrossReferences()) {
					if (referencesToDelete.contains(reference)) {
						referencesToDelete.remove(reference);
					}
				}
			}

			// References already removed by another command in the compound are dropped, so
			// nothing is removed twice.
			for (final Iterator<TmdElement> refIt = referencesToDelete
					.iterator(); refIt.hasNext();) {
				final EObject singleReferencedElement = refIt.next();
				if (GmdModelUtils.findElementInCommand(compound,
						singleReferencedElement, false) != null) {
					// if already being deleted then don't delete
					refIt.remove();
				}
			}

			// create delete command for referenced elements
			compound.append(RemoveCommand.create(
					domain,
					referencedTmdElementList,
					referencedTmdElementList.eClass().getEStructuralFeature(
							"tmdelement"), referencesToDelete));
		}

		/**
		 * Gets Set of referenced tmdelements that the element is referencing.
		 * 
		 * @param object
		 * @param referencedElements
		 * @return Set of referenced tmdelements that are referenced by the
		 *         given element.
		 */
		private Set<TmdElement> collectUsedReferences(EObject object,
				List<TmdElement> referencedElements) {
			Set<TmdElement> usedReferences = new HashSet<TmdElement>();
			EClass objectClass = object.eClass();
			// go through the references of given element
			for (EReference reference : objectClass.getEAllReferences()) {
				if (!reference.isContainment()) {
					Object value = object.eGet(reference);
					if (value instanceof List<?>) {
						List<?> references = ((List<?>) value);
						for (Object referencedObject : references) {
							addElement(usedReferences, referencedObject, referencedElements);
						}
					} else {
						addElement(usedReferences, value, referencedElements);
					}

				}
			}
			return usedReferences;
		}

		/**
		 * Adds element if it is in referencedElements.
		 * 
		 * @param usedReferences
		 * @param reference
		 * @param referencedElements
		 */
		private void addElement(Set<TmdElement> usedReferences, Object reference,
				final List<TmdElement> referencedElements) {
			// Only values that appear in the referenced element list are collected; other targets
			// and null are ignored.
			if (referencedElements.contains(reference)) {
				usedReferences.add((TmdElement) reference);
			}
		}
	}

	/**
	 * Constructor - initializes delete handler with instance of its action.
	 */
	public GMDDeleteHandler() {
		super(new GMDDeleteAction());
	}

	@Override
	protected void updateSelection(IStructuredSelection selection) {
		// Delete is enabled for exactly one selected element that is not the GMD root; otherwise
		// it is disabled, so the command of an earlier selection is not run.
		if (selection != null && selection.size() == 1
				&& !(selection.getFirstElement() instanceof GmdRoot)) {
			((DeleteAction) getAction()).updateSelection(selection);
			getAction().setEnabled(true);
		} else {
			getAction().setEnabled(false);
		}
	}

	@Override
	protected String getViewId() {
		return "GMDEditorTreeMetadataViewID";
	}

	@Override
	protected String getSecondaryId() {
		return CoreUIUtils.getActivePerspectiveId();
	}
}
