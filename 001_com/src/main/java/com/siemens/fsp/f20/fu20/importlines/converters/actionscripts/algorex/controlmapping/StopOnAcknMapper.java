/*
 * Sets the effect's "stopOnAckn" feature to true based on the nearest element of type
 * "Struct_1654" or "Struct_1656", searching from the given element upward through its parents. It
 * is set only if that element's "Field_1616" equals 12. The search stops at the first element of
 * either type whatever its value, and the method never sets the feature to false.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class StopOnAcknMapper {
    /**
     * Compared with Integer.equals, so the field value must be an Integer 12. A Long or String
     * holding 12 does not match.
     */
    private static final Integer            TARGET_VALUE       = 12;
    private static final Collection<String> PARENT_STRUCTS
        = Collections.unmodifiableCollection ( Arrays.asList ( new String[] { "Struct_1654", "Struct_1656" } ) );

    private StopOnAcknMapper () {
        // Prevent instanciation
    }

    public static void map ( final ConfigElement effect, final ConfigElement externalreferenceSourceParent ) {
        // Effect types without the feature are left untouched and no parent walk happens.
        final Feature stopOnAck = effect.getElementType().getFeature ( "stopOnAckn" );
        if ( stopOnAck == null ) {
            return;
        }

        ConfigElement parent = externalreferenceSourceParent;
        // The walk includes the starting element itself, and a null start does nothing.
        while ( parent != null ) {
            if ( PARENT_STRUCTS.contains ( parent.getElementType().getTypeName() ) ) {
                if ( TARGET_VALUE.equals ( parent.get ( "Field_1616" ) ) ) {
                    effect.set ( stopOnAck.getName(), Boolean.TRUE );
                }
                return;
            }
            parent = parent.getParent();
        }
    }

}
