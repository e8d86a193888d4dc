package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Class LinkedConfigElementList : A design similar to {@link LinkedList }; but it stores the identifiers of the
 * accepted {@link ConfigElement}s and resolves them through the model manager when read.
 * <p>
 * Attention:<br/>
 * 1. Problem in multi-thread environment is not taken into consideration currently<br/>
 * </p>
 */
public class LinkedConfigElementList extends ConfigElemCollection 
                                         implements List<ConfigElement>, Deque<ConfigElement> {

  /**
   * an implementation of ListIterator which uses the encapsulated 
   * ListIterator<ConfigElementID> of this list and resolves the identifiers to elements
   */
  private class ListIteratorImpl implements ListIterator<ConfigElement>
  {
    // encapsulated instance of ListIterator<ConfigElementID>
    private ListIterator<ConfigElementID> _iterator;
    
    /**
     * constructor of this class 
     *  @param aItr
     *            {@code [in]} instance of ListIterator<ConfigElementID>
     */
    public ListIteratorImpl(ListIterator<ConfigElementID> aItr){
      _iterator = aItr;
    }
    
    @Override
    public void add(ConfigElement aCfgElem){
      // Only the identifier is stored; a null element fails here with a NullPointerException.
      _iterator.add(aCfgElem.getID());
    }

    @Override
    public boolean hasNext(){
      return _iterator.hasNext();
    }

    @Override
    public boolean hasPrevious(){
      return _iterator.hasPrevious();
    }

    @Override
    public ConfigElement next(){
      // Resolved through the model manager on each step, so walking the list twice loads elements
      // twice.
      return getElementForId(_iterator.next());
    }

    @Override
    public int nextIndex(){
      return _iterator.nextIndex();
    }

    @Override
    public ConfigElement previous(){
      return getElementForId(_iterator.previous());
    }

    @Override
    public int previousIndex(){
      return _iterator.previousIndex();
    }

    @Override
    public void remove(){
      _iterator.remove();
    }

    @Override
    public void set(ConfigElement aCfgElem){
      // Replaces the identifier of the element last returned by next or previous.
      _iterator.set(aCfgElem.getID());
    }
  }
 
  /**
   * comparator which shall be used in sorted mode of collection
   */
  private Comparator<ConfigElementID> _configElementIDComparator = null;
  
  /**
   * the inner list which is encapsulated from this container
   */
  private LinkedList<ConfigElementID> _innerList;

  /**
   * Constructor function for current class<br/>
   * Constructs an empty linked list with the provided ModelManager instance, 
   * by default ModelManager is used for loading
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for elements resolution if requested to
   *                      be load from there
   */
  public LinkedConfigElementList(ModelManager aModelManager){
    super(aModelManager);
    _innerList = getInnerList();
  }

  /**
   * Constructor function for current class<br/>
   * Constructs a linked list with the given ModelManager instance and containing the 
   * elements provided in the passed collection, when requested, the ModelManager is used for elements loading
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for elements resolution if requested to
   *                      be load from there
   * @param aCollection
   *          {@code [in]} The elements of this collection will be put into the inner one
   */
  public LinkedConfigElementList(ModelManager aModelManager, 
                                 Collection<? extends ConfigElement> aCollection){
    super(aModelManager, aCollection);
    _innerList = getInnerList();
  }
  
  /**
   * Constructor function for current class<br/>
   * Constructs a linked list with the given ModelManager instance and containing the 
   * element provided as an initial reference, when requested, the ModelManager is used for elements loading
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for elements resolution if requested to
   *                      be load from there
   * @param aCE
   *          {@code [in]} The referenced element is inserted as an initial element and its identifier is 
   *                      stored in the inner list 
   */
  public LinkedConfigElementList(ModelManager aModelManager, ConfigElement aCE){
    super(aModelManager, aCE);
    _innerList = getInnerList();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void add(int aIndex, ConfigElement aCfgElem){
    // Only the ID is stored, so a later resolution can return a different instance of the same
    // element.
    getInnerList().add(aIndex, aCfgElem.getID());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean addAll(int index, Collection<? extends ConfigElement> collection){
    // get the configuration elements identifiers from the collection as a linear list
    Collection<ConfigElementID> identifiers = null;
    // A CEIDProvider already holds identifiers, so resolving every element just to take its ID is
    // skipped.
    if(!(collection instanceof CEIDProvider))
    {
      // compose list manually
      identifiers = new ArrayList<ConfigElementID>(collection.size());
      for (ConfigElement cfgElement : collection) {
        identifiers.add(cfgElement.getID());
      }
    }else{
      // get the list using CEIDProvider.getAllIDs()
      identifiers = ((CEIDProvider)collection).getAllIDs();
    }
    // the inner list addAll() will be invoked with the identifiers collection
    // as a parameter
    return getInnerList().addAll(index, identifiers);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void addFirst(ConfigElement aCfgElem){
    // add the first element of the inner list
    getInnerList().addFirst(aCfgElem.getID());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void addLast(ConfigElement aCfgElem){
    // add last the element into the inner list
    getInnerList().addLast(aCfgElem.getID());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Iterator<ConfigElement> descendingIterator(){
    // Reuses the parent's iterator wrapper, which resolves identifiers as it walks backwards.
    return new ConfigElemCollection.IteratorImpl(getInnerList().descendingIterator());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement element(){
    return getFirst();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement get(int aIndex){
    // get the identifier of the element
    ConfigElementID id = getInnerList().get(aIndex);
    return getElementForId(id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement getFirst(){
    // get first ID
    ConfigElementID id = getInnerList().getFirst();
    return getElementForId(id);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement getLast(){
    // get last ID
    ConfigElementID id = getInnerList().getLast();
    return getElementForId(id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int indexOf(Object aCfgElem){
    // Non-ConfigElements, including raw identifiers, are never found and give -1.
    if(aCfgElem instanceof ConfigElement){
      // get the index of the element
      return getInnerList().indexOf(((ConfigElement)aCfgElem).getID());
    }
    else return -1;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public int lastIndexOf(Object aCfgElem){
    if(aCfgElem instanceof ConfigElement){
      // get the last index of the element
      return getInnerList().lastIndexOf(((ConfigElement)aCfgElem).getID());
    }
    else return -1;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ListIterator<ConfigElement> listIterator(){
    return new ListIteratorImpl(getInnerList().listIterator());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ListIterator<ConfigElement> listIterator(int aIndex){
    return new ListIteratorImpl(getInnerList().listIterator(aIndex));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean offer(ConfigElement aCfgElem){
    // Delegates to the inherited add, which appends at the end.
    return add(aCfgElem);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean offerFirst(ConfigElement aCfgElem){
    addFirst(aCfgElem);
    return true;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean offerLast(ConfigElement aCfgElem){
    addLast(aCfgElem);
    return true;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement peek(){
    return peekFirst();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement peekFirst(){
    // Checked first because getFirst throws NoSuchElementException on an empty list, whereas peek
    // must return null.
    if(getInnerCollection().isEmpty()) return null;
    else return getFirst();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement peekLast(){
    if(getInnerCollection().isEmpty()) return null;
    else return getLast();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement poll(){
    return pollFirst();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement pollFirst(){
    // Same empty check, because removeFirst would throw on an empty list.
    if(getInnerCollection().isEmpty()) return null;
    else return removeFirst();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement pollLast(){
    if(getInnerCollection().isEmpty()) return null;
    else return removeLast();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement pop(){
    return removeFirst();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void push(ConfigElement aCfgElem){
    addFirst(aCfgElem);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement remove(){
    return removeFirst();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement remove(int aIndex){
    ConfigElementID oldID = getInnerList().remove(aIndex);
    return getElementForId(oldID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement removeFirst(){
    // remove first element
    ConfigElementID id = getInnerList().removeFirst();
    return getElementForId(id);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeFirstOccurrence(Object aCfgEle){
    // Relies on the inherited remove(Object), which removes the first match.
    return remove(aCfgEle);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement removeLast(){
    // remove last element
    ConfigElementID id = getInnerList().removeLast();
    return getElementForId(id);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLastOccurrence(Object aCfgEle){
    // Anything that is not a ConfigElement cannot match a stored ID, so false is returned without
    // searching.
    if(aCfgEle instanceof ConfigElement){
      return getInnerList().removeLastOccurrence(((ConfigElement)aCfgEle).getID());
    }
    else return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigElement set(int index, ConfigElement element){
    // A null element fails before the list is touched.
    ConfigElementID oldID = getInnerList().set(index, element.getID());
    return getElementForId(oldID);
  }
  
  /**
   * Setter of the properties which provides a way of configuring the sorting of the stored configurations elements
   */
  public void setConfigElementIDComparator(Comparator<ConfigElementID> value){
    _configElementIDComparator = value;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ConfigElement> subList(int fromIndex, int toIndex){
    // Returns an independent copy, not a view: changes to the sublist never reach this list.
    LinkedConfigElementList linkedList = new LinkedConfigElementList(getModelManager());
    linkedList.addAllIDs(getInnerList().subList(fromIndex, toIndex));
    return linkedList;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Object[] toArray(){
    // create a new array
    Object[] result = new Object[getInnerCollection().size()];
    // iterate the elements of the inner collection and put them into the array
    final ListIterator<ConfigElementID> iterator = getInnerList().listIterator();
    // nextIndex is read before next, so each element goes to its own slot starting at 0.
    while(iterator.hasNext()){
      // copy the config element from id to the array
      result[iterator.nextIndex()] = getElementForId(iterator.next());
    }
    // return the result array to the calling side
    return result;
  }
  
  /**
   * {@inheritDoc}
   */  
  @SuppressWarnings("unchecked")
  @Override
  public <T> T[] toArray(T[] a) {
    Object[] result = a;
    // Rejects arrays whose component type cannot hold a ConfigElement, as the List contract
    // requires.
    if(!(result.getClass().getComponentType().isAssignableFrom(ConfigElement.class))){
      throw new ArrayStoreException(".toArray(): the provided array type is incompatible with ConfigElement");
    }
    if(a.length < getInnerCollection().size()){
      // The caller's array is too small, so a new one of the same component type is made with
      // exactly size slots.
      result = (Object[])Array.newInstance(a.getClass().getComponentType(), getInnerCollection().size());
    }
    // iterate the elements of the inner collection and put them into the array
    final ListIterator<ConfigElementID> iterator = getInnerList().listIterator();
    while(iterator.hasNext()){
      // copy the config element from id to the array
      result[iterator.nextIndex()] = getElementForId(iterator.next());
    }
    // As in the List contract, a null marks the end when the caller's array is longer, e.g. length
    // 5 with 3 elements sets slot 3.
    if(result.length > getInnerCollection().size()){
      // set the last stored element plus 1 equals null
      result[getInnerCollection().size()] = null;
    }
    // return the result array to the calling side
    return (T[])result;
  }

  /**
   * @return The comparator which shall be used in sorted mode
   */
  protected Comparator<ConfigElementID> getConfigElementIDComparator(){
    // Falls back to the default lazily, so it is only set once sorting first needs it.
    if(_configElementIDComparator == null){
      _configElementIDComparator = CollectionUtils.DEFAULT_CONFIG_ELEMENT_ID_COMPARATOR;
    }
    return _configElementIDComparator;
  }

  /**
   * {@inheritDoc}
   */  
  @Override
  protected Collection<ConfigElementID> getInnerCollection() {
    return getInnerList();
  }
  
  /**
   * Getter method with lazy creation<br/>
   * Responsible for creation of inner list
   *
   * @return the inner linked list of the configuration elements identifiers
   */
  protected LinkedList<ConfigElementID> getInnerList() {
    // Created lazily because the parent constructor may reach getInnerCollection before this field
    // is assigned.
    if (_innerList == null) {
      _innerList = new LinkedList<ConfigElementID>();
    }
    return _innerList;
  }

  /**
   * Sorts the inner list with the configured comparator, or with
   * {@code CollectionUtils.DEFAULT_CONFIG_ELEMENT_ID_COMPARATOR} if none is set
   */
  @Override
  protected void sort() {
    // Sorts identifiers, not loaded elements, so no element is resolved while sorting.
    Collections.sort(getInnerList(), getConfigElementIDComparator());
  }
}
