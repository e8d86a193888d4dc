package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

/**
 * Allows to resolve between original DSV properties and {@link Property}s used in {@link DeviceData}.
 * This is realized by checking the MetaInfoExtension of each {@link Property}/{@link MetaInfoExtendable}
 * for the technical names used in the original DSV now assigned to this {@link Property}.
 * The technical name is mapped to the technical names value/key in the MetaInfoExtension of the corresponding
 * {@link Property}/{@link MetaInfoExtendable}.
 *
 */
public interface DSVResolver {
	/**
	 * Checks whether a property is an ID property used in DeviceModel.
	 *
	 * @param elementName
	 * @param propertyName
	 * @return 'true' if property is an ID property in DeviceModel.
	 */
	public boolean isIdProperty(String elementName, String propertyName);
    /**
     * Checks whether a property is available in DeviceModel
     * @param elementName
     * @param propertyName
     * @return 'true' if property is available in DeviceModel
     */
    public boolean isFilteredProperty(String elementName, String propertyName);

    /**
     * Checks whether an element is available in DeviceModel
     * @param elementName
     * @return 'true' if element is available in DeviceModel
     */
    boolean isFilteredElement(String elementName);

    /**
     * Returns the new property name used in the DeviceModel for the original property name used in DSV
     * @param elementName
     * @param propertyName
     * @return new property name or 'null' if property is not available in the DeviceModel
     */
    public String translatePropertyName(String elementName, String propertyName);
    
    /**
     * Returns the {@link Property} used in the DeviceModel.
     * @param elementName
     * @param propertyName
     * @return the property or 'null' if no mapping to the original property from the DSV is available.
     */
    public Property getProperty(String elementName, String propertyName);
}
