/*
 * Holds a table from type-name prefixes to short reference names, filled by subclasses through
 * addTypeToReferenceName. It rewrites an element's "externalReferenceName" in place to the short
 * name.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the "external reference names" (such as "Struct_1603... ") to simpler names such as "incidentSource".
 */

public class ExternalReferenceNameMapper {
    private Map< String , String > _referenceNamesMap;

    public ExternalReferenceNameMapper () {
        _referenceNamesMap = new HashMap< String , String >();
    }

    protected void addTypeToReferenceName ( String typeName , String referenceName ) {
        _referenceNamesMap.put ( typeName , referenceName );
    }

    /**
     * Returns the value of the first key that is a prefix of the input, in HashMap iteration
     * order. Input that matches no key is returned unchanged.
     */
    String getMapped ( String in ) {
        for ( Map.Entry< String , String > entry : _referenceNamesMap.entrySet() ) {
            if ( in.startsWith ( entry.getKey() ) ) {
                return entry.getValue();
            }
        }
        return in;
    }

    /**
     * The stored value must be a String, or the cast throws. Names with no matching prefix are
     * written back unchanged.
     */
    public void map ( ConfigElement elemenetToModify ) {
        String referenceNameAsString = ( String )elemenetToModify.get( "externalReferenceName" );

        elemenetToModify.set( "externalReferenceName" , getMapped ( referenceNameAsString ) );
    }
}
