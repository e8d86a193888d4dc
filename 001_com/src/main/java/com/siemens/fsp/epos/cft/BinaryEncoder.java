/*
 * Parses an XML configuration data file with a SAX handler while the encoder is constructed, then
 * writes the parsed elements as a tagged binary stream through the codec's nested begin/end
 * constructs. configDataToBinary writes a header construct followed by an element list. Each
 * element is written recursively: its class index, then either the id of an equal shareable
 * element already written, or its class name, its feature descriptions, its properties, references
 * and child groups. Two lists carry state through the recursion: encodedElements, local to one
 * configDataToBinary call, which limits feature descriptions to one copy per set of equal
 * elements, and the shareableElements field, whose positions are the shareable ids. Features whose
 * category the panel does not support are left out and logged.
 */
package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.cft.configfile.CfgDataHeader;
import com.siemens.fsp.epos.cft.configfile.ChildGroupTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ElementTypeConfig;
import com.siemens.fsp.epos.cft.configfile.PropertyTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ReferenceTypeConfig;
import com.siemens.fsp.epos.cft.metadata.ElementType;
import com.siemens.fsp.epos.cft.metadata.EnumType;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The <code>BinaryEncoder</code> reads in an XML Configuration Data file and writes out the Binary data
 * to the given OutputStream. 
 * 
 */
public class BinaryEncoder
{
	/**
	 * Constructor
	 */
	BinaryEncoder(InputStream xmlData, Transformer inst)
		throws ParserConfigurationException, SAXException, IOException
	{
		transformer = inst;
		// Metadata comes from a static accessor on ConfigFileTransformer, not from the caller; the
		// type and enum lookups in the encode methods below all read this field.
		configFileMetadata = ConfigFileTransformer.getConfigFileMetadata();

		DefaultHandler handler = new SaxHandler(inst);
		// Use the default (non-validating) parser
		SAXParserFactory factory = SAXParserFactory.newInstance();

		// Parse the input.
		saxParser = factory.newSAXParser();
		// The whole document is parsed here, so SAX, parser-configuration and I/O failures are
		// thrown by the constructor rather than by configDataToBinary.
		saxParser.parse(xmlData, handler);
	}

	/**
	 * Reads in an XML Configuration Data file and writes out the Binary data to the given OutputStream
	 */
	final void configDataToBinary(OutputStream os, ConfigFileMetadata configFileMetadata)
		throws EncodeDataException
	{
		// Every construct and value below is written through this codec wrapper around os.
		EncodeOutputStream eos = Codec.createEncodeOutputStream(os);

		// Write Header data. This is the constructCfgData
		encodeHeader(eos);

		// Write Element information. This is the ElementList construct
		eos.beginConstruct(BinaryTags.ElementList); 
		// Holds the elements whose class name and feature descriptions have already been written
		// during this call; all recursive encodeElement calls share it, so children count as well.
		ArrayList encodedElements = new ArrayList();

		// Only top-level elements are iterated here; children are written nested inside their
		// parent's feature list by encodeChildren.
		Iterator iter = transformer.getElements().iterator();
		while (iter.hasNext())
		{
			ElementTypeConfig element = (ElementTypeConfig) iter.next();
			encodeElement(eos, encodedElements, element);
		}

		// The header construct and this ElementList construct are siblings at the top level of the
		// output.
		eos.endConstruct(); // This ends the ElementList construct
	}

	/**
	 * Encodes a single element to the OutputStream.
	 */
	private void encodeElement(
		EncodeOutputStream eos,
		ArrayList encodedElements,
		ElementTypeConfig element)
		throws EncodeDataException
	{
		// Each element is one SequenceOf construct whose first entry is always the class index.
		eos.beginConstruct(BinaryTags.SequenceOf);
		
		String elementName = element.getName();
		
		eos.encodeSigned(BinaryTags.ElementClassIndex, element.getClassIndex());

		// Reuse case: a shareable element equal in all values to one already written gets only its
		// class index and that element's id, with no name, features or children. For example, if
		// shareableElements holds [A, B] and the element matches B, id 1 is written.
		if ((element.isShareable()) && (-1 != checkShareableElement(element)))
		{
			// If the element is shareable, and an equivalent instance is already encoded,
			// use the existing identifier
			eos.encodeSigned(BinaryTags.ElementShareableId, checkShareableElement(element));
		} 
		else
		{
			// contains relies on ElementTypeConfig.equals, so the descriptions are written only
			// for the first of a group of equal elements.
			if (!encodedElements.contains(element))
			{
				eos.encodeUTF8String(BinaryTags.ElementClassName, elementName);

				if (element.getFeatureDescrList() == null)
				{
					// This unchecked exception leaves configDataToBinary after earlier constructs
					// have already been written to the stream.
					throw new IllegalArgumentException(
						"Missing FeatureDescription in element '"
							+ element.getName()
							+ "'");
				} else 
				{
					// Encode FeatureDescriptions
					encodeFeatureDescrList(eos, element);
				}
				// Registered only after its descriptions were written, so later equal elements
				// take the branch below.
				encodedElements.add(element);
			} else
			{
				ElementTypeConfig et =
					(ElementTypeConfig) encodedElements.get(encodedElements.indexOf(element));
				// Gives this element the descriptor list of the first equal one; those descriptors
				// had their property data types set in encodeFeatureDescrList, and encodeValue
				// reads that type to choose an encoding.
				element.setFeatureDescr(et.getFeatureDescrList());
			}

			// Begin encoding Features
			encodeFeatureList(eos, element, encodedElements);
			
			if (element.isShareable())
			{
				// New shareable elements are appended after their feature list is written, so
				// shareable descendants written by encodeChildren receive lower ids than their
				// parent; an element's id is its position, e.g. the third one added gets 2.
				shareableElements.add(element);
				// Here the id follows the feature list, whereas in the reuse branch it follows the
				// class index directly.
				eos.encodeSigned(BinaryTags.ElementShareableId, shareableElements.size() - 1);
			}
		}

		eos.endConstruct(); // This ends the construct Element
	}

	/** 
	 * Checks whether an ElementTypeConfig has an equivalent instance inside the shareableElements array,
	 * if it does, the index will return, otherwise -1.
	 */
	private int checkShareableElement(ElementTypeConfig element)
	{
		// A linear scan using equalsInAllValues, not equals; the first matching position is
		// returned.
		for (int i = 0; i < shareableElements.size(); i++)
		{
			if (element.equalsInAllValues((ElementTypeConfig) shareableElements.get(i)))
				return i;
		}
		return -1;
	}
	
	/**
	 * Encodes the FeatureList contained in every element to the OutputStream.
	 */ 
	private void encodeFeatureList(
		EncodeOutputStream eos,
		ElementTypeConfig element,
		ArrayList encodedElements)
		throws EncodeDataException
	{
		// Inside the feature list, properties come first, then references, then child groups.
		eos.beginConstruct(BinaryTags.ElementFeatureList);

		// Encode properties
		encodeProperties(eos, element);

		// Encode references
		encodeReferences(eos, element);

		// Encode children
		if (element.getChildGroups().size() != 0)
			encodeChildren(eos, element, encodedElements);

		eos.endConstruct(); // This ends the FeatureList construct
	}

	/*
	 * Encodes the children elements of the complete child group list
	 */
	private void encodeChildren(
		EncodeOutputStream eos,
		ElementTypeConfig element,
		ArrayList encodedElements)
		throws EncodeDataException
	{
		// Each encodable child group becomes a construct tagged with its descriptor's tag number,
		// holding its children as nested element constructs; the recursion shares both
		// encodedElements and shareableElements.
		Iterator iter = element.getChildGroupListComplete().iterator();
		while (iter.hasNext())
		{
			ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig) iter.next();
			// A descriptor must exist for every child group name, since its category is read
			// immediately.
			FeatureDescr feature = element.getFeatureDescr(childGroup.getName());

			if (isEncodeable(feature.getCategory()))
			{
				// begin encode FeatureList (tagNbr)
				eos.beginConstruct(feature.getTagNbr());

				Iterator iterator = childGroup.getChildren().iterator();
				while (iterator.hasNext())
				{
					ElementTypeConfig childElement = (ElementTypeConfig) iterator.next();
					encodeElement(eos, encodedElements, childElement);
				}
				
				// end encode FeatureList (tagNbr)
				eos.endConstruct();
			}
			else
			{
				// Nothing is written for a skipped group; only an INFO log entry records it.
				ConfigFileTransformer.getLogger().logp(
					com.siemens.fsp.quickstep.logging.Level.INFO,
					this.getClass().getName(),
					"encodeChildren",
					"Ignore CHILDGROUP '"
						+ feature.getFeatureName()
						+ "' because the FeatureCategory is '"
						+ feature.getCategory()
						+ "' in element '"
						+ element.getName()
						+ "'"
					);
				continue;
			}
		}
	}

	/**
	 * Encodes all properties of the given element.
	 */
	private void encodeProperties(EncodeOutputStream eos, ElementTypeConfig element)
		throws EncodeDataException
	{
		// A null property list writes nothing, while the feature list construct is still opened
		// and closed by the caller.
		if (element.getPropertyList() != null)
		{
			Iterator iter = element.getPropertyList().iterator();
			while (iter.hasNext())
			{
				PropertyTypeConfig property = (PropertyTypeConfig) iter.next();
				FeatureDescr feature = element.getFeatureDescr(property.getName());

				if (isEncodeable(feature.getCategory()))
				{
					// Values are looked up by the descriptor's feature name and are expected as
					// strings.
					ArrayList values = element.getPropertyValue(feature.getFeatureName());
					// With default values enabled, a property whose values match its default is
					// left out of the output entirely.
					if (ConfigFileTransformer.isUseDefaultValues())
						encodeNotDefaultValues(eos, element, values, feature);
					else
						encodeValue(eos, element, values, feature);
				}
				else
				{
					ConfigFileTransformer.getLogger().logp(
						com.siemens.fsp.quickstep.logging.Level.INFO,
						this.getClass().getName(),
						"encodeProperties",
						"Ignore PROPERTY '"
							+ feature.getFeatureName()
							+ "' because the FeatureCategory is '"
							+ feature.getCategory()
							+ "' in element '"
							+ element.getName()
							+ "'"
						);
					continue;
				}
			}
		}
	}

	/**
	 * Encodes only changed values of the given element
	 */
	private void encodeNotDefaultValues(
		EncodeOutputStream eos,
		ElementTypeConfig element,
		ArrayList values,
		FeatureDescr feature)
		throws EncodeDataException
	{		
		// The descriptor's own default is preferred; otherwise the default is looked up in the
		// metadata through the property data type.
		String defaultValue = feature.getDefaultValue();
		if (defaultValue == null)
		{
			try
			{
				String type = configFileMetadata.getPropertyDataType(feature.getPropertyDataType().toString());
				defaultValue = configFileMetadata.getPropertyDefaultValue(type);				
			}
			catch (NullPointerException ex)
			{
				// A NullPointerException anywhere in that lookup, such as a descriptor without a
				// data type, counts as having no default, so the value is always written.
				defaultValue = null;
			}
		}
		// Starts false, so without a default the value is written.
		boolean useDefault = false;
				
		if (!(defaultValue == null))
		{
			/* If a semicolon is inside the default value, they are tokenized */
			if (defaultValue.indexOf(";") >= 0)
			{
				// A semicolon-separated default is compared position by position. For example,
				// default "1;2" skips values ["1","2"], but writes ["1","3"] (the loop stops at
				// the mismatch) and ["1"] (the counts differ). StringTokenizer drops empty tokens,
				// so "1;;2" yields two tokens.
				StringTokenizer dValues = new StringTokenizer(defaultValue, ";");
				String[] str = new String[dValues.countTokens()];
				int i;
				for (i = 0; i < str.length; i++)
				{
					str[i] = dValues.nextToken();
				}
				if (str.length == values.size())
				{
					for (i = 0, useDefault = true; i < str.length && useDefault; i++)
					{
						useDefault = str[i].equals(values.get(i));
					}
				}
			} 
			/* If no semicolon is inside the default value, and the size of the array is one, the value must be the same */
			else if (1 == values.size())
				useDefault = ((String) values.get(0)).equals(defaultValue);
			else
				useDefault = false;
		}

		// When the values match the default, nothing at all is written for this feature.
		if (!useDefault)
			encodeValue(eos, element, values, feature);
	}

	/**
	 * Encodes all references.
	 */
	private void encodeReferences(EncodeOutputStream eos, ElementTypeConfig element)
		throws EncodeDataException
	{
		// Unlike the property list, the reference list is iterated directly, so it must be
		// non-null.
		Iterator iter = element.getReferenceList().iterator();
		while (iter.hasNext())
		{
			ReferenceTypeConfig ref = (ReferenceTypeConfig) iter.next();
			FeatureDescr feature = element.getFeatureDescr(ref.getName());

			if (isEncodeable(feature.getCategory()))
			{
				// The descriptor is switched to ELEMENTID so that encodeValue writes the reference
				// values as UTF-8 strings; the change stays on the descriptor object.
				feature.setPropertyDataType(ElementPropertyType.ELEMENTID);
				ArrayList values = element.getReferenceValue(feature.getFeatureName());
				encodeValue(eos, element, values, feature);				
			}
			else
			{
				ConfigFileTransformer.getLogger().logp(
					com.siemens.fsp.quickstep.logging.Level.INFO,
					this.getClass().getName(),
					"encodeReferences",
					"Ignore REFERENCE '"
						+ feature.getFeatureName()
						+ "' because the FeatureCategory is '"
						+ feature.getCategory()
						+ "' in element '"
						+ element.getName()
						+ "'"
					);
				continue;
			}
		}
	}

	/**
	 * Encodes an enum value.
	 */
	private void encodeEnum(
		EncodeOutputStream eos,
		ElementTypeConfig element,
		ArrayList values,
		FeatureDescr featureDescriptor)
		throws EncodeDataException
	{			
		// The enum is resolved in three steps: element and feature name give a type name, that
		// gives an enum type name, and that gives the EnumType metadata.
		String typeName =
			configFileMetadata.getElementPropertyTypeName(
				element.getName(),
				featureDescriptor.getFeatureName());
		// If the type name cannot be resolved, the feature is left out without any log entry.
		if (typeName == null)
			return;

		String enumType	= configFileMetadata.getPropertyDataTypeName(typeName);				
		EnumType enumMetadata = configFileMetadata.getEnumeration(enumType);					
		
		// Likewise when no enumeration metadata exists for the type.
		if (enumMetadata == null)
			return;
		
		// A non-list feature with at most one value is written as a single signed index, so it
		// needs at least one value because get(0) is read. Otherwise the indices go into a
		// construct tagged with the feature's tag number.
		if (values.size() <= 1 && !featureDescriptor.isList())
		{
			eos.encodeSigned(
				featureDescriptor.getTagNbr(),
				enumMetadata.getEnumIndex(values.get(0).toString()));
		} else
		{
			eos.beginConstruct(featureDescriptor.getTagNbr());

			Iterator iter = values.iterator();
			while (iter.hasNext())
				eos.encodeSigned(BinaryTags.SequenceOf, enumMetadata.getEnumIndex(iter.next().toString()));

			eos.endConstruct();
		}
	}

	/**
	 * Encodes all FeatureDescriptions of the given element.
	 */
	private void encodeFeatureDescrList(EncodeOutputStream eos, ElementTypeConfig element)
		throws EncodeDataException
	{
		// Descriptors are written before the features, and this also stores the property data type
		// on each property descriptor for encodeValue to use later.
		eos.beginConstruct(BinaryTags.ElementFeatureDescrList); // FeatureDescrList construct
		
		ArrayList featureDesc = element.getFeatureDescrList();
		Iterator iter = featureDesc.iterator();
	

		while (iter.hasNext())
		{
			ElementPropertyType type = null;
			FeatureDescr feature = (FeatureDescr) iter.next();

			// The same category check as in the feature methods, so a descriptor is written
			// exactly when its feature can be.
			if (isEncodeable(feature.getCategory()))
			{
				// Each descriptor holds its tag number, feature name and feature type, plus a data
				// type for properties and an optional isList flag.
				eos.beginConstruct(BinaryTags.SequenceOf); // FeatureDescr construct

				eos.encodeSigned(BinaryTags.FeatureDescrTagNbr, feature.getTagNbr());

				if (feature.getFeatureType() == FeatureType.PROPERTY)
				{
					// Encode FeatureName
					eos.encodeUTF8String(BinaryTags.FeatureDescrFeatureName, feature.getFeatureName());

					// Encode FeatureType
					eos.encodeSigned(BinaryTags.FeatureDescrFeatureType, feature.getFeatureType().toInt());				

					// The data type name comes first from the element type's metadata; an empty
					// string falls back to a per-feature lookup.
					ElementType elem = configFileMetadata.getElementType(element.getName());
					String typeName = elem.getFeatureTypeForFeatureName(feature.getFeatureName());
					
					if ("".equals(typeName))
						typeName = configFileMetadata.getFeatureDataType(element.getName(), feature.getFeatureName());					
					
					type = configFileMetadata.getElementPropertyType(typeName);
					// Stored on the descriptor; encodeValue reads this type to choose between the
					// integer, string, boolean and enum encodings.
					feature.setPropertyDataType(type);
					
					// Encode PropertyDataType
					eos.encodeSigned(BinaryTags.FeatureDescrPropertyDataType, type.toInt());
							
				} else if (feature.getFeatureType() == FeatureType.REFERENCE)
				{
					// Encode FeatureName
					eos.encodeUTF8String(BinaryTags.FeatureDescrFeatureName, feature.getFeatureName());

					// Encode FeatureType
					eos.encodeSigned(BinaryTags.FeatureDescrFeatureType, feature.getFeatureType().toInt());
				
				} else if (feature.getFeatureType() == FeatureType.CHILDGROUP)
				{
					// Encode FeatureName
					eos.encodeUTF8String(BinaryTags.FeatureDescrFeatureName, feature.getFeatureName());
					
					// Encode FeatureType
					eos.encodeSigned(BinaryTags.FeatureDescrFeatureType, feature.getFeatureType().toInt());
				}
				
				// Mark features holding a list of values
				if (feature.isList)
					eos.encodeBoolean(BinaryTags.FeatureDescrIsList, true);
								
				// Descriptors of any other feature type still produce a construct holding only the
				// tag number.
				eos.endConstruct(); // This ends FeatureDescr construct
			}
			else
			{
				ConfigFileTransformer.getLogger().logp(
					com.siemens.fsp.quickstep.logging.Level.INFO,
					this.getClass().getName(),
					"encodeProperties",
					"Ignore "
						+ feature.getFeatureType()
						+ " DESCR '"
						+ feature.getFeatureName()
						+ "' because the FeatureCategory is '"
						+ feature.getCategory()
						+ "' in element '"
						+ element.getName()
						+ "'"
					);
				continue;
			}
		}

		eos.endConstruct(); // This ends the FeatureDescrList construct

	}
	
	/** Encode a single value into an EncodeOutputStream according to type. */
	private void encodeValue(
		EncodeOutputStream os,
		ElementTypeConfig element,
		ArrayList values,
		FeatureDescr descr)
		throws EncodeDataException
	{
		// The type decides the encoding: integer kinds, string kinds, boolean, and all remaining
		// types are treated as enumerations.
		ElementPropertyType type = descr.getPropertyDataType();

		if ((type == ElementPropertyType.BYTE) ||
			(type == ElementPropertyType.INT) ||
			(type == ElementPropertyType.SHORT) ||
			(type == ElementPropertyType.INTERACTIVESERIALNUMBER) ||
			(type == ElementPropertyType.LONG) ||
			(type == ElementPropertyType.PARAMETERSET) ||
			(type == ElementPropertyType.FLOATTHREEDECIMALPLACESASINT))
		{
			// A non-list feature with at most one value is written as a scalar under the feature's
			// tag; anything else becomes a construct of SequenceOf items. For example, ["5"] on a
			// non-list gives encodeSigned(tag, 5), and ["5","6"] gives a construct with two
			// entries. A list feature with a single value still becomes a construct.
			if (values.size() <= 1 && !descr.isList())
			{				
				// Long.parseLong throws NumberFormatException on text that is not an integer, and
				// values.get(0) requires at least one value.
				os.encodeSigned(descr.getTagNbr(), Long.parseLong((String) values.get(0)));
			} else
			{				
				os.beginConstruct(descr.getTagNbr()); //array construct
				
				Iterator iter = values.iterator();
				while (iter.hasNext())
				{
					os.encodeSigned(BinaryTags.SequenceOf, Long.parseLong((String) iter.next()));						
				}				
				os.endConstruct(); // array construct
			}
		} 
		else if (
			(type == ElementPropertyType.STRING) ||
			(type == ElementPropertyType.ELEMENTID) ||
			(type == ElementPropertyType.MESSAGETEXT) ||
			(type == ElementPropertyType.ELEMENTCATEGORY) ||
			(type == ElementPropertyType.EVENTCATEGORY) ||
			(type == ElementPropertyType.COMMANDNAME) ||
			(type == ElementPropertyType.IPADDRESS) ||
			(type == ElementPropertyType.P2SERIALNUMBER) ||
			(type == ElementPropertyType.TEXTID) ||
			(type == ElementPropertyType.VERSION) ||
			(type == ElementPropertyType.COMMANDDESTINATION) ||
			(type == ElementPropertyType.COMMANDPARAM) ||
			(type == ElementPropertyType.DATE) ||
			(type == ElementPropertyType.DATETIME) ||
			(type == ElementPropertyType.TIME) ||
			(type == ElementPropertyType.DURATION) ||
			(type == ElementPropertyType.ADDRESSLABEL) ||
			(type == ElementPropertyType.EVENTHIERARCHY) ||
			(type == ElementPropertyType.PIN))
		{
			if (values.size() <= 1 && !descr.isList())
			{
				os.encodeUTF8String(descr.getTagNbr(), (String) values.get(0));
			} else
			{
				os.beginConstruct(descr.getTagNbr());
				Iterator iter = values.iterator();
				while (iter.hasNext())
				{					
					os.encodeUTF8String(BinaryTags.SequenceOf, (String) iter.next());	
				}				
				os.endConstruct(); //array construct
			}
		} 
		else if (type == ElementPropertyType.BOOLEAN)
		{
			if (values.size() <= 1 && !descr.isList())
			{
				// Boolean.valueOf gives true only for "true" in any letter case; any other text
				// gives false.
				os.encodeBoolean(
					descr.getTagNbr(),
					Boolean.valueOf((String) values.get(0)).booleanValue());				
			} else
			{
				os.beginConstruct(descr.getTagNbr());

				Iterator iter = values.iterator();
				while (iter.hasNext())
				{
					os.encodeBoolean(
						BinaryTags.SequenceOf,
						Boolean.valueOf((String) iter.next()).booleanValue());
				}

				os.endConstruct();
			}
		} else
		{
			// Any type not listed above, including a null type, is handed to encodeEnum.
			encodeEnum(os, element, values, descr);			
		}
	}

	/**
	 * Encodes the header data to the OutputStream.
	 */
	private void encodeHeader(EncodeOutputStream eos)
		throws EncodeDataException
	{
		// Within the header construct, tags 0, 1 and 2 carry the binary format, configuration data
		// and metadata versions.
		eos.beginConstruct(BinaryTags.ConfigurationDataHeader);

		CfgDataHeader header = transformer.getCfgDataHeader();
		// Each version string is written only when present, so a header may be an empty construct.
		if (header.getBinVersion() != null)
			eos.encodeUTF8String(BinaryTags.ConfigurationDataHeader, header.getBinVersion());
		if (header.getCDVersion() != null)
			eos.encodeUTF8String(
				BinaryTags.ConfigurationDataVersion,
				header.getCDVersion());
		if (header.getMDVersion() != null)
			eos.encodeUTF8String(BinaryTags.MetadataDataVersion, header.getMDVersion());
		eos.endConstruct();
	}

	/**
	 * Returns true if the feature category is empty or supported by the panel.
	 */
	private boolean isEncodeable(String featureCategory)
	{
		// An empty category is always encoded; the category must not be null, since equals is
		// called on it.
		if (featureCategory.equals(""))
			return true;
		else
			return FeatureCategory.valueOf(featureCategory).isSupportedByPanel();
	}
	
	
	/**
	 * Positions in this list are the ids written under ElementShareableId. It is an instance
	 * field, so it keeps its contents across configDataToBinary calls on the same encoder.
	 */
	private ArrayList shareableElements = new ArrayList();
	private SAXParser saxParser;
	/**
	 * Supplies the header and top-level elements read during encoding.
	 */
	private Transformer transformer;
	private ConfigFileMetadata configFileMetadata;
}
