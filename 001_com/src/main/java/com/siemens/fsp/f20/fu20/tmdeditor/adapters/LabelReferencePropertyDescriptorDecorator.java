/*
 * Offers, as label choices for a tool-metadata element type, the localized names of the
 * single-valued references of its config-metadata type and of every type it extends. The list is
 * rebuilt on every call. It is empty when the object is not a TmdElementType, when the element
 * uses its own label strategy, or when its type name is unknown to the config metadata.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.LabelStrategy;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class LabelReferencePropertyDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {

    public LabelReferencePropertyDescriptorDecorator(Object element, IItemPropertyDescriptor itemPropertyDesc) {
        super(element, itemPropertyDesc);
    }

    @Override
    public Collection<LocalizedEntry> getChoiceOfValues(Object thisObject) {
        List<LocalizedEntry> choices = new ArrayList<LocalizedEntry>();

        if (object instanceof TmdElementType) {
            TmdElementType tmdElementType = (TmdElementType) object; 
            // Any strategy other than OWN, including null, goes on to the reference lookup.
            if(tmdElementType.getLabelStrategy() != LabelStrategy.OWN) {

                final String typeName = tmdElementType.getName();
                final EOIType type = TMDModelHolder.getInstance().getConfigMetadata().getEOIType(typeName);

                if (type != null) {
                    addReferences(Collections.singletonList(type), choices);
                }
            }
        }
        return choices;
    }

    /**
     * Walks the extends hierarchy depth first, so a type's own qualifying references come before
     * those its supertypes add through the recursive call.
     */
    private void addReferences(List<EOIType> types, List<LocalizedEntry> choices) {
        final BDVResourceManager resourceManager = TMDModelHolder.getInstance().getResourceManager();
        for (EOIType type : types) {
            for (final Reference element : type.getReferences()) {
                if (element.getUpperBound() != 1) {
                    // only single-valued references are offered
                    continue;
                }
                final String name = element.getName();
                // Each entry is built from the reference name together with the holder's resource
                // manager, so the choice carries localized text for that name.
                choices.add(LocalizedEntryFactory.createPropertyLocalizedEntry(name, resourceManager));
            }
            addReferences(type.getExtendsList(), choices);
        }
    }
}
