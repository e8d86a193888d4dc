package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A design similar to {@link LinkedHashSet }; but it stores the identifiers of the accepted
 * {@link ConfigElement}s and resolves them through the model manager when read.
 * <p>
 * Attention:<br/>
 * 1. Problem in multi-thread environment is not taken into consideration currently<br/>
 */
public class LinkedConfigElementSet extends ConfigElemCollection implements Set<ConfigElement> {
  /**
   * the inner set which is encapsulated from this container
   */
  private Set<ConfigElementID> _innerSet;

  /**
   * Constructor function for current class<br/>
   * Constructs an empty linked hash set with the elements ModelManager instance if it is needed
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for elements resolution if requested to
   *                      be load from there
   * @see #LinkedConfigElementSet(ModelManager, Collection)
   * @see #LinkedConfigElementSet(ModelManager, ConfigElement)
   */
  public LinkedConfigElementSet(ModelManager aModelManager){
    super(aModelManager);
    // Keeps whatever set the parent constructor already built through getInnerCollection, so
    // initial elements are not lost.
    _innerSet = getInnerSet();;
  }
  
  /**
   * Constructor function for current class<br/>
   * Constructs a linked hash set with the elements ModelManager instance if it is needed
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for elements resolution if requested to
   *                      be load from there
   * @param aCfgElements
   *          {@code [in]} The elements of this collection will be put into the inner one
   * @see #LinkedConfigElementSet(ModelManager)
   * @see #LinkedConfigElementSet(ModelManager, ConfigElement)
   */
  public LinkedConfigElementSet(ModelManager aModelManager,
                             Collection<? extends ConfigElement> aCfgElements){
    super(aModelManager, aCfgElements);
    _innerSet = getInnerSet();;
  }
  
  /**
   * Constructor function for current class<br/>
   * Constructs a linked hash set with the elements ModelManager instance if it is needed
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for elements resolution if requested to
   *                      be load from there
   * @param aCfgElement
   *          {@code [in]} The element to be added in the inner set
   * @see #LinkedConfigElementSet(ModelManager)
   * @see #LinkedConfigElementSet(ModelManager, Collection)
   */
  public LinkedConfigElementSet(ModelManager aModelManager,
                             ConfigElement aCfgElement){
    super(aModelManager, aCfgElement);
    _innerSet = getInnerSet();;
  }

  
  
  /**
   * {@inheritDoc}
   */  
  @Override
  protected Collection<ConfigElementID> getInnerCollection() {
    return getInnerSet();
  }
  
  /**
   * Getter method with lazy creation<br/>
   * Responsible for creation of inner set
   *
   * @return the inner set of the configuration elements identifiers
   */
  protected Set<ConfigElementID> getInnerSet() {
    // Created lazily because the parent constructor may call getInnerCollection while this field
    // is still null.
    if (_innerSet == null) {
      // Keeps insertion order and drops duplicates by identifier, so two instances of one element
      // count once.
      _innerSet = new LinkedHashSet<ConfigElementID>();
    }
    return _innerSet;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void sort() {
    // sorting is not supported for this set; the insertion order is kept
  }

}
