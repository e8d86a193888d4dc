package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.cft.metadata.ReferenceType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
* Utility class containing functions that are used during conversion of xml files
* into binary files or vice versa.
*/
public final class Util {
    
    private final static String TRUE_STR = "true";
    
    private final static String EMPTY_STR = "";
    
    private final static String DELIMITER = ";";
    
    /**
     * Private constructor in order to prevent instances of this class.
     */
    private Util() {
    }
    
    /**
     * Compare two configuration files in xml format
     * @param xmlFilePath1 Path of the first config file
     * @param xmlFilePath2 Path of the second config file to be compared
     * @throws ParserConfigurationException Parser Exception
     * @throws SAXException SAX Exception
     * @throws IOException IO Exception
     * @return boolean True if the files are equal, false otherwise
     */
    public static boolean compareXMLFiles(String xmlFilePath1, String xmlFilePath2)
                                                           throws ParserConfigurationException,
                                                           SAXException,
                                                           IOException {
        //create a SAX Tester for first file
        DefaultHandler handler1 = new SaxTester();
        // External general and parameter entities are switched off, so parsing never loads other
        // files or URLs named in the document.
        SAXParserFactory factory1 = SAXParserFactory.newInstance();
        // do not resolve external entities
        factory1.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory1.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser saxParser1 = factory1.newSAXParser();
        saxParser1.parse(xmlFilePath1, handler1);
        
        //create a SAX Tester for second file
        DefaultHandler handler2 = new SaxTester();
        SAXParserFactory factory2 = SAXParserFactory.newInstance();
        factory2.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory2.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser saxParser2 = factory2.newSAXParser();
        saxParser2.parse(xmlFilePath2, handler2);                
        
        //get arraylist of the two xml files
        ArrayList data1 = ((SaxTester)handler1).getData();
        ArrayList data2 = ((SaxTester)handler2).getData();
        
        String s1 = null;
        String s2 = null;
        
        //compare each element of arraylist
        int i = 0;
        int j = 0;
        // Only data1 controls the loop. Extra tags at the end of file 2 are ignored, and a shorter
        // file 2 gives false. Matching ignores case.
        while (i < data1.size()) {
            if (j >= data2.size()) {
                return false;
            }
            s1 = (String) data1.get(i);
            s2 = (String) data2.get(j);
            
            if (!s1.equalsIgnoreCase(s2)) {
                // On a mismatch, joins the next entry of file 2 and cuts out the text between the
                // first and last "value". This lets a property written with a nested Entry match
                // one with a single value attribute, and skips the extra entry when they match.
                if (j + 1 >= data2.size()) {
                    return false;
                }
                String singleValue = s2 + (String) data2.get(++j);
                if((-1) < singleValue.indexOf("value")) {
                    singleValue = singleValue.substring(0, singleValue.indexOf("value")) + singleValue.substring(singleValue.lastIndexOf("value"));
                    if(!s1.equalsIgnoreCase(singleValue)) {
                        System.err.println("Error in compareXMLFiles!");                     
                        System.err.println("Data1: " + data1.get(i));
                        System.err.println("Data2: " + data2.get(j));
                        return false;                     
                    }
                    else {
                        j++;
                    }
                }
                else {
                    // Returns false without printing, unlike the mismatch case above.
                    return false;
                }
            }
            j++;
            i++;
        }
        return true;        
    }
        
    /**
     * Get the default value for this specific property type
     * @param propType The specified property type name
     * @return String Default value of this property type
     */
    public static String getDefaultValue(String propType) {
        return ConfigFileTransformer.getConfigFileMetadata().getPropertyDefaultValue(propType);
    }
    
    /**
     * Check if this property type is a list of values
     * @param propType Property type to be checked
     * @return boolean This property type has a list of values or not
     */
    public static boolean isListProperty(String propType) {
        return ConfigFileTransformer.getConfigFileMetadata().getPropertyIsList(propType);
    }
    
    /**
     * Check if this reference type is a list of values
     * @param refType Reference type to be checked
     * @return boolean This reference type has a list of values or not
     */
    public static boolean isListReference(String refType) {
        return ConfigFileTransformer.getConfigFileMetadata().getReferenceIsList(refType);
    }    
    
    /**
     * Check if this child group type is a list of values
     * @param childType Child Type to be checked
     * @return boolean This child type has a list of values or not
     */
    public static boolean isListChildGroup(String childType) {
        return ConfigFileTransformer.getConfigFileMetadata().getChildGroupIsList(childType);
    }
    
    /**
     * Converts String data to List
     * @param data String
     * @return List of items in the string
     */
    public static List parseStrings(String data) {
        List uniqueValues = null;

        // Items are split on ";", trimmed, with empty items and duplicates dropped, keeping the
        // order they first appear; for example "a; b;;a" gives [a, b]. Blank input gives the
        // shared immutable empty list, so callers must not change the result. A null argument
        // throws.
        if(data.trim().length()!=0) {
            ArrayList parsedList = new ArrayList();            
            StringTokenizer st = new StringTokenizer(data, DELIMITER);            
            while (st.hasMoreTokens()) {
                String parsedValue = st.nextToken().trim();
                if (parsedValue.length()>0 && !parsedList.contains(parsedValue)) {
                        parsedList.add(parsedValue);

                }                
            }            
            // Trimmed to its final size because the list is kept as the result.
            parsedList.trimToSize();
            uniqueValues = parsedList;
        }
        
        if (uniqueValues == null || uniqueValues.isEmpty()) {
            uniqueValues = Collections.EMPTY_LIST;
        }
        return uniqueValues;
    }
    
    public static boolean isGenerated(String primaryGenerated, String secondaryGenerated, String referenceType) throws ConfigFileTransformerException {
        boolean isGenerated = false;
        // Either flag being "true" in any case wins. If primary is empty and secondary is empty or
        // "false", the reference type's metadata decides. Any other combination gives false.
        if(primaryGenerated.equalsIgnoreCase(TRUE_STR) || secondaryGenerated.equalsIgnoreCase(TRUE_STR)){
            isGenerated = true;
        }
        else if(primaryGenerated.equals(EMPTY_STR) && (secondaryGenerated.equals(EMPTY_STR) || secondaryGenerated.equalsIgnoreCase("false"))) {
            ReferenceType reference = ConfigFileTransformer.getConfigFileMetadata().getReferenceType(referenceType);
            if(reference != null) {
                isGenerated = reference.isGenerated();
            }
            else {
                // An unknown but non-empty reference type is an error; an empty one just means not
                // generated.
                if(!referenceType.equalsIgnoreCase(EMPTY_STR)){
                    throw new ConfigFileTransformerException("UndefinedReferenceError: Couldn't find reference "+referenceType);
                }
                isGenerated = false;
            }
        }
        return isGenerated;        
    }
}
