package com.siemens.fsp.f20.fu20.models.converter;

/**
* <p>
* The element conversion data for element instances for the string and mapping representations.
* </p>
*/
public interface ElementTypeData extends MappingData {

}
