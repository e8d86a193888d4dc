/*
 * Moves byte-typed features between a FeatureArray and the tagged codec buffer, and boxes them for
 * callers. A single value lives in byteProperties and an array value lives as a byte[] in
 * objectProperties, both at the description's array index. Array values are written as a run of
 * signed entries and read back until the buffer's next tag is -1, with at most the description's
 * upper bound kept.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.lang.reflect.Array;

public class FeatureCodecByte extends FeatureCodecProperty {
    /**
     * Writes the single value under the feature's own tag; the decode side reads it without
     * checking the tag and narrows it back to byte.
     */
    protected void encodeFeatureValue(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
        buffer.encodeSigned(featureDescription.getFeatureTag(), featureArray.byteProperties[featureDescription.getArrayIndex()]);
    }

    protected void encodeFeatureArray(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
        // Each element is written with tag 0 in array order; the tags carry no index, so order
        // alone restores positions on decode.
        for (int i = 0; i < ((byte[]) featureArray.objectProperties[featureDescription.getArrayIndex()]).length; i++) {
            buffer.encodeSigned(0, ((byte[]) featureArray.objectProperties[featureDescription.getArrayIndex()])[i]);
        }
    }

    protected void decodeFeatureValue(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
        featureArray.byteProperties[featureDescription.getArrayIndex()] = (byte) buffer.decodeSigned();
    }

    protected void decodeFeatureArray(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
        // Values are staged in an array sized to the upper bound and then copied into an
        // exact-length array, so the stored array's length equals the count kept.
        int arrayLength = featureDescription.getUpperBound();
        byte[] tempArray = new byte[arrayLength];
        int len = 0;
        int i = 0;

        while (buffer.peekTag() != -1) {
            if (i < arrayLength) {
                tempArray[i] = (byte) buffer.decodeSigned();
            } else {
                // Past the bound nothing is read here; len is set one below decodeTooLongArray's
                // result so the increment below leaves len equal to that result, e.g. with upper
                // bound 3 a fourth value gives len equal to the returned value rather than 4. The
                // copy below needs len to be no larger than the upper bound.
                len = -1 + decodeTooLongArray(i, arrayLength, buffer, featureArray, AbstractFeatureCodec.getErrorMessage(AbstractFeatureCodec.ERR_MSG_PROPERTY_DECODE_UPPERBOUND, new String[]{featureDescription.getName(), "" + arrayLength, "" + i}));
            }

            ++i;
            len = len + 1;
        }

        featureArray.objectProperties[featureDescription.getArrayIndex()] = new byte[len];
        System.arraycopy(tempArray, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len);
    }

    protected Object[] getArrayRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
        int arrayLength = Array.getLength(featureArray.objectProperties[featureDescription.getArrayIndex()]);
        Byte[] newArray = new Byte[arrayLength];

        for (int i = 0; i < arrayLength; i++) {
            newArray[i] = new Byte(((byte[]) featureArray.objectProperties[featureDescription.getArrayIndex()])[i]);
        }

        return newArray;
    }

    protected Object getValue(FeatureArray featureArray, FeatureDescription featureDescription) {
        return new Byte(featureArray.byteProperties[featureDescription.getArrayIndex()]);
    }

    protected Object[] getValueRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
        return new Byte[]{new Byte(featureArray.byteProperties[featureDescription.getArrayIndex()])};
    }

    protected void setValue(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
        featureArray.byteProperties[featureDescription.getArrayIndex()] = ((Byte) value).byteValue();
    }

    protected void setArrayRefArray(Object[] value, FeatureArray featureArray, FeatureDescription featureDescription) {
        // Throws ClassCastException on a non-Byte element and NullPointerException on a null one;
        // the new array replaces the stored reference.
        byte[] newArray = new byte[value.length];

        for (int i = 0; i < newArray.length; i++) {
            newArray[i] = ((Byte) value[i]).byteValue();
        }

        featureArray.objectProperties[featureDescription.getArrayIndex()] = newArray;
    }
}
