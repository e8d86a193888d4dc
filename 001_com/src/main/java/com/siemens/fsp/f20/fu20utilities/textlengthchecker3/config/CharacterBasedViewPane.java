package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Class for character based view pane (stores config information about such view pane)
 */
public class CharacterBasedViewPane extends ViewPane {
   /** width in characters */
   private int widthCharacters;
   private static final Logger logger = Logger.getLogger(CharacterBasedViewPane.class);

   /** Constructor calls base ViewPane constructor and loads width information
    * @param node XML node to load view pane information
    */
   public CharacterBasedViewPane(Node node) throws TLC3Exception {
      super(node);
      NodeList childNodes = node.getChildNodes();
      for (int i=0; i < childNodes.getLength(); i++) {
         Node n = childNodes.item(i);
         if ("WidthCharacters".equals(n.getNodeName())) {
            try {
               widthCharacters = Integer.parseInt(n.getTextContent());
            } catch (NumberFormatException nfe) {
               logger.error(".CharacterBasedViewPane: NumberFormatException", nfe);
               // The message text, which mentions font information, is reused from the other view
               // panes even though this is a width error.
               throw new TLC3Exception("6: Error reading the font information from the file", 5, nfe); 
            }
            break;
         }
      }
   }

   /**
    * @return the widthCharacters
    */
   public int getWidthCharacters() {
      return widthCharacters;
   }
}
