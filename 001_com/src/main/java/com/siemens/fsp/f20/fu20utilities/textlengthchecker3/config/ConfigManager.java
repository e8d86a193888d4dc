/*
 * Reads the checker's XML configuration through the XPath object and document supplied by the base
 * class. The constructor eagerly builds the view-pane and text-type maps keyed by name, requires
 * at least one of each, and only then creates the FontManager that later font lookups are
 * delegated to. Tags, marker tag, data version, default variable width and padding string are
 * instead queried afresh on every call. Every failure surfaces as TLC3Exception, passed code 3 for
 * XPath expression errors and 4 for missing or malformed content.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TLCConstants;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts.FontManager;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts.FontSize;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml.AbstractXMLManager;

import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Class for manipulation with configuration file
 */
public class ConfigManager extends AbstractXMLManager {
   /** Map of Viewpanes loaded from config file
    */
   private Map<String, ViewPane> viewPanesMap = new HashMap<String, ViewPane>();
   /** Map of TextTypes loaded from config file
    */
   private Map<String, TextType> textTypeMap = new HashMap<String, TextType>();

   /** FontManager instance used for gathering information about fonts
    */
   private FontManager fontManager = null;
   
   private static final Logger logger = Logger.getLogger(ConfigManager.class);

   /** Constructor - configFile is loaded, fontInfoRelFile and fontFolderRelPath are forwarded to FontManager
    * @param configFile
    * @param fontInfoRelFile
    * @param fontFolderRelPath
    */
   public ConfigManager(String configFile, String fontInfoRelFile, String fontFolderRelPath) throws TLC3Exception {
      // The base constructor receives the file path; the lookups below rely on the _xpath and
      // _document fields it provides.
      super(configFile);
      try {
         // Only CharacterBasedViewPane elements that are direct children of the TLCData root are
         // matched; nested ones are ignored.
         NodeList charBasedViewPanes = (NodeList)_xpath.evaluate("/TLCData/CharacterBasedViewPane", _document, XPathConstants.NODESET);
         if (charBasedViewPanes.getLength() > 0) {
            for(int i = 0; i < charBasedViewPanes.getLength(); i++) {
               // Panes are keyed by their name attribute, so a later pane with the same name
               // replaces an earlier one. Font panes are read after character panes, so a font
               // pane overrides a character pane of the same name.
               viewPanesMap.put(charBasedViewPanes.item(i).getAttributes().getNamedItem("name").getTextContent(),
                     new CharacterBasedViewPane(charBasedViewPanes.item(i)));
            }
         }
         NodeList fontBasedViewPanes = (NodeList)_xpath.evaluate("/TLCData/FontViewPane", _document, XPathConstants.NODESET);
         if (fontBasedViewPanes.getLength() > 0) {
            for(int i = 0; i < fontBasedViewPanes.getLength(); i++) {
               viewPanesMap.put(fontBasedViewPanes.item(i).getAttributes().getNamedItem("name").getTextContent(), 
                     new FontBasedViewPane(fontBasedViewPanes.item(i)));
            }
         }
         // At least one pane of either kind is required; the check runs only after both lists have
         // been read.
         if (viewPanesMap.isEmpty()) {
            logger.error(".ConfigManager: incorrect format of the config file no viewpanes");
            throw new TLC3Exception("7: Error reading the configuration from the file", 4, "incorrect format of the config file no viewpanes"); 
         }
         NodeList textTypes = (NodeList)_xpath.evaluate("/TLCData/TextType", _document, XPathConstants.NODESET);
         if (textTypes.getLength() > 0) {
            for(int i = 0; i < textTypes.getLength(); i++) {
               // Text types are keyed by the typeName attribute; duplicates keep the last one
               // read.
               textTypeMap.put(textTypes.item(i).getAttributes().getNamedItem("typeName").getTextContent(), 
                     new TextType(textTypes.item(i)));
            }
         } else {
            logger.error(".ConfigManager: incorrect format of the config file: no texttypes");
            throw new TLC3Exception("7: Error reading the configuration from the file", 4, "incorrect format of the config file: no texttypes"); 
         }
      } catch (XPathExpressionException xpee) {
         logger.error(".ConfigManager: XPathExpressionException", xpee );
         throw new TLC3Exception("7: Error reading the configuration from the file", 3, xpee); 
      }
      // The font manager is built only after the configuration loaded successfully, so a bad
      // configuration never triggers font loading.
      fontManager = new FontManager(fontInfoRelFile,fontFolderRelPath);
      logger.debug(".ConfigManager: instance created");
   }

   /** Getter for the map of TextType defined in configuration file
    * @return Map of TextType, keys are names of TextType specified in configuration file
    */
   public Map<String, TextType> getTextTypeMap() {
      // Returns the internal map, so changes made by a caller are seen by every later user of this
      // manager.
      return textTypeMap;
   }

   /** Getter for the map of Viewpanes defined in configuration file
    * @return Map of ViewPanes, keys are names of viewpanes specified in configuration file
    */
   public Map<String, ViewPane> getViewPanesMap() {
      // Same internal map the constructor filled, not a copy.
      return viewPanesMap;
   }
   
   /** Gets list of Tag IDs used in log files (names are StartTag and EndTag)
    * @return Map of loaded tags
    * @throws TLC3Exception if tags are not defined or incorrectly defined
    */
   public Map<String,Integer> getTags() throws TLC3Exception {
      // The result always holds exactly two keys, StartTag and EndTag, or the method throws.
      Map<String,Integer> tagMap = new HashMap<String, Integer>();
      NodeList taggingInfos = null;
      try {
         taggingInfos = (NodeList)_xpath.evaluate("/TLCData/TaggingInfo", _document, XPathConstants.NODESET);
      } catch (XPathExpressionException xpee) {
         logger.error(".getTags: XPathExpressionException", xpee );
         throw new TLC3Exception("7: Error reading the configuration from the file", 3, xpee); 
      }
      if (taggingInfos != null && taggingInfos.getLength()>0) {
         // Only the first TaggingInfo element is read; any further ones are ignored.
         Node taggingInfo = taggingInfos.item(0);
         NodeList childTags = taggingInfo.getChildNodes();
         for(int i = 0; i < childTags.getLength(); i++ ) {
            Node tag = childTags.item(i);
            if ("StartTag".equals(tag.getNodeName())) {
               String content = tag.getTextContent();
               try {
                  // Parsed as hexadecimal, so "1F" gives 31. Surrounding whitespace in the element
                  // text, such as " 1F", makes parsing fail. If StartTag appears twice, the later
                  // value replaces the earlier one.
                  tagMap.put("StartTag",  Integer.valueOf(content, 16));
               } catch (NumberFormatException nfe) {
                  logger.error(".ConfigManager: incorrect format of the config file - incorrect starttag");
                  throw new TLC3Exception("7: Error reading the configuration from the file", 4); 
               }
            }
            if ("EndTag".equals(tag.getNodeName())) {
               String content = tag.getTextContent();
               try {
                  tagMap.put("EndTag",  Integer.valueOf(content, 16));
               } catch (NumberFormatException nfe) {
                  logger.error(".ConfigManager: incorrect format of the config file - incorrect endtag");
                  throw new TLC3Exception("7: Error reading the configuration from the file", 4); 
               }
            }
         }
         // Both tags must be present after the scan; a missing one is reported without saying
         // which.
         if ((!tagMap.containsKey("StartTag")) || (!tagMap.containsKey("EndTag"))) {
            logger.error(".ConfigManager: incorrect format of the config file - startag or endtag is missing");
            throw new TLC3Exception("7: Error reading the configuration from the file", 4); 
         } else {
            logger.debug(".ConfigManager: " + tagMap);
            return tagMap;
         }
      } else {
         logger.error(".ConfigManager: incorrect format of the config file - no tagginginfo");
         throw new TLC3Exception("7: Error reading the configuration from the file", 4); 
      }
   }
   
   /** Method returns marker tag defined in configuration file
    * @return String marker tag used in log files
    * @throws TLC3Exception if tag is not defined in config file
    */
   public String getMarkerTag() throws TLC3Exception {
      String markerTag = TLCConstants.EMPTY_STRING;
      // Guards against the base class having left the XPath object or document unset, which is
      // reported as a format error.
      if (_xpath != null && _document != null) {
         NodeList markerTags = null;
         try {
            markerTags = (NodeList)_xpath.evaluate("/TLCData/LogfileInfo/MarkerTag", _document, XPathConstants.NODESET);
         } catch (XPathExpressionException xpee) {
            logger.error(".getMarkerTag: XPathExpressionException", xpee );
            throw new TLC3Exception("7: Error reading the configuration from the file", 3, xpee); 
         }
         if (markerTags != null && markerTags.getLength()>0) {
            // The first MarkerTag's text is returned exactly as written, without trimming.
            markerTag = markerTags.item(0).getTextContent();
         } else {
            logger.error(".ConfigManager: incorrect format of the config file - no markertag defined");
            throw new TLC3Exception("7: Error reading the configuration from the file", 4); 
         }
      } else {
         logger.error(".ConfigManager: error with config file");
         throw new TLC3Exception("7: Error reading the configuration from the file", 4); 
      }
      return markerTag;
   }
   
   /**
    * @return String value of data-version attribute of the TLCData tag
    * @throws TLC3Exception if something goes wrong 
    */
   public String getDataVersion() throws TLC3Exception {
      String dataVersion = TLCConstants.EMPTY_STRING;
      if (_xpath != null && _document != null) {
         NodeList nodes = null;
         try {
            nodes = (NodeList)_xpath.evaluate("/TLCData", _document, XPathConstants.NODESET);
         } catch (XPathExpressionException xpee) {
            logger.error(".getDataVersion: XPathExpressionException", xpee );
            throw new TLC3Exception("2: Error reading the file version", 3, xpee); 
         }
         // Exactly one root element must match; the version comes from its data-version attribute,
         // and a missing attribute is an error.
         if (nodes != null && nodes.getLength() == 1) {
            Node versionElem = nodes.item(0).getAttributes().getNamedItem("data-version");
            if (versionElem != null) {
               dataVersion = versionElem.getNodeValue();
               logger.debug(".getDataVersion: data-version=" + dataVersion);
            } else {
               throw new TLC3Exception("2: Error reading the file version", 4);
            }
         } else {
            throw new TLC3Exception("2: Error reading the file version", 4);
         }
      } else {
         throw new TLC3Exception("2: Error reading the file version", 4);
      }
      return dataVersion;
   }
   
   /**
    * @return default width of the variable which is not defined in the configuration file
    * @throws TLC3Exception if loading of this value fails
    */
   public int getDefaultVarWidth() throws TLC3Exception {
      int defaultVarWidth = 0;
      if (_xpath != null && _document != null) {
         NodeList nodes = null;
         try {
            nodes = (NodeList)_xpath.evaluate("/TLCData/VariableInfo/DefaultVarWidth", _document, XPathConstants.NODESET);
         } catch (XPathExpressionException xpee) {
            logger.error(".getDefaultVarWidth: XPathExpressionException", xpee );
            throw new TLC3Exception("7: Error reading the configuration from the file", 3, xpee); 
         }
         // Requires exactly one DefaultVarWidth element, so a duplicated element fails just like a
         // missing one. The text must be a plain integer: "12" gives 12, while "12px" fails.
         if (nodes != null && nodes.getLength() == 1) {
            String str = nodes.item(0).getTextContent();
            try {
               defaultVarWidth = Integer.parseInt(str);
               logger.debug(".getDefaultVarWidth: defaultVarWidth=" + defaultVarWidth);
            } catch (NumberFormatException nfe) {
               logger.error(".getDefaultVarWidth: problem with reading DefaultVarWidth element", nfe);
               logger.error(".getDefaultVarWidth: incorrect format of the config file");
               throw new TLC3Exception("7: Error reading the configuration from the file", 4);
            }
         } else {
            logger.error(".getDefaultVarWidth: incorrect format of the config file");
            throw new TLC3Exception("7: Error reading the configuration from the file", 4);
         }
      } else {
         throw new TLC3Exception("7: Error reading the configuration from the file", 4);
      }
      return defaultVarWidth;
   }
   
   /**
    * @return string used as padding character for variables
    * @throws TLC3Exception if loading of this value fails
    */
   public String getVarCharacterSubst() throws TLC3Exception {
      String varCharacterSubst = null;
      if (_xpath != null && _document != null) {
         NodeList nodes = null;
         try {
            nodes = (NodeList)_xpath.evaluate("/TLCData/VariableInfo/VarCharacterSubst", _document, XPathConstants.NODESET);
         } catch (XPathExpressionException xpee) {
            logger.error(".getVarCharacterSubst: XPathExpressionException", xpee );
            throw new TLC3Exception("7: Error reading the configuration from the file", 3, xpee); 
         }
         if (nodes != null && nodes.getLength() == 1) {
            // The text is returned untrimmed and unchecked, so it may be several characters long.
            varCharacterSubst = nodes.item(0).getTextContent();
            logger.debug(".getVarCharacterSubst: varCharacterSubst=" + varCharacterSubst);
         } else {
            logger.error(".getVarCharacterSubst: incorrect format of the config file");
            throw new TLC3Exception("7: Error reading the configuration from the file", 4);
         }
      } else {
         throw new TLC3Exception("7: Error reading the configuration from the file", 4);
      }
      return varCharacterSubst;
   }
   
   /**
    * @return FontSize instance for the given font and size
    * @param fontName name of font
    * @param fontSize size of font
    * @throws TLC3Exception if font or fontsize cannot be loaded
    */
   public FontSize getFontSize(String fontName, int fontSize) throws TLC3Exception {
      // fontManager is assigned at the end of the constructor, so it is set on any instance that
      // was built without throwing.
      return fontManager.getFontSize(fontName, fontSize);
   }
}
