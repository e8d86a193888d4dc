package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.editors.interfaces.NullValueInterface;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * TemplatePropertyDescriptorDecorator allows to use an enum dropbox with the values not yet used in the list.
 */
public class TemplatePropertyDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator {

    protected static final String EMPTY_STRING = "";

    private final List<String> _templateTypes = new ArrayList<String>();
    /**
     * Set to null for an exclude list, which getChoiceOfValues returns as is.
     */
    private List<Integer> _templateIDs = new ArrayList<Integer>();

    private String _attributeName = null;
    private static IItemLabelProvider _labelProvider = null;

    /**
     * TemplatePropertyDescriptorDecorator allows to use enum dropbox based on used values.
     *
     * @param object
     * @param itemPropertyDesc
     * @param attrName
     */
    public TemplatePropertyDescriptorDecorator(final Object object, final IItemPropertyDescriptor itemPropertyDesc,
            final String attrName) {
        super(object, itemPropertyDesc);
        _attributeName = attrName;

        initialize(object);
    }

    @SuppressWarnings("unchecked")
    protected void initialize(final Object object) {
        // The object must be a GmdAbstractTemplate; any other type throws a ClassCastException
        // here.
        GmdAbstractTemplate currentTemplate = (GmdAbstractTemplate) object;

        // determining if we are in a include list
        EObject parent = currentTemplate.eContainer();
        List<? extends GmdAbstractTemplate> existingTemplates = null;

        // include is the default value
        boolean isIncludeList = true;
        if (parent instanceof GmdList) {
            isIncludeList = ListType.INCLUDE.equals(((GmdList) parent).getListType());
        }

        // updates the choice of values
        if ("typeName".equals(_attributeName)) {
            if (isIncludeList) { // the values are from elements map
                if (parent instanceof GmdStationTemplateList) {
                    _templateTypes.addAll(GMDModelHolder.getInstance().getPanelTemplatesCache().keySet());
                    existingTemplates = ((GmdStationTemplateList) parent).getGmdstationtemplate();
                } else if (parent instanceof GmdElementTemplateList) {
                    _templateTypes.addAll(GMDModelHolder.getInstance().getElementTemplatesCache().keySet());
                    existingTemplates = ((GmdElementTemplateList) parent).getGmdelementtemplate();
                }
            } else { // allows to choose all element types in excluded list
                // In an exclude list existingTemplates stays null, so no type is filtered out.
                _templateTypes.addAll(GMDModelHolder.getInstance().getElementAndInterfaceTypes());
            }

            // removes the types that have no id left
            if (existingTemplates != null) {

                Set<String> typesToRemove = new HashSet<String>();
                for (String templateType : _templateTypes) {
                    // A type is offered only while at least one of its ids is unused by other
                    // templates of the same type in this list.
                    if (getAllowedIds(templateType, parent, currentTemplate, existingTemplates).isEmpty()) {
                        typesToRemove.add(templateType);
                    }
                }

                _templateTypes.removeAll(typesToRemove);
            }
        } else if ("templateId".equals(_attributeName)) {
            if (isIncludeList) { // the values are from existing templates
                if (parent instanceof GmdStationTemplateList) {
                    existingTemplates = ((GmdStationTemplateList) parent).getGmdstationtemplate();
                } else if (parent instanceof GmdElementTemplateList) {
                    existingTemplates = ((GmdElementTemplateList) parent).getGmdelementtemplate();
                }
            } else { // all ids can be set in exclude list
                // Must come before the addAll below; in an exclude list existingTemplates is null,
                // so addAll is never reached on the null list.
                _templateIDs = null;
            }

            if (existingTemplates != null) {
                _templateIDs.addAll(getAllowedIds(currentTemplate.getTypeName(), parent, currentTemplate,
                        existingTemplates));
            }
        }
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object thisObject) {

        // returns the list of values for type and id
        if ("typeName".equals(_attributeName)) {
            if (_templateTypes != null) {
                // Sorts the stored list in place on each call.
                Collections.sort(_templateTypes);
            }
            return _templateTypes;

        } else if ("templateId".equals(_attributeName)) {
            if (_templateIDs != null) {
                Collections.sort(_templateIDs);
            }

            return _templateIDs;
        }

        // in other cases, returns the default
        return super.getChoiceOfValues(thisObject);
    }

    /**
     * Gets the template IDS, according to the templateType, the model cache, the existent values in the list, and the parent mode. In Include mode, we
     * can only have unique type/id, so we remove those already added
     *
     * @param templateType
     * @param parent
     * @param currentTemplate
     * @param existingTemplates
     * @return the ids which can still be chosen
     */
    protected Collection<Integer> getAllowedIds(final String templateType, final EObject parent,
            final GmdAbstractTemplate currentTemplate, final List<? extends GmdAbstractTemplate> existingTemplates) {
        // Example: cache ids [0, 1, 2] for a type, with sibling templates of that type using 1 and
        // 2, leaves [0].
        Collection<Integer> allowedIds = new ArrayList<Integer>();
        Collection<Integer> templateIDsCache = null;

        if (parent instanceof GmdStationTemplateList) {
            templateIDsCache = GMDModelHolder.getInstance().getPanelTemplatesCache().get(templateType);
        } else if (parent instanceof GmdElementTemplateList) {
            templateIDsCache = GMDModelHolder.getInstance().getElementTemplatesCache().get(templateType);
        }

        if (templateIDsCache != null) {
            allowedIds.addAll(templateIDsCache);
        }

        if (templateType != null && existingTemplates != null) {
            // careful to remove the current template if valid
            for (GmdAbstractTemplate gmdTemplate : existingTemplates) {
                // The current template is left out so its own id stays selectable.
                if (templateType.equals(gmdTemplate.getTypeName())
                        && (currentTemplate == null || !currentTemplate.equals(gmdTemplate))) {
                    // Removes by Integer value, not by position, because the argument is boxed.
                    allowedIds.remove(gmdTemplate.getTemplateId());
                }
            }
        }

        return allowedIds;
    }

    /**
     * Sets the value; an empty "templateId" is reset to the default id.
     *
     * @param thisObject
     * @param value
     */
    @Override
    public void setPropertyValue(final Object thisObject, Object value) {

        if ("templateId".equals(_attributeName) && (value == null || value instanceof NullValueInterface)) {
            // The value 0 becomes the default id, whose label the label provider below shows
            // empty.
            value = 0; // reset to default if it was empty or manually set to null
        }

        super.setPropertyValue(thisObject, value);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.edit.provider.IItemPropertyDescriptor#getLabelProvider(java.lang.Object)
     */
    @Override
    public IItemLabelProvider getLabelProvider(final Object object) {
        // A single label provider is shared by all instances through the static field.
        if (_labelProvider == null) {
            _labelProvider = new IItemLabelProvider() {
                @Override
                public Object getImage(final Object object) {
                    return null;
                }

                /*
                 * (non-Javadoc)
                 *
                 * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getText(java.lang.Object)
                 */
                @Override
                public String getText(final Object object) {
                    // The default template id is shown as an empty label, like null.
                    if (object == null || GMDModelHolder.DEFAULT_TEMPLATE_ID.equals(object)) {
                        return EMPTY_STRING;
                    }
                    return object.toString();
                }
            };
        }
        return _labelProvider;
    }
}
