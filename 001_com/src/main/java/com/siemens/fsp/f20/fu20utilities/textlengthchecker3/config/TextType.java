/*
 * Collects the text of every direct child element named Displayed of a text-type node, in document
 * order.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Class for Texttype information from configuration file
 */
public class TextType {
   /**
    * Starts empty, so a text type with no Displayed children yields an empty list rather than
    * null.
    */
   private List<String> displayed = new ArrayList<String>();

   public TextType(Node node) {
      NodeList childNodes = node.getChildNodes();
      for(int i = 0; i < childNodes.getLength(); i++ ) {
         if ("Displayed".equals(childNodes.item(i).getNodeName())) {
            displayed.add(childNodes.item(i).getTextContent());
         }
      }
   }

   /**
    * @return the displayed
    */
   public List<String> getDisplayed() {
      return displayed;
   }
}
