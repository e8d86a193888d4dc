package com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.plugin.TmdPlugin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Gives the texts the elements and features of the tool metadata are shown with. An element is shown with the text
 * of its class ("metadataeditor.element.&lt;class&gt;") followed by its localized name.
 */
public class TmdPresentationI18nService
{
    private static final String ELEMENT_PREFIX = "metadataeditor.element."; //-NLS-1$

    private static final String FEATURE_PREFIX = "metadataeditor.feature."; //-NLS-1$

    private static final String NAME = "name"; //-NLS-1$

    /**
     * @param element the element, an object of the tool metadata
     * @param parent the container of the element, used for an element that is not yet contained
     * @param resourceManager gives the localized names of the configuration metadata
     * @param showIdentification <code>true</code> to add the name of the element, <code>false</code> for the
     *            generic text of its class
     * @return the text
     */
    public String getElementText(final Object element, final Object parent, final BDVResourceManager resourceManager,
        final boolean showIdentification)
    {
        // Anything that is not an EObject is shown by String.valueOf, so null is shown as "null".
        if (!(element instanceof EObject))
        {
            return String.valueOf(element);
        }
        final EObject object = (EObject) element;
        final String identification = showIdentification ? getIdentification(object, resourceManager) : ""; //-NLS-1$
        final Map<String, Object> properties = new HashMap<String, Object>();
        // The delimiter is empty when there is no name, so no trailing space is left. With the
        // name "Pump", the text ends in " Pump".
        properties.put("DELIMITER", identification.isEmpty() ? "" : " "); //-NLS-1$ //-NLS-2$ //-NLS-3$
        properties.put("IDENTIFICATION_STRING", identification); //-NLS-1$
        // PARENT is the container's class name, or empty when the parent is not an EObject.
        properties.put("PARENT", parent instanceof EObject ? ((EObject) parent).eClass().getName() : ""); //-NLS-1$ //-NLS-2$
        // The key is lowercased with Locale.ENGLISH so that it stays the same under every default
        // locale. For example, TmdElementType gives "metadataeditor.element.tmdelementtype".
        return TmdPlugin.getDefault().getResourceString(
            ELEMENT_PREFIX + object.eClass().getName().toLowerCase(Locale.ENGLISH), properties);
    }

    /**
     * @param feature a feature of a class
     * @return the text of the feature if it belongs to the tool metadata, else <code>null</code>
     */
    public String getFeatureText(final Object feature)
    {
        // Only features declared in the tool metadata package get a text. Inherited features from
        // other packages give null.
        if (feature instanceof EStructuralFeature
            && ((EStructuralFeature) feature).getEContainingClass().getEPackage() == ToolmetadataPackage.eINSTANCE)
        {
            return TmdPlugin.getDefault().getResourceString(
                FEATURE_PREFIX + ((EStructuralFeature) feature).getName().toLowerCase(Locale.ENGLISH));
        }
        return null;
    }

    private static String getIdentification(final EObject object, final BDVResourceManager resourceManager)
    {
        final EStructuralFeature nameFeature = object.eClass().getEStructuralFeature(NAME);
        final Object name = nameFeature == null ? null : object.eGet(nameFeature);
        // A class without a "name" feature, or a null name, gives an empty identification.
        String result = name == null ? "" : name.toString(); //-NLS-1$
        // Without a resource manager, the raw name is used. Other classes also keep the raw name.
        if (name != null && resourceManager != null)
        {
            if (object instanceof TmdElementType)
            {
                result = resourceManager.getEOITypeText(result, false);
            }
            else if (object instanceof TmdProperty)
            {
                result = resourceManager.getPropertyText(result, false);
            }
            else if (object instanceof TmdReference)
            {
                result = resourceManager.getReferenceText(result, false);
            }
            else if (object instanceof TmdChildGroup)
            {
                result = resourceManager.getChildGroupText(result, false);
            }
        }
        return result;
    }
}
