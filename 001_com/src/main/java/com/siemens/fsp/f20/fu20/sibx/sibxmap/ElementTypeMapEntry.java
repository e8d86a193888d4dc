package com.siemens.fsp.f20.fu20.sibx.sibxmap;

/**
 * Represents one line entry in the ElementTypes Section of the SIBx map.<br/>
 * It has following attributes:
 * <ul>
 * <li>name of the entry</li>
 * <li>category of the entry</li>
 * <li>type of the entry</li>
 * </ul>
 * 
 */
public class ElementTypeMapEntry {

    /**
     * Number of attributes per entry: typeName, sibxCategory and sibxType. ELEMENT_TYPE is the
     * element name of one entry.
     */
    public static final int ENTRY_ATTRIBUTE_COUNT = 3;
    public static final String SIBX_CATEGORY = "sibxCategory";
    public static final String TYPE_NAME = "typeName";
    public static final String SIBX_TYPE = "sibxType";
    public static final String ELEMENT_TYPE = "ElementType";

    private final String _elementTypeName;
    private final String _elementCategory;
    private final String _elementType;

    /**
     * Values are stored as given, with no null check; the entry cannot change after construction.
     */
    public ElementTypeMapEntry(String elementTypeName,
            String elementCategory, String elementType) {
        _elementTypeName = elementTypeName;
        _elementCategory = elementCategory;
        _elementType = elementType;
    }

    /**
     * @return the elementTypeName
     */
    public String getElementTypeName() {
        return _elementTypeName;
    }

    /**
     * @return the elementCategory
     */
    public String getElementCategory() {
        return _elementCategory;
    }

    /**
     * @return the elementType
     */
    public String getElementType() {
        return _elementType;
    }
}
