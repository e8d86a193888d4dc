package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Interface for key elements: a configurability flag and five child groups, each with a getter
 * plus add and remove methods.
 */
public interface KeyPmiInterface extends BaseInterface
{
  // **********************************************
  // property accessors

  // isUserConfigurable
  public boolean getIsUserConfigurable();

  // ******************************************
  // child-group accessors

  // getter
  public EffectRequestKeyElem[]           getKeyEffectRequest();
  /**
   * Each getter returns the children of one group as a typed array.
   */
  public KeyEffectViewElem[]              getKeyEffectView();
  public KeyEffectFunctionElem[]          getKeyEffectFunction();
  public KeyEffectRequestAndCategoryElem[] getKeyEffectRequestAndCategory();
  public KeyEffectActionElem[]            getKeyEffectAction();

// add and remove methods for child-group keyEffectRequest of type EffectRequestKeyElem
  public int addToKeyEffectRequest(EffectRequestKeyElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

  /**
   * Add and remove may throw NotInConfigurationModeException, so child groups can only be changed
   * in configuration mode.
   */
  public int removeFromKeyEffectRequest(EffectRequestKeyElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException; 

// add and remove methods for child-group keyEffectView of type KeyEffectViewElem
  public int addToKeyEffectView(KeyEffectViewElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

  /**
   * The int result comes straight from the implementation; its meaning is not fixed by this
   * interface.
   */
  public int removeFromKeyEffectView(KeyEffectViewElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException; 

// add and remove methods for child-group keyEffectFunction of type KeyEffectFunctionElem
  public int addToKeyEffectFunction(KeyEffectFunctionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

  /**
   * Like the other groups, this one declares ClassCastException and IllegalArgumentException for
   * children that are rejected.
   */
  public int removeFromKeyEffectFunction(KeyEffectFunctionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException; 

// add and remove methods for child-group keyEffectRequestAndCategory of type KeyEffectRequestAndCategoryElem
  public int addToKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

  /**
   * Removal takes the same element type as adding to the group.
   */
  public int removeFromKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException; 

// add and remove methods for child-group keyEffectAction of type KeyEffectActionElem
  public int addToKeyEffectAction(KeyEffectActionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

  /**
   * The Commands interface below adds no commands to DsElement.Commands.
   */
  public int removeFromKeyEffectAction(KeyEffectActionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException; 
  
  // ******************************************
  // command-id's this element has to offer

  public interface Commands extends DsElement.Commands 
  {
  }
}
