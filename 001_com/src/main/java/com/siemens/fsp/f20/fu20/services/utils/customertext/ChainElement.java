package com.siemens.fsp.f20.fu20.services.utils.customertext;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * A <code>ChainElement</code> class represents a {@link ConfigElement}
 * within a {@link DerivedCustomerTextChain}.
 */
public class ChainElement implements Comparable<ChainElement>
{
   /** Default value for deriveCustomertext configuration feature. */
   private static final boolean DEFAULT_DERIVE_CUSTOMER_TEXT_VALUE = false;
   /** Default value for derivationLevel configuration feature. */
   private static final int DEFAULT_DERIVATION_LEVEL_VALUE = 0;

   private ConfigElement _configElement;
   private int _derivationLevel;
   private boolean _isDerived;

   /**
    * Creates a new <code>ChainElement</code> object
    * for a given config element.
    *
    * @param element : the <code>ConfigElement</code> to be represented by this <code>ChainElement</code>
    */
   public ChainElement(ConfigElement element)
   {
      _configElement = element;

      Object derivationLevelFeature = element.get("derivationLevel"); //$NON-NLS-1$
      // The derivationLevel feature is expected to hold a Byte; any other type fails the cast. An
      // absent feature counts as level 0, which canDeriveCT treats as not derivable.
      _derivationLevel = (derivationLevelFeature == null) ? DEFAULT_DERIVATION_LEVEL_VALUE
         : ((Byte) derivationLevelFeature).intValue();

      Object deriveCustomerTextFeature = element.get("deriveCustomertext"); //$NON-NLS-1$
      // An absent deriveCustomertext feature counts as not derived.
      _isDerived = (deriveCustomerTextFeature == null) ? DEFAULT_DERIVE_CUSTOMER_TEXT_VALUE : (Boolean) deriveCustomerTextFeature;
   }

   /**
    * Returns the derivation level of this element within the {@link DerivedCustomerTextChain}
    *
    * @return  the derivation level of this element
    */
   public int getDerivationLevel()
   {
      return _derivationLevel;
   }

   /**
    * Returns true, if this element derives its customer text.
    *
    * @return true, if this element has the boolean attribute deriveCustomertext set to true
    */
   public boolean isDerived()
   {
      return _isDerived;
   }

   /**
    * Returns the <code>ConfigElement</code> represented by this <code>ChainElement</code>
    *
    * @return the <code>ConfigElement</code> represented by this <code>ChainElement</code>
    */
   public ConfigElement getConfigElement()
   {
      return _configElement;
   }

   /**
    * Returns true, if this element is able to derive its customer text. A element
    * is able to derive its customer text, if its derivation level is greater
    * than zero.
    *
    * @return true, if this element is able to derive its customer text
    */
   public boolean canDeriveCT()
   {
      // Only a positive level qualifies; 0, the default, and negative levels cannot take part as a
      // source or predecessor.
      if (_derivationLevel > 0)
      {
         return true;
      }
      return false;
   }

   @Override
   public boolean equals(Object obj)
   {
      boolean result = false;
      if (obj instanceof ChainElement)
      {
         // Equality and hash code depend only on the wrapped ConfigElement, so wrappers of the
         // same element collapse in a HashSet whatever their derivation level.
         result = this.getConfigElement().equals(((ChainElement) obj).getConfigElement());
      }

      return result;
   }

   @Override
   public int compareTo(ChainElement element)
   {
      // The ordering is by derivation level only, so it is not consistent with equals; different
      // elements on the same level compare as 0.
      return Integer.valueOf(this.getDerivationLevel()).compareTo(Integer.valueOf(element.getDerivationLevel()));
   }

   @Override
   public int hashCode()
   {
      return this.getConfigElement().hashCode();
   }

}
