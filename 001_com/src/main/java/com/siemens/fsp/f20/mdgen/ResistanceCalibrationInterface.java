package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

// Namespace: ResistanceCalibrationInterface
/**
 * Interface for elements with the property "calibrationResistance".
 */
public interface ResistanceCalibrationInterface extends BaseInterface {

  // +++++ Feature handling methods of properties +++++

  /**
   * Getter of property calibrationResistance
   * of the element.
   * @return int
   *          The property "calibrationResistance".
   */
  public int getCalibrationResistance();

  /**
   * Setter of property calibrationResistance
   * of the element.
   * @param        calibrationResistance
   *          the new value of the property
   * @return boolean
   *          The result status, if the property has changed
   */
  public boolean setCalibrationResistance(int calibrationResistance);

// +++++ Command interface +++++

  /**
   * ElementCommandPool (interface) containing all
   * command ids used in ElementTypeDescriptions
   * (featureDescription entries for commands of this
   * element type).
   */
  public static interface Commands extends DsElement.Commands {
    // Nothing inside here, since there are no new commands defined for this element type.
  }
}
