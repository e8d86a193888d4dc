/*
 * Declares a modified property record: a template location and an integer template id,
 * multi-valued old and new values, a criteria name with its own value list, and a mapping rule
 * that holds an element instance filter list.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdModifiedProperty</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdModifiedProperty extends GmdAbstractProperty
{
    TemplateLocation getLocation();

    void setLocation(TemplateLocation value);

    EList<String> getNewValue();

    EList<String> getOldValue();

    int getTemplateId();

    void setTemplateId(int value);

    String getPropertyCriteriaName();

    void setPropertyCriteriaName(String value);

    EList<String> getPropertyCriteriaValue();

    GmdMappingRule getGmdMappingRule();

    void setGmdMappingRule(GmdMappingRule value);
}
