package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Class for font based view pane
 */
public class FontBasedViewPane extends ViewPane {
   /** pixels width of the view pane */
   private int pixelWidth;
   /** name of the font */
   private String fontName;
   /** size of the font */
   private int fontSize;
   private static final Logger logger = Logger.getLogger(FontBasedViewPane.class);

   /** Constructor of the FontBasedViewpane
    * @param node XML node from which the data of fontbased viewpane are loaded
    */
   public FontBasedViewPane(Node node) throws TLC3Exception {
      super(node);
      NodeList childNodes = node.getChildNodes();
      for(int i = 0; i < childNodes.getLength(); i++) {
         Node n = childNodes.item(i);
         if ("UsedFontName".equals(n.getNodeName())) {
            fontName = n.getTextContent();
         } else if ("UsedFontSize".equals(n.getNodeName())) {
            try {
               fontSize = Integer.parseInt(n.getTextContent());
            } catch (NumberFormatException nfe) {
               logger.error(".FontBasedViewPane: NumberFormatException", nfe);
               throw new TLC3Exception("6: Error reading the font information from the file", 5, nfe); 
            }
         } else if ("WidthPixels".equals(n.getNodeName())) {
            try {
               pixelWidth = Integer.parseInt(n.getTextContent());
            } catch (NumberFormatException nfe) {
               logger.error(".FontBasedViewPane: NumberFormatException", nfe);
               throw new TLC3Exception("6: Error reading the font information from the file", 5, nfe); 
            }
         }
      }
   }

   /**
    * @return the fontName
    */
   public String getFontName() {
      return fontName;
   }

   /**
    * @return the fontSize
    */
   public int getFontSize() {
      return fontSize;
   }

   /**
    * @return the pixelWidth
    */
   public int getPixelWidth() {
      return pixelWidth;
   }
}
