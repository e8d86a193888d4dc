/*
 * Decodes element-category features as enum constants of the description's feature class, read
 * from UTF-8 names, either as a single value or as a bounded array.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class FeatureCodecElementCategory extends AbstractFeatureCodecObject {
    protected void decodeFeatureValue( DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription ) throws DecodeDataException {
        // Enum.valueOf maps the decoded name to a constant of getFeatureClass(); the cast to
        // String relies on decodeValue below returning the raw string.
        featureArray.objectProperties[featureDescription.getArrayIndex ()] = com.siemens.fsp.quickstep.types.Enum.valueOf( featureDescription.getFeatureClass(), (String)decodeValue( buffer ) );
    }

    protected void decodeFeatureArray( DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription ) throws DecodeDataException {
        int arrayLength = featureDescription.getUpperBound();
        // newArray builds a staging array of the feature class sized to the upper bound; the
        // stored array is rebuilt below at the kept length.
        Object[] tempArray = newArray( featureDescription, arrayLength );
        int len = 0;
        int i = 0;

        while( buffer.peekTag() != -1 ) {
            if( i < arrayLength ) {
                tempArray[i] = com.siemens.fsp.quickstep.types.Enum.valueOf( featureDescription.getFeatureClass(), (String)decodeValue( buffer ) );
            } else {
                // Past the bound no name is read here; after the increment below, len equals
                // decodeTooLongArray's result, and the copy needs that to be at most the upper
                // bound.
                len = -1 + decodeTooLongArray( i, arrayLength, buffer, featureArray, AbstractFeatureCodec.getErrorMessage( AbstractFeatureCodec.ERR_MSG_PROPERTY_DECODE_UPPERBOUND, new String[]{featureDescription.getName(), "" + arrayLength, "" + i} ) );
            }

            ++i;
            len = len + 1;
        }

        featureArray.objectProperties[featureDescription.getArrayIndex()] = newArray( featureDescription, len );
        System.arraycopy( tempArray, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len );
    }
    protected Object decodeValue(DecodeData buffer) throws DecodeDataException {
        return buffer.decodeUTF8String();
    }

}
