package com.siemens.fsp.f20.fu20.services.utils.customertext;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.LinkedList;
import java.util.List;

/**
 * A <code>DerivedCustomerTextChain</code> represents a chain, containing all
 * {@link ConfigElement} which share the same derived customer text.
 * The <code>source element</code> of a chain does not derive its customer
 * text from another element, the other elements will have the same customer
 * text as the source element from which they derive their customer text. This
 * chain represents a relationship between a series of elements.
 * <p>
 * This class does not perform any logic to guarantee that this relationship
 * (i.e. this chain) is valid.
 */
public class DerivedCustomerTextChain
{

   /**
    * Stays null until a caller sets it; getChain always sets it before returning the chain.
    */
   private ConfigElement _sourceElement;
   private List<ConfigElement> _chain;

   /**
    * Constructor.
    */
   public DerivedCustomerTextChain()
   {
      setChain(new LinkedList<ConfigElement>());
   }

   /**
    * Returns the number of elements in this chain.
    *
    * @return the number of elements in this chain
    */
   public int getChainSize()
   {
      return getChain().size();
   }

   /**
    * Returns the <code>List</code> of {@link ConfigElement}s in this chain.
    *
    * @return the <code>List</code> of {@link ConfigElement}s in this chain
    */
   public List<ConfigElement> getChain()
   {
      // Returns the live list, so callers such as handleNeighbors remove elements from the chain
      // through it.
      return _chain;
   }

   /**
    * Sets the <code>List</code> of {@link ConfigElement}s in this chain.
    *
    * @param chain a <code>List</code> of {@link ConfigElement}s
    */
   private void setChain(List<ConfigElement> chain)
   {
      _chain = chain;
   }

   /**
    * Adds a given <code>ConfigElement</code> to this chain.
    *
    * @param element a <code>ConfigElement</code> to be added to this chain
    */
   public void add(ConfigElement element)
   {
      _chain.add(element);
   }

   /**
    * Returns the <code>ConfigElement</code> of the source element.
    *
    * @return the <code>ConfigElement</code> of the source element
    */
   public ConfigElement getSourceElement()
   {
      return _sourceElement;
   }

   /**
    * Sets the <code>ConfigElement</code> of the source element.
    *
    * @param sourceElement the <code>ConfigElement</code> of the source element
    */
   public void setSourceElement(ConfigElement sourceElement)
   {
      _sourceElement = sourceElement;
   }
}
