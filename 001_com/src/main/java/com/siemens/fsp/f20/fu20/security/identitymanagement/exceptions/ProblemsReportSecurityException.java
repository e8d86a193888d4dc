package com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions;

import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.common.problem.Problem;

import java.util.List;

/**
 * Bundles a collected list of problems with an exception.
 */
public class ProblemsReportSecurityException extends IdentityManagementSecurityException {

   private static final long serialVersionUID = 1L;

   /** Message keys for messages in properties */
   private static final String reportKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));

   /**
    * List of collected problems
    */
   private List<Problem> problems;

   /**
    * Reverses the character masking applied to the stored message key.
    * 
    * @param encoded the masked string
    * @return the plain string
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 5) {
            case 0:
               mask = 46;
               break;
            case 1:
               mask = 58;
               break;
            case 2:
               mask = 63;
               break;
            case 3:
               mask = 98;
               break;
            default:
               mask = 81;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      return new String(chars).intern();
   }

   /**
    * Creates a new instance from a list of problems.
    * 
    * @param problems
    *           The problems that lead to the exception.
    */
   public ProblemsReportSecurityException(List<Problem> problems) {
      super(reportKey);
      this.problems = problems;
   }

   /**
    * Return the problems passed to this exception.
    * 
    * @return A list of {@link Problem} instances that lead to the exception.
    */
   @SuppressWarnings("nls")
   public List<Problem> getProblems() {
      return this.problems;
   }

   /**
    * Returns the message of the first problem, or the default message if there are no problems.
    */
   @SuppressWarnings("nls")
   @Override
   public String getLocalizedMessage() {
      return this.getProblems() != null && !this.getProblems().isEmpty() ? this.getProblems().get(0).getMessage()
         .toString() : super.getLocalizedMessage();
   }
}
