/*
 * Lists the date layouts as quickstep Enum constants numbered 1 to 6, with the comment under each
 * constant showing 8 January 2001 in that layout.
 */
package com.siemens.fsp.epos.il;

public class DateFormatEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Only MDY_SLASHES puts the month first, so 01/08/2001 is 8 January there but 1 August under
     * DMY_SLASHES.
     */
    public static final DateFormatEnum YMD_DASHES = new DateFormatEnum("YMD_Dashes", 1);
//2001-01-08	yyyy-mm-dd	[Year]-[Month]-[Day]
    public static final DateFormatEnum DMY_DOTS = new DateFormatEnum("DMY_Dots", 2);
//08.01.2001	dd.mm.yyyy	[Day].[Month].[Year]
    public static final DateFormatEnum DMY_SLASHES = new DateFormatEnum("DMY_Slashes", 3);
//08/01/2001	dd/mm/yyyy	[Day]/[Month]/[Year]
    public static final DateFormatEnum DMY_SPACES = new DateFormatEnum("DMY_Spaces", 4);
//08 01 2001	dd mm yyyy	[Day] [Month] [Year]
    public static final DateFormatEnum DMY_DASHES = new DateFormatEnum("DMY_Dashes", 5);
//08-01-2001	dd-mm-yyyy	[Day]-[Month]-[Year]
    public static final DateFormatEnum MDY_SLASHES = new DateFormatEnum("MDY_Slashes", 6);
//01/08/2001	mm/dd/yyyy	[Month]/[Day]/[Year]

    public DateFormatEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
