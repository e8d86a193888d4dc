package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Special internal helper class to ensure only valid characters go into the XML data stream
 *
 */
public class ValidXMLCharacterChecker
{
   private static final Log logger = LogFactory.getLog(ValidXMLCharacterChecker.class);

   /* allowed range: #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF] */
   private long[][] validXMLCodepointRanges =
   {
         { 0x20L, 0xD7FFL },
         { 0xE000L, 0xFFFDL },
         { 0x10000L, 0x10FFFFL } };
   /**
    * Single code points below 0x20 that XML still allows: tab, line feed and carriage return.
    */
   private long[] validXMLCodepointLowValues =
   { 0x9L, 0xAL, 0xDL };

   /**
    * @param codePoint Code point of character to investigate
    * @return {@code true} if the code point is valid, {@code false} otherwise
    */
   public boolean isValidChar(final int codePoint)
   {
      /* avoid brute force loop search for normal case character */
      if (codePoint >= ' ' && codePoint <= 127)
      {
         return true;
      }

      for (int i = 0; i < validXMLCodepointLowValues.length; i++)
      {
         if (codePoint == validXMLCodepointLowValues[i])
         {
            return true;
         }
      }

      // Bounds are inclusive; surrogates 0xD800..0xDFFF and 0xFFFE/0xFFFF fall in the gaps and are
      // rejected, as are negative values.
      for (int i = 0; i < validXMLCodepointRanges.length; i++)
      {
         if ((codePoint >= validXMLCodepointRanges[i][0]) && (codePoint <= validXMLCodepointRanges[i][1]))
         {
            return true;
         }
      }

      return false;
   }

   /**
    * Remove invalid characters (and log them) from the passed string
    *
    * @param humanReadableElementId Used only for logging messages
    * @param toBeSanitized String to be sanitized
    * @return Sanitized string
    */
   public String sanitizeForXMLCharacters(final String humanReadableElementId, final String toBeSanitized)
   {
      boolean isOk = true;
      // Counts code points, not chars, so a supplementary character such as U+1F600 (two chars) is
      // checked once as a whole rather than as two lone surrogates.
      final int cpLength = toBeSanitized.codePointCount(0, toBeSanitized.length());

      // First pass only detects; when everything is valid the same instance is returned and no
      // builder is allocated.
      main_loop:
      for (int i = 0; i < cpLength; i++)
      {
         // offsetByCodePoints from 0 rescans the prefix on every step, so cost grows quadratically
         // with string length.
         if (!isValidChar(toBeSanitized.codePointAt(toBeSanitized.offsetByCodePoints(0, i))))
         {
            isOk = false;
            break main_loop;
         }
      }

      if (isOk)
      {
         return toBeSanitized;
      }
      else
      {
         final StringBuilder sb = new StringBuilder();
         for (int i = 0; i < cpLength; i++)
         {
            final int cp = toBeSanitized.codePointAt(toBeSanitized.offsetByCodePoints(0, i));

            if (isValidChar(cp))
            {
               sb.appendCodePoint(cp);
            }
            else
            {
               // Each invalid code point is dropped and logged separately, with the full original
               // string in the message; "%h" prints the code point in hex.
               if (logger.isErrorEnabled())
               {
                  logger.error(
                        String.format(
                              ".sanitizeForXMLCharacters: Element >%s<, property value string >%s< contains invalid XML character: >%h<",
                              humanReadableElementId, toBeSanitized, cp));
               }
            }
         }
         return sb.toString();
      }
   }
}
