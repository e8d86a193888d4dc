package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

/**
 * Reference names have type prefixes (e.g. Struct_1654_...). This Mapper maps this long type name to
 * a simpler one.
 */

public class EffectExternaleReferenceNameMapper extends ExternalReferenceNameMapper {
    {
        // Unlike the cause mapper, Struct_1801 maps to destination here.
        addTypeToReferenceName ( "Struct_1701" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1702" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1703" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1601" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1602" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1603" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1605" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1610" , "incidentSource" );
        addTypeToReferenceName ( "Struct_1801" , "destination"    );
        addTypeToReferenceName ( "Struct_1525" , "physicalChannel");
        addTypeToReferenceName ( "Struct_1751" , "destination"    );

        //note: Struct_1654 is mapped as cause in the cause mapper and as effect here
        addTypeToReferenceName ( "Struct_1654" , "destination"    );
        // Struct_1504 exists only in the effect mapping, so the cause mapper leaves such names
        // unchanged.
        addTypeToReferenceName ( "Struct_1504" , "destination"    );
    }
}
