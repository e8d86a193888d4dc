package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GMDConverterTableReplaceList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GMDConverterTableReplaceList extends EObject
{
    /**
     * Holds one ConverterRoot as a single value, which the setter replaces.
     */
    ConverterRoot getConverterroot();

    void setConverterroot(ConverterRoot value);
}
