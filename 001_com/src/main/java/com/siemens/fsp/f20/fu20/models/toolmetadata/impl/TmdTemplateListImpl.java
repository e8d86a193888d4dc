/*
 * Model object holding a list of template ID strings as a many-valued attribute, reachable through
 * getTemplateIds and through the reflective feature-ID methods EMF uses. The list is created
 * lazily on first access, and every reflective path except eIsSet goes through the getter. The
 * list keeps each ID at most once, and its changes are notified against the template IDs feature.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdTemplateList</b></em>'. <!-- end-user-doc -->
 */
public class TmdTemplateListImpl extends TmdElementImpl implements TmdTemplateList
{
    protected EList<String> templateIds;

    /**
     * Instances are created by the package factory.
     */
    protected TmdTemplateListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_TEMPLATE_LIST;
    }

    @Override
    public EList<String> getTemplateIds()
    {
        if (templateIds == null)
        {
            // A unique list: adding an ID already present leaves it unchanged, so adding "a", "b",
            // "a" gives [a, b].
            templateIds = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_TEMPLATE_LIST__TEMPLATE_IDS);
        }
        return templateIds;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE_LIST__TEMPLATE_IDS:
                return getTemplateIds();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE_LIST__TEMPLATE_IDS:
                // Replaces rather than merges: clear, then add, so the result is newValue's IDs
                // with duplicates dropped.
                getTemplateIds().clear();
                getTemplateIds().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE_LIST__TEMPLATE_IDS:
                // Emptying the list is what makes eIsSet report the feature as unset.
                getTemplateIds().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE_LIST__TEMPLATE_IDS:
                // Reads the field directly so no list is created; an empty list counts as unset.
                return templateIds != null && !templateIds.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
