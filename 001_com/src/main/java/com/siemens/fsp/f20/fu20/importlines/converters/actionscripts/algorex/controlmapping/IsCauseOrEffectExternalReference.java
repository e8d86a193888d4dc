/*
 * Filter that accepts a source element only when its "externalReferenceName" starts with one of
 * the comma-separated "referenceTargets" entries. In addition, the type name of the element's
 * grandparent must equal one of the "parentTypes" entries. Both parameters are mandatory and split
 * by getEntries, which drops empty entries.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * A Configuration match:
 *  - There a feature "externalReferenceName" that starts with "referenceTargets"
 *  - The parent of the parent is "parentTypes"
 */

@FormalParameters ( {
    @Define ( name = "referenceTargets" , type = ScriptParameter.Type.STRING , mandatory = true ) ,
    @Define ( name = "parentTypes"      , type = ScriptParameter.Type.STRING , mandatory = true )
} )
public class IsCauseOrEffectExternalReference extends FilterMethodDefinition {
    private String _listSeparator;

    {
        // The instance initializer runs before the constructor body, so the separator is set
        // before init() is called.
        _listSeparator = ",";
    }

    public IsCauseOrEffectExternalReference() {
        init();
    }

    public boolean isMatching ( FilterContext context , Map< String , String > params ) {
        List< String > targetTypesList = getEntries ( getString ( "referenceTargets" , params ) );
        List< String > parentTypesList = getEntries ( getString ( "parentTypes"      , params ) );
        ConfigElement  externalReferenceSource  = context.getSourceElement ();

        // Element types that do not declare the feature are rejected without reading any value or
        // walking parents.
        if ( externalReferenceSource.getElementType().getFeature ( "externalReferenceName" )
             == null ) {
            return false;
        }

        boolean             targetReferenceMatch = false;
        String              externalReferenceName    = ( String ) externalReferenceSource.get ( "externalReferenceName" );
        targetReferenceMatch                     = matchOneOf ( externalReferenceName , targetTypesList , true );

        boolean       parentTypeMatch = false;
        // Goes two levels up, so the source element must have both a parent and a grandparent.
        String        parentTypeName  = externalReferenceSource.
                                        getParent().
                                        getParent().
                                        getElementType().getTypeName();

        parentTypeMatch               = matchOneOf ( parentTypeName , parentTypesList , false );

        // Both results are already computed, so the non-short-circuit & behaves like && here.
        return targetReferenceMatch & parentTypeMatch;
    }

    // Same splitting as ControlInstanceCreator.getEntries. For example, "A,B" gives [A, B], and an
    // empty parameter gives an empty list, which makes matchOneOf return false.
    protected List< String > getEntries ( String parameters ) {
        List<String> targetTypesList = new ArrayList< String >();

        StringTokenizer st = new StringTokenizer ( parameters , _listSeparator );

        while ( st.hasMoreTokens () ) {
            targetTypesList.add ( st.nextToken () );
        }
        return targetTypesList;
    }

    /**
     * @param matchee subject of match (either startsWith or equals)
     * @param compareList list of strings against which the match will happen
     * @param reference true if it is startsWith match false if there shall be equality
     * @return true if the matchee matches one of the list entries
     */
    protected boolean matchOneOf ( String matchee , List< String > compareList , boolean reference ) {
        boolean match = false;
        for ( String compare : compareList ) {
            match = reference ? matchee.startsWith ( compare ) : matchee.equals ( compare );
            if ( match ) {
                break;
            }
        }
        return match;
    }
}
