/*
 * Decides whether paste, create, and reference create, delete or modify actions are enabled for
 * the current tree selection. doTest first requires an active workbench window, an active page and
 * a base item. It then fetches the selected tree elements for the active perspective, drops the
 * non-writable config elements from that list, and passes the rest to checkAllowances, which
 * dispatches on the property name. Several checks compare a child or reference count with a
 * metadata upper bound, where a negative bound means unlimited. An unknown property or a failed
 * precondition yields false.
 */
package com.siemens.fsp.f20.fu20.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationTemplatesUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.ui.templates.ReferencesCache;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.ui.PlatformUI;

public class TreeSelectionTester extends BaseConsolidatedTester {

    /**
     * These are the property names recognised by checkAllowances; any other property makes the
     * test return false.
     */
    public static final String PASTE_ALLOWED = "pasteAllowed";

    public static final String CREATE_ALLOWED = "createAllowed";

    public static final String CREATE_REFERENCE_ALLOWED = "createReferenceAllowed";

    public static final String DELETE_REFERENCE_ALLOWED = "deleteReferenceAllowed";

    public static final String MODIFY_REFERENCE_ALLOWED = "modifyReferenceAllowed";

    /**
     * The paste checks inspect only the element at this index, and the single-element reference
     * checks read their one element from it.
     */
    public static final int FIRST_ELEMENT = 0;

    @Override
	public boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
    	boolean shouldPass = false;
    	ModelHolder modelHolder = ModelHolder.getInstance();
        // If any of the three is missing, the test returns false without reading the selection.
        if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null && modelHolder.getBaseItem() != null) {
            List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());

            // When the selection exceeds the load limit, no check runs and the result stays false.
            if (!PresentationFilteringUtils.isMaxLoadCountExceeded(selectedElements)) {
                //Remove the fake configelements of elements
                Iterator<?> selectionIt = selectedElements.iterator();
                Object singleElement = null;
                // Elements are removed through the iterator, so the later checks see only writable
                // elements. If every selected element is removed, the list is empty and each check
                // returns false.
                while (selectionIt.hasNext()) {
                    singleElement = selectionIt.next();
                    if (PresentationFilteringUtils.isNotWritableConfigElement(singleElement)) {
                        selectionIt.remove();
                    }
                }
                shouldPass = checkAllowances(property, args, selectedElements);
            }
        }
        return shouldPass;
	}

    private boolean checkAllowances(String property, Object[] args, List<?> selectedElements) {
        boolean shouldPass = false;
        if (PASTE_ALLOWED.equals(property)) {
            // The optional first argument is a Boolean telling paste to work without children. A
            // missing or non-Boolean argument means false.
            boolean isWithoutChildren = args.length > 0 && args[0] instanceof Boolean ? ((Boolean) args[0]).booleanValue() : false;
            shouldPass = isPasteAllowed(selectedElements, isWithoutChildren);
        } else if (CREATE_ALLOWED.equals(property)) {
            shouldPass = isCreateAllowed(selectedElements);
        } else if (CREATE_REFERENCE_ALLOWED.equals(property)) {
            shouldPass = isCreateReferenceAllowed(selectedElements);
        } else if (DELETE_REFERENCE_ALLOWED.equals(property)) {
            shouldPass = isDeleteReferenceAllowed(selectedElements);
        } else if (MODIFY_REFERENCE_ALLOWED.equals(property)) {
            shouldPass = isModifyReferenceAllowed(selectedElements);
        }
        return shouldPass;
    }

    /**
     * True only for a single selected config element that has at least one linked element reached
     * through a primary reference.
     */
    private boolean isDeleteReferenceAllowed(List<?> selectedElements) {
        boolean result = false;
        if (selectedElements.size() == 1) {
            Object selectedElement = selectedElements.get(FIRST_ELEMENT);
            if (selectedElement instanceof ConfigElement) {
                ConfigElement singleConfigElement = (ConfigElement) selectedElement;
                Map<ConfigElement, Reference> linkedElementsMap = singleConfigElement.getLinkedElementsMap();
                for (Map.Entry<ConfigElement, Reference> reference : linkedElementsMap.entrySet()) {
                    if (reference.getValue().isPrimary()) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    private boolean isModifyReferenceAllowed(List<?> selectedElements) {
        boolean result = false;
        if (selectedElements.size() == 1) {
            Object selectedElement = selectedElements.get(FIRST_ELEMENT);
            if (selectedElement instanceof ConfigElement) {
                ConfigElement singleConfigElement = (ConfigElement) selectedElement;
                result = checkModifabilityConfigReferences(singleConfigElement);
            }
        }
        return result;
    }

    /**
     * Only the first primary entry returned by the map's iteration is examined, and the loop stops
     * there. It passes when that linked element is a proxy whose descriptor has the XPATH proxy
     * type. A first primary entry that fails this gives false even if a later one would qualify,
     * and a map with no primary entry also gives false.
     */
    private boolean checkModifabilityConfigReferences(ConfigElement configElements) {
        boolean result = false;
        Map<ConfigElement, Reference> linkedElementsMap = configElements.getLinkedElementsMap();
        for (Map.Entry<ConfigElement, Reference> reference : linkedElementsMap.entrySet()) {
            if (reference.getValue().isPrimary()) {
                ConfigElement element = reference.getKey();
                if (element.isProxy()) {
                    ReferenceDescriptor referenceDescriptor = ProxyUtils.getReferenceDescriptor(element);
                    if (ProxyType.XPATH.equals(referenceDescriptor.getProxyType())) {
                        result = true;
                    }
                }
                break;
            }
        }
        return result;
    }

    /**
     * Passes for a single config element when at least one reference type that still has room, as
     * collected by fillEoiTypesSet, has candidate elements in ReferencesCache. Once true, the
     * result is never reset by a later type with an empty list.
     */
    private boolean isCreateReferenceAllowed(List<?> selectedElements) {
        boolean result = false;
        if (selectedElements.size() == 1) {
            Object selectedElement = selectedElements.get(FIRST_ELEMENT);
            if (selectedElement instanceof ConfigElement) {
                ConfigElement singleConfigElement = (ConfigElement) selectedElement;
                List<Reference> allReferences = singleConfigElement.getElementType().getAllReferences();
                Set<EOIType> referenceEoiTypeSet = fillEoiTypesSet(singleConfigElement, allReferences);
                for (Iterator<EOIType> iterator = referenceEoiTypeSet.iterator(); iterator.hasNext();) {
                    EOIType type = iterator.next();
                    List<ConfigElement> elements = ReferencesCache.getInstance().get(type);
                    if (!elements.isEmpty()) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Collects the target types of primary references that can still take another target. A
     * negative upper bound counts as unlimited and always qualifies; a bound of zero never does.
     */
    private Set<EOIType> fillEoiTypesSet(ConfigElement configElement, List<Reference> allReferences) {
        Set<EOIType> referenceEoiTypeSet = new HashSet<EOIType>();
        for (Reference singleReference : allReferences) {
            if (singleReference.isPrimary()) {
                int freeSlots = singleReference.getUpperBound();
                //if upper bound unlimited, always add; otherwise only when there is room
                if (freeSlots < 0) {
                    referenceEoiTypeSet.add(singleReference.getType());
                } else if (freeSlots > 0) {
                    Object value = configElement.get(singleReference.getName());
                    // Because && binds tighter than ||, the reference counts as full when its
                    // value is a single ConfigElement or a list whose size has reached the bound.
                    // For example, with bound 3 a two-item list gives 2 >= 3, which is false, so
                    // the type is added; with three items it is skipped. A null value or any other
                    // value type counts as free.
                    if (value == null || !(value instanceof ConfigElement || value instanceof List && ((List) value).size() >= freeSlots)) {
                        EOIType type = singleReference.getType();
                        referenceEoiTypeSet.add(type);
                    }
                }
            }
        }
        return referenceEoiTypeSet;
    }

    /**
     * Requires a non-empty selection that the current item mode supports, with no SiteElem and
     * nothing non-modifiable in it. It also needs at least one element template for the category
     * derived from the active perspective id.
     */
    private boolean isCreateAllowed(List<?> selectedElements) {
        boolean shouldPass = !selectedElements.isEmpty();
        if (shouldPass) {
            shouldPass = isSelectionSupportedForCreate(selectedElements) && !isSiteInCollection(selectedElements) && !PresentationFilteringUtils.isNotModifiable(selectedElements);
            if (shouldPass) {
                SECategory category = AbstractPerspective.toCategory(TuriaCoreUIUtils.getActivePerspectiveId());
                shouldPass = PresentationTemplatesUtils.hasSomeElementTemplates(selectedElements, Collections.singleton(category));
            }
        }
        return shouldPass;
    }

    private boolean isPasteAllowed(List<?> selectedElements, boolean isWithoutChildren) {
        boolean shouldPass = false;
        if (!selectedElements.isEmpty()) {
            ItemMode itemMode = ModelHolder.getInstance().getItemMode();
            // By precedence this reads: (children included and not in template edit mode) or no
            // SiteElem selected. So in template edit mode, or when pasting without children, a
            // selection that contains a site is rejected.
            if (!isWithoutChildren && !ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(itemMode) || !isSiteInCollection(selectedElements)) {
                // Only the kind of the first element chooses the capacity check. A site outside
                // template edit mode checks room in its panels group. Group, config and type-group
                // elements follow in that order, and any other first element leaves the result
                // false.
                if (!ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(itemMode) && ConfigDataUtils.isInstanceOf(selectedElements.get(FIRST_ELEMENT), "SiteElem")) {
                    shouldPass = checkTemplateEditMode(selectedElements);
                } else if (selectedElements.get(FIRST_ELEMENT) instanceof GroupElement) {
                    shouldPass = checkFirstGroupElement(selectedElements);
                } else if (selectedElements.get(FIRST_ELEMENT) instanceof ConfigElement) {
                    shouldPass = checkFirstConfigElement(selectedElements);
                } else if (selectedElements.get(FIRST_ELEMENT) instanceof TypeGroupElement) {
                    // A type-group target is accepted with no capacity check.
                    shouldPass = true;
                }
            }
        }
        return shouldPass;
    }

    /**
     * Passes when the modifiable first element has any child group with room, meaning a negative
     * upper bound or fewer children than the bound. For example, bound 2 with one child passes,
     * while bound 0 never does.
     */
    protected boolean checkFirstConfigElement(List<?> selectedElements) {
        boolean shouldPass = false;
        //Check maybe paste in a collection and the first element is a configelement
        ConfigElement selectedElement = (ConfigElement) selectedElements.get(FIRST_ELEMENT);
        if (!PresentationFilteringUtils.isNotModifiable(Collections.singletonList(selectedElement))) {
            for (ChildGroup singleChildGroup : selectedElement.getElementType().getAllChildGroups()) {
                // select singleChildGroup if unlimited OR the number of CEs is smaller than upper bound
                // if the selectedElement has a child not the first group(like MAP), it works.
                if (singleChildGroup.getUpperBound() < 0 || selectedElement.getChildren(singleChildGroup.getName()).size() < singleChildGroup.getUpperBound()) {
                    shouldPass = true;
                    break;
                }
            }
        }
        return shouldPass;
    }

    /**
     * Looks up, on the group node's parent config element, the child group with the same name as
     * the node. It passes if that group is unlimited or below its bound; for example, bound 4 with
     * 4 children fails.
     */
    protected boolean checkFirstGroupElement(List<?> selectedElements) {
        boolean shouldPass = false;
        GroupElement groupElement = (GroupElement) selectedElements.get(FIRST_ELEMENT);
        ConfigElement selectedElement = groupElement.getParent();
        ChildGroup childGroup = selectedElement.getElementType().getChildGroup(groupElement.getName());
        if (childGroup.getUpperBound() < 0) {
            shouldPass = true;
        } else {
            int maxChildren = childGroup.getUpperBound();
            shouldPass = (selectedElement.getChildren(groupElement.getName()).size() < maxChildren);
        }
        return shouldPass;
    }

    /**
     * Checks room in the first element's "panels" child group using the same
     * unlimited-or-below-bound rule. isPasteAllowed uses it for a site selected outside template
     * edit mode.
     */
    protected boolean checkTemplateEditMode(List<?> selectedElements) {
        boolean shouldPass = false;
        ConfigElement selectedElement = (ConfigElement) selectedElements.get(FIRST_ELEMENT);
        ChildGroup childGroup = selectedElement.getElementType().getChildGroup("panels");
        if (childGroup.getUpperBound() < 0) {
            //unlimited
            shouldPass = true;
        } else {
            int maxChildren = childGroup.getUpperBound();
            shouldPass = (selectedElement.getChildren("panels").size() < maxChildren);
        }
        return shouldPass;
    }

    /**
     * Returns true as soon as any selected element is a SiteElem instance; an empty list gives
     * false.
     */
    protected boolean isSiteInCollection(List<?> selectedElements) {
        boolean isSiteInSelection = false;
        for (Object element : selectedElements) {
            isSiteInSelection = ConfigDataUtils.isInstanceOf(element, "SiteElem");
            if (isSiteInSelection) {
                break;
            }
        }
        return isSiteInSelection;
    }

    /**
     * Runs the same scan for GroupElement nodes; only the create check uses it.
     */
    private boolean isGroupElementInCollection(List<?> selectedElements) {
        boolean isInSelection = false;
        for (Object element : selectedElements) {
            isInSelection = element instanceof GroupElement;
            if (isInSelection) {
                break;
            }
        }
        return isInSelection;
    }

    /**
     * Outside template edit mode every selection is supported. In that mode, only a selection of
     * at most one element that contains no group node is supported.
     */
    protected boolean isSelectionSupportedForCreate(List<?> selectedElements) {
        return !ModelHolder.getInstance().getItemMode().equals(ItemMode.ELEMENT_TEMPLATE_EDIT_MODE) || selectedElements.size() <= 1 && !isGroupElementInCollection(selectedElements);
    }

}
