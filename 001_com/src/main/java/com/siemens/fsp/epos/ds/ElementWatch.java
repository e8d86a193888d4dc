/*
 * Contract for watching single elements or whole element types. Notifications arrive with a
 * ChangeMode, and changes are read back one at a time or as an array.
 */
package com.siemens.fsp.epos.ds;

public interface ElementWatch {
  
  public void addElement(DsElement element);

  public void removeElement(DsElement element);

  public void addElementType(String elementType);

  public void removeElementType(String elementType);

  public void reset();

  public void activate();

  public void deactivate();

  public void handleNotification(DsElement element, ChangeMode tag);

  public ElementChange getNextChange();

  public ElementChange[] getChanges();

}
