package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * <p>Title: ElementText</p>
 * <p>Description: Base class for all collated element text results.</p>
 */
public interface ElementText extends Encodable {
  
  /**
   * Accepts an ElementTextVisitor to 'visit' this ElementText instance.  The caller
   * need only invoke one of the 'visit' methods on
   * theElementText which will direct the correct processing
   * by both "pieces" of theElementText and will provide
   * any necessary address parameters that are defined in
   * the database.
   * <p>
   * <b><i> You SHOULD also call reset() on the visitor clean up for next use before using again</i></b>
   * </p>
   * @param theElementTextVisitor     Instance of ElementTextVisitor visiting this ElementText
   */
  public abstract void accept(ElementTextVisitor theElementTextVisitor);
  
  /**
   * Get program language string for part of this element text.
   * @return program language string
   */
  public String toString ();

}
