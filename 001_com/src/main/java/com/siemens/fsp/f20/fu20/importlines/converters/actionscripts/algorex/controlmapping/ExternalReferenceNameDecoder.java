/*
 * Parses an external reference name into a target type and one or two encoded values. Every "_ref"
 * is removed, the rest is split on "_", and the first two tokens form the target type. Example:
 * "T_1_5_ref" gives three tokens and one decoder (type "T_1", value "5", index 0). "T_1_5_0_ref"
 * gives four tokens, and only the first value "5" is kept with index 0, because "0" marks an empty
 * slot. Any other token count yields an empty list.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ExternalReferenceNameDecoder {
    /**
     * A value equal to this string means no reference in that slot, and addIfNeeded skips it.
     */
    private static String   _noRequest             = "0";
    private static String   _referencePostFix      = "_ref";
    private static String   _referenceInfoSeparater = "_";
    private        String   _encodedValueAsString = "";
    private static int      _noOfTokensOneReference = 3;
    private static int      _noOfTokensTwoReference = 4;
    private        String   _targetType  = "";
    /**
     * Stays 0 for decoders built with the two-argument constructor, which is the three-token case.
     */
    private        Integer  _index       = 0;

    public static List< ExternalReferenceNameDecoder > decode ( String in ) {
        List< ExternalReferenceNameDecoder > decodedReferences = new ArrayList< ExternalReferenceNameDecoder > ();

        // replace removes "_ref" wherever it occurs, not only at the end, which can change the
        // token count.
        String                               extReferenceName = in.replace ( _referencePostFix , "" );
        String                               targetType       = "";

        StringTokenizer                      st               = new StringTokenizer ( extReferenceName, _referenceInfoSeparater );

        // countTokens is evaluated before any token is consumed, so both branches test the full
        // count. getTargetType then consumes the first two tokens.
        if ( st.countTokens() == _noOfTokensOneReference ) {
            targetType = getTargetType ( st );
            decodedReferences.add ( new ExternalReferenceNameDecoder ( targetType , st.nextToken() ) );
        }
        else if ( st.countTokens() == _noOfTokensTwoReference ) {
            targetType = getTargetType ( st );

            // Slot positions are kept as indexes 0 and 1 even when one slot is skipped. For
            // "T_1_0_9", only value "9" is returned, with index 1.
            addIfNeeded ( decodedReferences, targetType, st.nextToken(), 0 );
            addIfNeeded ( decodedReferences, targetType, st.nextToken(), 1 );
        }
        return decodedReferences;
    }

    private static void addIfNeeded (
        List< ExternalReferenceNameDecoder > decodedReferences ,
        String targeTtype,
        String encodedValue,
        Integer index ) {
        if ( !encodedValue.equals ( _noRequest ) ) {
            decodedReferences.add ( new ExternalReferenceNameDecoder ( targeTtype, encodedValue, index ) );
        }
    }

    /**
     * Consumes exactly two tokens and joins them with "_", e.g. "T" and "1" become "T_1". The
     * caller's next nextToken() therefore returns the first value.
     */
    static String getTargetType ( StringTokenizer st ) {
        String targetType = "";
        targetType  = st.nextToken();
        targetType  = targetType + _referenceInfoSeparater;
        targetType += st.nextToken ();
        return targetType;
    }

    public ExternalReferenceNameDecoder ( String targetType, String encodedValue ) {
        _encodedValueAsString = encodedValue;
        _targetType           = targetType;
    }

    public ExternalReferenceNameDecoder ( String targetType, String encodedValue, Integer index ) {
        _encodedValueAsString = encodedValue;
        _targetType           = targetType;
        _index                = index;
    }

    public String getEncodedValueAsString () {
        return _encodedValueAsString;
    }

    public String getTargetTypeName() {
        return _targetType;
    }

    public Integer getIndex () {
        return _index;
    }
}
