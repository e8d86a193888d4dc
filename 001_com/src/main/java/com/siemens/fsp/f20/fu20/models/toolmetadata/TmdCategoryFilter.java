package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdCategoryFilter extends TmdElement {
    /**
     * Returns the value of the '<em><b>Category</b></em>' attribute list. The list contents are of type
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.Category}. The literals are from the enumeration
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.Category}. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Category</em>' attribute list.
     * @generated
     */
    EList<Category> getCategories();

} // TmdCategoryFilter
