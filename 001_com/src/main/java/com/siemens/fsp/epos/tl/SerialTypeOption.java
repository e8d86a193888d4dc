/*
 * Lists the serial module options, with int values 0 to 5, plus UNDEFINED at 9.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialTypeOption extends Enum {

    public static final SerialTypeOption NO_MODULE = new SerialTypeOption("NO_MODULE",
            0);

    /**
     * RS232_MODULE (1) and RS232_MODULE_DEBUG (2) are separate options, each with its own value.
     */
    public static final SerialTypeOption RS232_MODULE = new SerialTypeOption(
            "RS232_MODULE", 1);

    public static final SerialTypeOption RS232_MODULE_DEBUG = new SerialTypeOption(
            "RS232_MODULE_DEBUG", 2);

    public static final SerialTypeOption RS485_MODULE = new SerialTypeOption(
            "RS485_MODULE", 3);

    public static final SerialTypeOption CC_LINK_MODULE = new SerialTypeOption(
            "CC_LINK_MODULE", 4);

    public static final SerialTypeOption RS485_LOOP_MODULE = new SerialTypeOption(
            "RS485_LOOP_MODULE", 5);

    /**
     * UNDEFINED sits at 9, which leaves 6 to 8 free between the last module option and this value.
     */
    public static final SerialTypeOption UNDEFINED = new SerialTypeOption("UNDEFINED", 9);

    /**
     * This constructor is public, so other code can build options beyond these seven.
     */
    public SerialTypeOption(String name, int ordinal) {
        super(name, ordinal);
    }

}
