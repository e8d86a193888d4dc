package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;

/**
 * Makes the entries of model names (properties, references, child groups, element and interface types) with their
 * localized texts from a resource manager. Without a resource manager or a text the name itself is shown.
 */
public final class LocalizedEntryFactory
{
    private LocalizedEntryFactory()
    {
    }

    public static LocalizedEntry createPropertyLocalizedEntry(final String name, final BDVResourceManager resources)
    {
        // The name is passed as the default text, so a name without a localized text shows the
        // name itself.
        return new LocalizedEntry(name, resources == null ? name : resources.getPropertyText(name, name, false));
    }

    public static LocalizedEntry createReferenceLocalizedEntry(final String name, final BDVResourceManager resources)
    {
        return new LocalizedEntry(name, resources == null ? name : resources.getReferenceText(name, name, false));
    }

    public static LocalizedEntry createChildGroupLocalizedEntry(final String name,
        final BDVResourceManager resources)
    {
        return new LocalizedEntry(name, resources == null ? name : resources.getChildGroupText(name, name, false));
    }

    public static LocalizedEntry createEOITypeLocalizedEntry(final String typeName,
        final BDVResourceManager resources)
    {
        return new LocalizedEntry(typeName,
            resources == null ? typeName : resources.getEOITypeText(typeName, typeName, false));
    }

    public static LocalizedEntry createEOITypeLocalizedEntry(final EOIType type, final BDVResourceManager resources)
    {
        // The type's name is the key; the type itself must not be null.
        return createEOITypeLocalizedEntry(type.getTypeName(), resources);
    }

    /**
     * @param feature a property, reference or child group
     * @param resources the texts; may be null
     * @return the entry of the feature name with the text of its kind
     */
    public static LocalizedEntry createFeatureLocalizedEntry(final Feature feature, final BDVResourceManager resources)
    {
        // Anything that is neither a reference nor a child group is taken as a property; the
        // feature must not be null.
        if (feature instanceof Reference)
        {
            return createReferenceLocalizedEntry(feature.getName(), resources);
        }
        if (feature instanceof ChildGroup)
        {
            return createChildGroupLocalizedEntry(feature.getName(), resources);
        }
        return createPropertyLocalizedEntry(feature.getName(), resources);
    }
}
