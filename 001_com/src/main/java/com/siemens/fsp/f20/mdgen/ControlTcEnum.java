package com.siemens.fsp.f20.mdgen;

/**
 * The <code>Enum</code> <code>ControlTcEnum</code> defines the possible values
 * of the property <code>ControlTechnicalCmsiElem.activationDelayTcType</code>.
 */
public class ControlTcEnum extends com.siemens.fsp.quickstep.types.Enum {
  /** The constant value associated to TC_DISABLED. */
  public static final int _TC_DISABLED = 0;
  /** The unique enum object associated to _TC_DISABLED. */
  public static final ControlTcEnum TC_DISABLED =
    new ControlTcEnum("TC_DISABLED", _TC_DISABLED);

  /** The constant value associated to TC_FOR_AUTOMATIC_ACTIVATION. */
  public static final int _TC_FOR_AUTOMATIC_ACTIVATION = 1;
  /** The unique enum object associated to _TC_FOR_AUTOMATIC_ACTIVATION. */
  public static final ControlTcEnum TC_FOR_AUTOMATIC_ACTIVATION =
    new ControlTcEnum("TC_FOR_AUTOMATIC_ACTIVATION",
                      _TC_FOR_AUTOMATIC_ACTIVATION);

  /** The constant value associated to TC_FOR_AUTOMATIC_AND_MANUAL_ACTIVATION. */
  public static final int _TC_FOR_AUTOMATIC_AND_MANUAL_ACTIVATION = 2;
  /** The unique enum object associated to _TC_FOR_AUTOMATIC_AND_MANUAL_ACTIVATION. */
  public static final ControlTcEnum TC_FOR_AUTOMATIC_AND_MANUAL_ACTIVATION =
    new ControlTcEnum("TC_FOR_AUTOMATIC_AND_MANUAL_ACTIVATION",
                      _TC_FOR_AUTOMATIC_AND_MANUAL_ACTIVATION);

  /**
   * Constructor for an enumeration element.
   *
   *@param  name  defines the name of the enum element
   *@param  value defines the value of the enum element
   */
  public ControlTcEnum(String name, int value) {
    // The int value is the one stored and compared for this enum; TC_DISABLED (0) is the default
    // the activationDelayTcType property description in ControlTechnicalCmsiElem hands out, so
    // renumbering these constants changes what existing encoded data means.
    super(name, value);
  }

}
