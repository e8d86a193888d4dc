/*
 * Defines three named reset behaviours as shared constant instances, each pairing its name with an
 * integer code from 1 to 3 through the quickstep Enum base type.
 */
package com.siemens.fsp.f20.mdgen;

public class ExtinguishingResetBehaviourEnum extends com.siemens.fsp.quickstep.types.Enum
{

   /**
    * Each code is distinct and backs the constant of the same name below.
    */
   public final static int _NOT_PROTECTED                 = 1;
   public final static int _PROTECTED_BY_NOT_READY_STATE  = 2;
   public final static int _PROTECTED_BY_INHIBIT_RESET    = 3;

   public static final ExtinguishingResetBehaviourEnum NOT_PROTECTED     = new ExtinguishingResetBehaviourEnum("NOT_PROTECTED", _NOT_PROTECTED);
   public static final ExtinguishingResetBehaviourEnum PROTECTED_BY_NOT_READY_STATE     = new ExtinguishingResetBehaviourEnum("PROTECTED_BY_NOT_READY_STATE", _PROTECTED_BY_NOT_READY_STATE);
   public static final ExtinguishingResetBehaviourEnum PROTECTED_BY_INHIBIT_RESET     = new ExtinguishingResetBehaviourEnum("PROTECTED_BY_INHIBIT_RESET", _PROTECTED_BY_INHIBIT_RESET);
   
   /**
    * Hands the name and code to the base type.
    */
   public ExtinguishingResetBehaviourEnum(String stringValue, int intValue)
   {
      super(stringValue, intValue);
   }
}
