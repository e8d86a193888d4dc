/*
 * Model interface for a template entry: a type name, an int template id, an element id, and a
 * property criterion made of one name plus values.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdAbstractTemplate</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdAbstractTemplate extends GmdComment
{
    String getTypeName();

    void setTypeName(String value);

    int getTemplateId();

    void setTemplateId(int value);

    String getElementId();

    void setElementId(String value);

    String getPropertyCriteriaName();

    void setPropertyCriteriaName(String value);

    /**
     * No setter; following EMF, the values are changed in place on the returned list.
     */
    EList<String> getPropertyCriteriaValue();
}
