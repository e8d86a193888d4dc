/*
 * Describes one element type: its name, category, discipline and shareability, and ordered lists
 * of property, reference and child-group descriptions with counts and indexed access. Feature
 * descriptions can be looked up by name or by a numeric tag, and the type reports memory and
 * object-count estimates.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandList;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;

public interface ElementTypeDescription {

  public String getElementType();
  
  public boolean isShareable();

  public ElementCategory getElementCategory();

  public Discipline getDiscipline();
  
  public PropertyDescription[] getPropertyList();

  public int getPropertyListCount();

  public CommandList getCommandList();

  /**
   * Overload that narrows the command list by an access level and a command group. The no-argument
   * form takes no filter.
   */
  public CommandList getCommandList(AccessLevel accessLevel, CommandGroup commands);

  /**
   * @return immutable
   */
  public ReferenceDescription[] getReferenceList();
  
  public int getReferenceListCount();

  /**
   * @return immutable
   */
  public ChildGroupDescription[] getChildGroupList();
  
  public int getChildGroupListCount();

  public FeatureDescription getFeatureDescription(String featureName);

  /**
   * The one mutator here. It registers a description under an int tag, the same key
   * getFeatureDescriptionFromTag takes.
   */
  public void setFeatureDescriptionFromTag(int featureTag, FeatureDescription featureDescription);

  public FeatureDescription getFeatureDescriptionFromTag(int featureTag);

  public int getMemoryUsage();
  
  public int getObjectCount();
  
  public PropertyDescription getPropertyDescription(int index);
  
  public ReferenceDescription getReferenceDescription(int index);
  
  public ChildGroupDescription getChildGroupDescription(int index);
  
}
