/*
 * Tag numbers and a format version string for a binary layout of configuration data. Numbers
 * repeat across groups (0 is ConfigurationDataHeader, BinFormatVersion, ElementClassIndex and
 * SequenceOf), so a tag is read against the structure it sits in.
 */
package com.siemens.fsp.epos.ds;

public interface BinaryTags {

    String binFormatVersion = "1.1.0"; //$NON-NLS-1$

    /*
     * general structure tags
     */
    int ConfigurationDataHeader = 0;
    int BinFormatVersion = 0;
    int ConfigurationDataVersion = 1;
    int MetadataDataVersion = 2;
    int ElementList = 1;
    int ElementClassIndex = 0;
    int ElementClassName = 1;
    int ElementFeatureDescrList = 2;
    int ElementFeatureList = 9;
    int ElementShareableId = 10;
    int ElementPropertyList = 3;
    int ElementChildrenList = 4;
    int SequenceOf = 0;

    /*
     * descriptor tags
     */
    int End = -1;
    int FeatureDescrTagNbr = 0;
    int FeatureDescrFeatureName = 1;
    int FeatureDescrFeatureType = 2;
    int FeatureDescrPropertyDataType = 3;
    int FeatureDescrIsList = 4;

}
