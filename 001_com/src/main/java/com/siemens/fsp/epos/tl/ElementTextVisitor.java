package com.siemens.fsp.epos.tl;

/**
 * Describes the interface to a class
 * which 'visits' ElementText subclasses and
 * translates them into an appropriate language string.
 *
 */
public interface ElementTextVisitor {
  
  /**
   * Translates an ElementTextGenericAddress.
   * @param theGenericAddressText The ElementTextGenericAddress to Translate.
   */
  void visit(ElementTextGenericAddress theGenericAddressText);
  
  /**
   * Translates an ElementTextGenericAddressPlanNumber.
   * @param theGenericAddressPlanNumberText The ElementTextGenericAddressPlanNumber to Translate.
   */
  void visit(ElementTextGenericAddressPlanNumber theGenericAddressPlanNumberText);
  
  /**
   * Translates an ElementTextOneAddress.
   * @param theOneAddressText The ElementTextOneAddress to Translate.
   */
  void visit(ElementTextOneAddress theOneAddressText);
  
  /**
   * Translates an ElementTextOneAddressPlanNumber.
   * @param theOneAddressPlanNumberText The ElementTextOneAddressPlanNumber to Translate.
   */
  void visit(ElementTextOneAddressPlanNumber theOneAddressPlanNumberText);
  
  /**
   * Translates an ElementTextTwoAddresses.
   * @param theTwoAddressesText The ElementTextTwoAddresses to Translate.
   */
  void visit(ElementTextTwoAddresses theTwoAddressesText);
  
  /**
   * Translates an ElementTextTwoAddressesPlanNumber.
   * @param theTwoAddressesPlanNumberText The ElementTextTwoAddressesPlanNumber to Translate.
   */
  void visit(ElementTextTwoAddressesPlanNumber theTwoAddressesPlanNumberText);
  
  /**
   * Instructs the visitor to reset itself for use with another ElementText instance.
   */
  void reset();
}
