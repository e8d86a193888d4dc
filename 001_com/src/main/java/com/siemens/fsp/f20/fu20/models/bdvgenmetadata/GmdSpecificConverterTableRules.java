/*
 * Declares one converter-table rule set: element-type, feature and replace lists of the same types
 * GmdRoot holds directly, tagged with a string table id and joined by an element-type modification
 * list.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdSpecificConverterTableRules</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdSpecificConverterTableRules extends EObject
{
    GMDConverterTableElementTypeList getGMDConverterTableElementTypeList();

    void setGMDConverterTableElementTypeList(GMDConverterTableElementTypeList value);

    GMDConverterTableFeatureList getGMDConverterTableFeatureList();

    void setGMDConverterTableFeatureList(GMDConverterTableFeatureList value);

    GMDConverterTableReplaceList getGMDConverterTableReplaceList();

    void setGMDConverterTableReplaceList(GMDConverterTableReplaceList value);

    String getTableId();

    void setTableId(String value);

    /**
     * That list type holds entity mapping rule lists, as its implementation in this package shows.
     */
    GMDConverterTableElementTypeModificationList getGMDConverterTableElementTypeModificationList();

    void setGMDConverterTableElementTypeModificationList(GMDConverterTableElementTypeModificationList value);
}
