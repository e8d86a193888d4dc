package com.siemens.fsp.f20.fu20.csvimporter.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * Importer-specific subtype of the tool base exception, so callers can catch CSV import and export
 * failures separately from other tool errors.
 */
public class CSVImporterException extends ToolBaseException
{
   private static final long serialVersionUID = 993075758720726812L;

   public CSVImporterException(Throwable cause)
   {
      super(cause);
   }

   public CSVImporterException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public CSVImporterException(String internationalMessageKey)
   {
      super(internationalMessageKey);
   }


   /**
    * Constructor for {@link CSVImporterException}
    * 
    * @param internationalMessageKey is message key written in properties resource file
    * @param messageParameters are key is property to search in message and value is param to be put to text
    */
   public CSVImporterException(String internationalMessageKey, Map<String, ?> messageParameters)
   {
      // The raw Map cast lets a map with any value type reach the base constructor; values are
      // only read as message parameters, so they are not restricted to String.
      super(internationalMessageKey, (Map) messageParameters);
   }
}
