package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

/** Class to store information about variables in text
 */
public class VariableInfo {
   /**
    * Start and lengths are stored exactly as given. Nothing checks that they are non-negative or
    * lie within the text.
    */
   private int start = 0;
   private int originalLength = 0;
   private int variableLength = 0;
   
   public VariableInfo(int start, int originalLength, int variableLength) {
      this.start = start;
      this.originalLength = originalLength;
      this.variableLength = variableLength;
   }

   /**
    * @return the start
    */
   public int getStart() {
      return start;
   }

   /**
    * @return the originalLength
    */
   public int getOriginalLength() {
      return originalLength;
   }

   /**
    * @return the variableLength
    */
   public int getVariableLength() {
      return variableLength;
   }
}
