/*
 * Defines the element-type kind of MappingDataImpl; it adds no fields or behaviour and only
 * reports its own EClass, so all data features come from the superclass.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Element Type Data</b></em>'.
 */
public class ElementTypeDataImpl extends MappingDataImpl implements ElementTypeData {
	protected ElementTypeDataImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        return ConverterPackage.Literals.ELEMENT_TYPE_DATA;
    }

} //ElementTypeDataImpl
