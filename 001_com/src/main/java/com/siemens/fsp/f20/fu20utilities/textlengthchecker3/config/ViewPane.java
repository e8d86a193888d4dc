package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

/** Abstract class for viewpanes
 */
public abstract class ViewPane {
   /** name of the viewpane */ 
   private String name;
   private static final Logger logger = Logger.getLogger(ViewPane.class);

   /** Constructor loads the name attribute of viewpane
    * @param node XML node from which name attribute is loaded
    */
   public ViewPane(Node node) throws TLC3Exception {
      Node n = node.getAttributes().getNamedItem("name");
      if (n == null) {
         logger.error(".ViewPane: viewpane node name attribute is missing");
         throw new TLC3Exception("6: Error reading the font information from the file", 5, "viewpane node name attribute is missing"); 
      }
      name = n.getTextContent();
   }

   /**
    * @return the name
    */
   public String getName() {
      return name;
   }
}
