package com.siemens.fsp.epos.cft.metadata;

import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.FeatureDescr;
import com.siemens.fsp.epos.cft.Util;
import com.siemens.fsp.epos.tl.FeatureType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Base for element and interface metadata: keeps a map from feature name to type name and an
 * ordered list of feature descriptions, both built by fillFeatureDescList.
 */
public class BaseElementType {

	
	String			name;
	private HashMap featureList;
	private ArrayList	featureDescList;
	
/**
 * Builds the feature list and the feature descriptions from the Property,
 * Reference and ChildGroup children of the given element.
 * 
 * @param elementNode the element type definition
 * @throws ConfigFileTransformerException
*/ 	

	protected final void fillFeatureDescList(Element elementNode)
	throws ConfigFileTransformerException {
		NodeList propertyNodes = elementNode.getElementsByTagName("Property");
		featureDescList = new ArrayList();
		// Tags run on across properties, references and child groups, so properties get the lowest
		// tags, then references, then child groups.
		int tag = 0;
		int numberOfProperties = propertyNodes.getLength();
		featureList = new HashMap();

		for (int i = 0; i < numberOfProperties; i++) {
			Element property = (Element) propertyNodes.item(i);

			String featureName = property.getAttribute("name");
			String extension = property.getAttribute("extends");
			String type = property.getAttribute("dataType");
			fillInFeatureList(featureName,type,extension);
			String defaultValue = property.getAttribute("default");
			String category = property.getAttribute("category");
			
			// A missing default attribute reads as "", so the default is then taken from the data
			// type.
			if ("".equals(defaultValue))
			{
				defaultValue = Util.getDefaultValue(type);
			}
			boolean isL;
			try {
				isL = isList(property);
			}
			catch (NumberFormatException nfe)
			{
				isL = Util.isListProperty(extension);
			}
			featureDescList.add(
					new FeatureDescr(tag++, featureName, FeatureType.PROPERTY, defaultValue, isL, category));	
		}

		NodeList referenceNodes = elementNode.getElementsByTagName("Reference");
		int numberOfReferences = referenceNodes.getLength();
		for (int i = 0; i < numberOfReferences; i++) {
			Element ref = (Element) referenceNodes.item(i);

			String featureName = ref.getAttribute("name");
			String type = ref.getAttribute("type");
			String extension = ref.getAttribute("extends");
			String primary = ref.getAttribute("primary");
			String generate = ref.getAttribute("generate");
			
			String category = ref.getAttribute("category");
			// Only references that pass isGenerated enter the feature map and the description
			// list, and only they take a tag.
			if (Util.isGenerated(primary, generate, extension))
			{
				fillInFeatureList(featureName,type,extension);
				boolean isL;
				try {
					isL = isList(ref);
				}
				catch (NumberFormatException nfe)
				{
					isL = Util.isListReference(extension);
				}
				featureDescList.add(
						new FeatureDescr(tag++, featureName, FeatureType.REFERENCE, isL, category));
			}
		}

		NodeList childGroupNodes = elementNode.getElementsByTagName("ChildGroup");
		int numberOfChildGroups = childGroupNodes.getLength();
		for (int i = 0; i < numberOfChildGroups; i++) {
			Element child = (Element) childGroupNodes.item(i);

			String featureName = child.getAttribute("name");
			String type = child.getAttribute("type");
			String extension = child.getAttribute("extends");
			String category = child.getAttribute("category");
			fillInFeatureList(featureName,type,extension);
			
			boolean isL;
			
			try {
				isL = isList(child);
			}
			catch (NumberFormatException nfe)
			{
				isL = Util.isListChildGroup(extension);
			}
			featureDescList.add(
					new FeatureDescr(tag++, featureName, FeatureType.CHILDGROUP, isL, category)
					);
		}	 
	}

	
/**
* Decides from the upperBound and lowerBound attributes whether the feature is a list.
* 
* @param property the feature element
* @return true if the feature is a list
* @throws NumberFormatException if a bound is missing or not a number
*/
	private boolean isList(Element property)
	throws NumberFormatException 
	{
		// Missing bounds read as "" and make parseInt throw, which the callers catch.
		boolean isList= false;
		String upperBound = property.getAttribute("upperBound");
		String lowerBound = property.getAttribute("lowerBound");
		int ub = Integer.parseInt(upperBound);
		int lb = Integer.parseInt(lowerBound);
		// Unbounded (-1), more than one, or optional single (upper 1, lower 0) count as lists; for
		// example upper 1 with lower 1 is not a list.
		isList= (ub > 1) || (ub == -1) ||  (ub == 1 && lb == 0);
		return isList;
	}

			/**
			 * Maps the feature name to its extension type, or to its
			 * declared type if no extension is given.
			*/

		private void fillInFeatureList(String featureName,String type, String extension)
		{
			// An empty extension means none was given, so the declared type is used; a repeated
			// feature name overwrites the earlier entry.
			if (!"".equals(extension))
			{
				featureList.put(featureName,extension);
			}
			else
			{
				featureList.put(featureName,type);
			}
		}
			


	/**
	 * @return Returns the name.
	 */
	public final String getName() {
		return name;
	}

			/**
	 * @return Returns the featureList.
	 */
	public final HashMap getFeatureList() {
		return featureList;
	}
	
			/**
	 * Adds the entries of the given map whose keys have no non-empty type yet.
	 */
	public final void addFeatureList(HashMap featureList) {
		Iterator iter = featureList.keySet().iterator();
		while (iter.hasNext())
		{
			String key = (String)iter.next();
			// Entries of this object win unless their type is missing, null or empty, so inherited
			// types fill only gaps.
			if (!this.featureList.containsKey(key) || this.featureList.get(key)==null || "".equals((String)this.featureList.get(key)))
			{
				this.featureList.put(key,featureList.get(key));
			}
		}
		
	}
	
/**
 * @return Returns the type of an certain feature
 * @param name The name of the Feature
 */
	public final String getFeatureTypeForFeatureName(String name)
	{
		return (String)featureList.get(name);
	} 
	/**
	 * @return Returns the featureDescList.
	 */
	public final ArrayList getFeatureDescList() {
		return featureDescList;
	}

	/**
	 * Search for the specified feature by feature name
	 * 
	 * @param list the list to search in
	 * @param featureDescr feature whose name is searched for
	 * @return The FeatureDescr instance containing the specified feature
	 */
	private FeatureDescr searchFeature(ArrayList list, FeatureDescr featureDescr) {
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			FeatureDescr feature = (FeatureDescr) iterator.next();

			// Matches on name only; the first match in list order is returned.
			if (featureDescr.getFeatureName().equals(feature.getFeatureName()))
				return feature;
		}

		return null;
	}

	/**
	 * Merges inherited descriptions: unknown names are appended, and a known name only gains the
	 * list flag, never loses it. The result is then rebuilt with fresh tags in property,
	 * reference, child group order.
	 */
	public final void addFeatureDescList(ArrayList origList) {
		// Works on a copy so featureDescList is replaced only once the merge is complete.
		ArrayList tmpList = new ArrayList(featureDescList);
		FeatureDescr featureDescr = null;
		for (Iterator iter = origList.iterator(); iter.hasNext();) {
			featureDescr = (FeatureDescr) iter.next();
			FeatureDescr ownFeatureDescr =
				searchFeature(tmpList, featureDescr);
			if (ownFeatureDescr == null) {
				tmpList.add(featureDescr);
			}	else {
			if (featureDescr.isList())
			ownFeatureDescr.setIsList(featureDescr.isList());
			}
		}
		ArrayList orderedList = new ArrayList();
					
					int tag = 0;
					
					FeatureDescr feature = null;
					for (Iterator iter = tmpList.iterator(); iter.hasNext();) {
						feature = (FeatureDescr) iter.next();		
						if (feature.getFeatureType() == FeatureType.PROPERTY) {
							orderedList.add(
								new FeatureDescr(
									tag++,
									feature.getFeatureName(),
									FeatureType.PROPERTY,
									feature.getPropertyDataType(),
									feature.isList(),
									feature.getDefaultValue(),
									feature.getCategory()));
						}
					}
					
					for (Iterator iter = tmpList.iterator(); iter.hasNext();) {
						feature = (FeatureDescr) iter.next();
						if (feature.getFeatureType() == FeatureType.REFERENCE) {
							orderedList.add(
								new FeatureDescr(
									tag++,
									feature.getFeatureName(),
									FeatureType.REFERENCE,
									feature.getPropertyDataType(),
									feature.isList(),
									null,
									feature.getCategory()));
						}
					}
					for (Iterator iter = tmpList.iterator(); iter.hasNext();) {
						feature = (FeatureDescr) iter.next();
						if (feature.getFeatureType() == FeatureType.CHILDGROUP) {
							orderedList.add(
								new FeatureDescr(
									tag++,
									feature.getFeatureName(),
									FeatureType.CHILDGROUP,
									feature.getPropertyDataType(),
									feature.isList(),
									null,
									feature.getCategory()));
						}
					}
					featureDescList = orderedList;
	}
	
	
		
}
