package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdTaskCardList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdTaskCardList extends TmdElement
{
    /**
     * There is no setter; task cards are added and removed through this list.
     */
    EList<TmdTaskCard> getTaskCards();
}
