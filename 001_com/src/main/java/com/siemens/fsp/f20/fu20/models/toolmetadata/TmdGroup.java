/*
 * Declares a named group of TmdProperty features with visibility flags and a sort priority.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdGroup</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdGroup extends TmdElement
{
    /**
     * Edited in place; there is no setter.
     */
    EList<TmdProperty> getFeatures();

    String getName();

    void setName(String value);

    boolean isNameVisible();

    void setNameVisible(boolean value);

    boolean isFrameVisible();

    void setFrameVisible(boolean value);

    int getSortPriority();

    void setSortPriority(int value);
}
