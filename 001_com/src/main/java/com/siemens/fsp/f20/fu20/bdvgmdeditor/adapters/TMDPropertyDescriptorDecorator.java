package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.commands.ReplaceReferenceCommand;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * TMDPropertyDescriptorDecorator allows to use enum dropbox with Localized Entries. Only the "name" and the related "elementType" attributes
 * get choices.
 */
public class TMDPropertyDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {
    private static final String EMPTY_STRING = "";

    // the domain used for using Commands
    private final EditingDomain _domain;

    // used to cache the static map of properties (name, elementType)
    private Map<String, Set<String>> _propertyCache;

    private final String _attributeName;

    public TMDPropertyDescriptorDecorator(final EditingDomain editingDomain, final Object object,
            final IItemPropertyDescriptor itemPropertyDesc, final String attrName) {
        super(object, itemPropertyDesc);
        _domain = editingDomain;
        _attributeName = attrName;

        init();
    }

    /**
     * Builds a per-instance view of the property cache, mapping each name to the element types
     * still free in this property list.
     */
    private void init() {
        // remove already set to obtain only remaining choices
        // we clone the cache, because we are going to change it (not necessary to warn other properties)
        _propertyCache = new HashMap<String, Set<String>>(GMDModelHolder.getInstance().getTmdPropertiesCache());
        // we also need to clone the values because we are going to change the sets content
        for (String name : _propertyCache.keySet()) {
            // The sets are copied too; removing types from the shared sets would hide choices for
            // every other property in the editor.
            _propertyCache.put(name, new HashSet<String>(_propertyCache.get(name)));
        }

        // A property not yet added to a TmdPropertyList keeps every cached choice.
        if (!(object instanceof EObject && ((EObject) object).eContainer() instanceof TmdPropertyList)) {
            // if property is "new", and not added in the TMD, don't do anything
            return;
        }
        TmdPropertyList propertyListElem = (TmdPropertyList) ((EObject) object).eContainer();
        List<TmdProperty> propertyList = propertyListElem.getProperties();
        for (TmdProperty tmdProperty : propertyList) {
            // The edited property itself is skipped so its own name and type stay offered.
            if (tmdProperty != object) {
                String propertyName = tmdProperty.getName();
                String typeName = tmdProperty.getElementType();
                if (propertyName != null) { // no name ... should not hapen
                    Set<String> types = _propertyCache.get(propertyName);
                    if (types != null) {
                        // A null element type is stored as the empty string, so a name used
                        // without a type removes that empty entry.
                        types.remove(typeName == null ? EMPTY_STRING : typeName);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<LocalizedEntry> getChoiceOfValues(final Object thisObject) {
        List<LocalizedEntry> choices = new ArrayList<LocalizedEntry>();
        if (object instanceof TmdProperty) {
            BDVResourceManager resourceManager = TMDModelHolder.getInstance().getResourceManager();
            if ("name".equals(_attributeName)) {
                for (String name : _propertyCache.keySet()) {
                    // note: since we removed used set from the list, all used properties
                    // should have an empty set of available types
                    if (!_propertyCache.get(name).isEmpty()) { // hide used (there are no left eObjectTypes)
                        choices.add(LocalizedEntryFactory.createPropertyLocalizedEntry(name, resourceManager));
                    }
                }
            } else if ("elementType".equals(_attributeName)) {
                String name = ((TmdProperty) object).getName();
                if (name != null) {
                    Collection<String> elementTypes = _propertyCache.get(name);
                    if (elementTypes != null && !elementTypes.isEmpty()) {
                        for (String type : elementTypes) {
                            // The empty entry stands for "no type" and is never offered as an
                            // element type choice.
                            if (!EMPTY_STRING.equals(type)) {
                                choices.add(LocalizedEntryFactory.createEOITypeLocalizedEntry(type, resourceManager));
                            }
                        }
                    }
                }
            }
        }
        Collections.sort(choices);
        return choices;
    }

    @Override
    public void setPropertyValue(final Object thisObject, final Object value) {
        // The empty string is converted to null before both the name lookup and the super call.
        Object propertyValue = value;
        // fix the case where the initial empty string value is not null
        if (EMPTY_STRING.equals(value)) {
            propertyValue = null;
        }

        if ("name".equals(_attributeName) && thisObject instanceof TmdProperty) {
            TmdProperty currentProperty = (TmdProperty) thisObject;
            String newName = propertyValue == null ? null : ((LocalizedEntry) propertyValue).getKey();

            // if it's a new name, update the list of possible types and set the first type as default
            if (!equalObject(currentProperty.getName(), newName)) {
                // set the "null" to be erased during the super call
                currentProperty.setElementType(null);

                // Search default value for elementType
                if (newName != null) {
                    // sort and set the first as default
                    Collection<String> elementTypes = new TreeSet<String>(_propertyCache.get(newName));

                    if (!elementTypes.isEmpty()) {
                        String type = elementTypes.iterator().next();
                        type = EMPTY_STRING.equals(type) ? null : type;

                        // update the type in case there is a default one
                        currentProperty.setElementType(type);
                    }
                }
            }
        }
        // Runs even when the name did not change, so updateReferences is called after every edit
        // of this property.
        super.setPropertyValue(thisObject, propertyValue);

        // Updates the references
        updateReferences((EObject) thisObject, _domain);
    }

    /**
     * Updates the references of a given EObject.
     *
     * @param element EObject for which the reference list should be updated
     * @param editingDomain the editing domain used for executing commands
     */
    @SuppressWarnings("unchecked")
    private void updateReferences(final EObject element, final EditingDomain editingDomain) {
        // Looks for a referenced copy of the edited element in its replace list; when found, all
        // references to that copy are redirected to the element and the copy is removed, all in
        // one compound command.
        EObject foundElement = null;

        // Finds the container of TmdElement
        GmdTmdReplaceList replaceList = GmdModelUtils.getGmdTmdReplaceListForReferencedElement(element);

        if (replaceList != null && replaceList.getGmdreferencedtmdelementlist() != null) {
            // List of containment objects
            List<TmdElement> referencedList = replaceList.getGmdreferencedtmdelementlist().getTmdelement();

            // Find container element correspondence
            foundElement = GmdModelUtils.findElementInCollection(element, referencedList.iterator(), true);

            if (foundElement != null) { // it might be null because it was already deleted

                CompoundCommand compound = new CompoundCommand();
                // Do the update
                doUpdateReferences(replaceList, foundElement, element, compound);

                // Delete
                EObject owner = replaceList.getGmdreferencedtmdelementlist();
                EStructuralFeature feature = owner.eClass().getEStructuralFeature("tmdelement");
                // The removal is appended after the reference replacements, so references are
                // redirected before the referenced element goes away.
                compound.append(RemoveCommand.create(editingDomain, owner, feature, foundElement));

                // Execute compound command
                compound.execute();
            }
        }
    }

    /**
     * Checks all references of element and its containment objects for oldReference and adds a command setting the reference to newReference
     * where it is found
     *
     * @param element EObject for which the references should be checked
     * @param oldReference EObject which is referenced. This reference should be removed and replaced by newReference.
     * @param newReference EObject which replaces oldReference
     * @param compound Compound command containing the commands for the updates of the references
     */
    @SuppressWarnings("unchecked")
    private void doUpdateReferences(final EObject element, final EObject oldReference, final EObject newReference,
            final CompoundCommand compound) {
        // Check references
        for (EReference reference : element.eClass().getEAllReferences()) {
            // Only non-containment references are replaced here; contained children are walked by
            // the recursion below.
            if (!reference.isContainment()) { // containments are checked
                Object value = element.eGet(reference);
                if (value instanceof List) {
                    List<EObject> references = (List<EObject>) value;
                    for (Object referencedObject : references) {
                        // Matching is by identity, not equals.
                        if (referencedObject == oldReference) {
                            compound.append(new ReplaceReferenceCommand(reference, (EObject) referencedObject,
                                    newReference, element));
                        }
                    }
                } else if (value instanceof EObject) {
                    if (value == oldReference) {
                        compound.append(new ReplaceReferenceCommand(reference, (EObject) value, newReference, element));
                    }
                }
            }
        }

        // Check references of containment elements (recurse)
        for (EReference reference : element.eClass().getEAllContainments()) {
            Object childObject = element.eGet(reference);
            if (childObject != null) {
                if (reference.isMany()) {
                    for (Object child : (List<EObject>) childObject) {
                        doUpdateReferences((EObject) child, oldReference, newReference, compound);
                    }
                } else {
                    doUpdateReferences((EObject) childObject, oldReference, newReference, compound);
                }
            }
        }
    }
}
