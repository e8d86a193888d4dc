package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChangeMode;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementChange;

/** Default implementation for element change interface  */
public class ElementChangeImpl
    implements ElementChange {

  /**
   * Both fields stay null when the package-private no-arg constructor is used.
   */
  private DsElement element = null;
  private ChangeMode mode = null;

  ElementChangeImpl() {}

  /**
   * Instantiates ElementChange object with element and change mode.
   *
   * @param element instance of DsElement concerned by change.
   * @param mode Element change mode
   */
  public ElementChangeImpl(DsElement element, ChangeMode mode) {
    // Stores the references as given; null is not rejected.
    this.element = element;
    this.mode = mode;
  }

  public ChangeMode getChangeMode() {
    return mode;
  }

  public DsElement getElement() {
    return element;
  }
}
