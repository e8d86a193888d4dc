/*
 * Holds the integer tag numbers the binary encoder passes to the codec, plus the binary format
 * version string.
 */
package com.siemens.fsp.epos.cft;

/**
 * Tag constants used for encoding an instance into the binary format.
 */
public interface BinaryTags
{
	/**
	 * The version of the binary fileFormat.
	 */
	public static final String BinaryFileFormatVersion = "1.2.0";

	/**
	 * Tag numbers are only unique within their enclosing construct: 0, for example, is the header
	 * at top level, the class index in an element, and the tag number in a feature descriptor.
	 */
	public static final int ConfigurationDataHeader = 0;
	public static final int BinFormatVersion = 0;
	public static final int ConfigurationDataVersion = 1;
	public static final int MetadataDataVersion = 2;

	public static final int ElementList = 1;

	public static final int ElementClassIndex = 0;
	public static final int ElementClassName = 1;
	public static final int ElementFeatureDescrList = 2;
	public static final int ElementFeatureList = 9;
	/**
	 * Feature lists and shareable ids use 9 and 10 inside an element construct.
	 */
	public static final int ElementShareableId = 10;
	public static final int ElementPropertyList = 3;
	public static final int ElementChildrenList = 4;
	
	/**
	 * Tags every item in a list construct and every element construct inside an element list or
	 * child group.
	 */
	public static final int SequenceOf = 0;

	public static final int End = -1;
	
	public static final int FeatureDescrTagNbr = 0;
	public static final int FeatureDescrFeatureName = 1;
	public static final int FeatureDescrFeatureType = 2;
	public static final int FeatureDescrPropertyDataType = 3;
	public static final int FeatureDescrIsList = 4;
}
