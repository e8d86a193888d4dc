/*
 * Handles drops onto the site tree viewer. performDrop resolves the real parent from the drop
 * location and any group node. It keeps only the dragged config elements whose types do not belong
 * to child groups of the parent that are hidden in the tree. It then runs a drag-and-drop executor
 * synchronously, copying for DROP_COPY and otherwise moving, and attaches a go-to-element effect.
 * validateDrop accepts only writable, modifiable targets, and drops are refused while the
 * presentation model is consolidating.
 */
package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TransferData;

/**
 * Adapter for drop operations in the Site Viewer
 */
public class SiteViewerDropAdapter extends ViewerDropAdapter {

	public SiteViewerDropAdapter(Viewer viewer) {
		super(viewer);
	}

	public boolean performDrop(Object data) {
		// Refused while consolidation is running, or when the data is not a non-empty structured
		// selection.
		if (!PresentationConsMonitor.getInstance().isConsolidating()
				&& data instanceof IStructuredSelection
				&& !((IStructuredSelection) data).isEmpty()) {
			String groupName = null;
			ElementType parentType = null;
			Object parent = getCurrentTarget();
			//if it's not on an existing element, then it's on a viewer
			//retrieve the parent element so that the new element can be dropped there
			//as a child, not replacing the existing elements
			if (getCurrentLocation() != LOCATION_ON) {
				// Assumes the viewer is a StructuredViewer with an ITreeContentProvider; any other
				// content provider fails the cast.
				ITreeContentProvider contentProvider = (ITreeContentProvider) ((StructuredViewer) getViewer()).getContentProvider();
				parent = contentProvider.getParent(parent);
			}
			
			ModelHolder modelHolder = ModelHolder.getInstance();
			// In element template edit mode, a SiteElem parent refuses the drop.
			if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode()) && ConfigDataUtils.isInstanceOf(parent, "SiteElem")) {
				return false;
			}
			
			// A group node only exists in the presentation: its name selects the child group, and
			// its own parent becomes the real drop parent.
			if (parent instanceof GroupElement) {
				groupName = ((GroupElement) parent).getName();
				parent = ((GroupElement) parent).getParent();
			}
			
			// Filled by getParentElementType with the types of the parent's child groups that are
			// hidden in the tree.
			Set<EOIType> forbiddenTypes = new HashSet<EOIType>();
			
			parentType = getParentElementType(parent, modelHolder, forbiddenTypes);
			
			List<ConfigElement> elements = new ArrayList<ConfigElement>();
			
			Iterator<?> iter = ((IStructuredSelection) data).iterator();
			while (iter.hasNext()) {
				Object element = iter.next();
				
				// Outside template edit mode, a SiteElem parent accepts only PanelInterface
				// elements; a single other element rejects the whole drop.
				if (!ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode())
						&& ConfigDataUtils.isInstanceOf(parent, "SiteElem") 
						&& !ConfigDataUtils.isInstanceOf(element, "PanelInterface")) {
					return false;
				}
				
				addAllowedChildredToGroup(forbiddenTypes, elements, element);
			}
			
			// Fails when every element was filtered out, or when the parent was not a
			// ConfigElement, which leaves parentType null.
			if (!elements.isEmpty() && parentType != null) {
				// groupName is set only when the drop target was a group node.
				ChildGroup childGroup = parentType.getChildGroup(groupName);
				Executor executor = getOperationExecutor(parent, modelHolder,
						elements, childGroup);
				try {
					UIUtils.syncPerformMonitoredExecutor(executor);
					final GotoElementEffect gee = new GotoElementEffect(new AffectedObjectsAdapter(executor));
					// The effect is attached after the executor has run and reads the affected
					// objects from it.
					executor.setData("UIEffects", new EffectContainer(Collections.singletonList(gee), true) );

				} catch (ExecutorException executorException) {
					// Failures go to the exception handler, and the drop reports false.
					ExceptionHandlerService.getInstance().handleException(executorException);
					return false;
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	private Executor getOperationExecutor(Object parent,
			ModelHolder modelHolder, List<ConfigElement> elements,
			ChildGroup childGroup) {
		Executor executor;
		// The cast of parent is reached only when parentType is non-null, which performDrop
		// ensures means parent is a ConfigElement; DROP_COPY selects a copy, and any other
		// operation a move.
		if (childGroup == null) {
			executor = AbstractCommandsExecutorFactory.getFactory().getDragAndDrop(modelHolder.getBaseItem(),
					elements, getCurrentOperation() == DND.DROP_COPY, false, (ConfigElement) parent);
		} else {
			executor = AbstractCommandsExecutorFactory.getFactory().getDragAndDrop(modelHolder.getBaseItem(), 
					elements, getCurrentOperation() == DND.DROP_COPY, childGroup, false, (ConfigElement) parent); 
		}
		return executor;
	}

	private void addAllowedChildredToGroup(
			Set<EOIType> forbiddenTypes, List<ConfigElement> elements,
			Object element) {
		// A dragged group contributes each of its children separately; objects that are neither
		// groups nor ConfigElements are ignored.
		if (element instanceof GroupElement) {
			for (ConfigElement childElement : ((GroupElement) element).getChildren()) {
				addAllowed(forbiddenTypes, elements, childElement);
			}
		} else if (element instanceof ConfigElement) {
			addAllowed(forbiddenTypes, elements, (ConfigElement)element);
		}
	}

	private ElementType getParentElementType(Object parent,
			ModelHolder modelHolder, Set<EOIType> forbiddenTypes) {
		ElementType parentType = null;
		if (parent instanceof ConfigElement) {			
			ConfigElement parentConfig = (ConfigElement) parent;
			parentType = parentConfig.getElementType();
			PresentationModelUtils pModelUtils = modelHolder.getPresentationModelUtils();
			// Child groups hidden in the tree make their types forbidden, except the two
			// element-template groups named below.
			for (ChildGroup singleChildGroup : parentConfig.getElementType().getAllChildGroups()) {
				if (pModelUtils.isChildGroupHiddenInTree(parentType, singleChildGroup.getName())
						&& !"toolElementTemplates".equals(singleChildGroup.getName())
						&& !"embeddedElementTemplates".equals(singleChildGroup.getName())) {
					forbiddenTypes.add(singleChildGroup.getType());
				}
			}	
		}
		return parentType;
	}

	private void addAllowed(Set<EOIType> forbiddenTypes,
			List<ConfigElement> elements, ConfigElement configElement) {
		boolean containsOne = false;
		// With no forbidden types, every element is added.
		if (forbiddenTypes != null && !forbiddenTypes.isEmpty()) {
			// Any forbidden type among the element's supertypes excludes it, so subtypes of a
			// forbidden type are rejected as well.
			for (EOIType eoiType : configElement.getElementType().getAllSuperTypes()) {
				 if (forbiddenTypes.contains(eoiType)) {
					 containsOne = true;
					 break;
				 }
			}
		}
		if (!containsOne) {
			elements.add(configElement);
		}
	}

	@Override
	public boolean validateDrop(Object target, int operation,
			TransferData transferType) {
		// The target must be a writable config element and must not be marked not modifiable.
		return(!PresentationFilteringUtils.isNotWritableConfigElement(target) 
				 && !PresentationFilteringUtils.isNotModifiable(Collections.singletonList(target)));
	}
}
