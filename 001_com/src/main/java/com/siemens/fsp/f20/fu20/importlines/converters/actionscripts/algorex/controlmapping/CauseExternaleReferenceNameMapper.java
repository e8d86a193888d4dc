/*
 * Maps the long type prefix of a cause's external reference name to one of three short names, so
 * that many prefixes collapse to "incidentSource". The instance initializer runs after the
 * ExternalReferenceNameMapper constructor has created the map, so these puts go into a live table.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

/**
 * Reference names have type prefixes (e.g. Struct_1654_...). This Mapper maps this long type name to
 * a simpler one.
 */

public class CauseExternaleReferenceNameMapper extends ExternalReferenceNameMapper {
    {
        // Keys are matched as prefixes by getMapped, so a name such as "Struct_1701_3_ref" maps to
        // "incidentSource". All keys here have the same length and are distinct, so no key is a
        // prefix of another and HashMap iteration order cannot change the result.
        addTypeToReferenceName ( "Struct_1701" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1702" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1703" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1601" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1602" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1603" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1605" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1610" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1801" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1654" , "incidentSource"  );
        addTypeToReferenceName ( "Struct_1525" , "physicalChannel" );
        addTypeToReferenceName ( "Struct_1751" , "destination"     );
    }
}
