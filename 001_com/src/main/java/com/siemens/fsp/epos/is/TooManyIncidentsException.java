package com.siemens.fsp.epos.is;

/**
 * This checked exception is thrown if a requested operation would return too many
 * incidents.
 */
public class TooManyIncidentsException extends Exception {

   /**
    * A fixed serial version keeps serialized instances compatible as long as the class fields stay
    * the same.
    */
   private static final long   serialVersionUID = -7182240568153239798L;

   public TooManyIncidentsException() {
      super();
   }

   public TooManyIncidentsException(String detailMessage) {
      super(detailMessage);
   }

}
