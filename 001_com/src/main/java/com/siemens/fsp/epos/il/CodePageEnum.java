/*
 * Defines the supported code pages as constants of the quickstep Enum type, each pairing a
 * symbolic name and an integer code with a Java charset name.
 */
package com.siemens.fsp.epos.il;

public class CodePageEnum extends com.siemens.fsp.quickstep.types.Enum {


    public static final CodePageEnum ISO_8859_1 = new CodePageEnum("ISO_8859_1", "ISO-8859-1", 1);

    public static final CodePageEnum ISO_8859_2 = new CodePageEnum("ISO_8859_2", "ISO-8859-2", 2);

    public static final CodePageEnum ISO_8859_4 = new CodePageEnum("ISO_8859_4", "ISO-8859-4", 4);

    public static final CodePageEnum ISO_8859_5 = new CodePageEnum("ISO_8859_5", "ISO-8859-5", 5);

    public static final CodePageEnum ISO_8859_6 = new CodePageEnum("ISO_8859_6", "ISO-8859-6", 6);

    public static final CodePageEnum ISO_8859_7 = new CodePageEnum("ISO_8859_7", "ISO-8859-7", 7);

    public static final CodePageEnum ISO_8859_8 = new CodePageEnum("ISO_8859_8", "ISO-8859-8", 8);

    public static final CodePageEnum ISO_8859_9 = new CodePageEnum("ISO_8859_9", "ISO-8859-9", 9);

    public static final CodePageEnum ISO_8859_15 = new CodePageEnum("ISO_8859_15", "ISO-8859-15", 15);


    /**
     * The integer codes are not contiguous: the ISO-8859 pages reuse their part number, UTF-8
     * takes 20 and the remaining pages take 30 and up.
     */
    public static final CodePageEnum UTF_8 = new CodePageEnum("UTF_8", "UTF-8", 20);


    public static final CodePageEnum CP_864 = new CodePageEnum("CP_864", "CP864", 30);

    /**
     * The symbolic name GB_18030 differs from the field name GB18030.
     */
    public static final CodePageEnum GB18030 = new CodePageEnum("GB_18030", "GB18030", 31);

    private final String charsetName;

    public CodePageEnum(String stringValue, String charsetName, int intValue)
    {
        super(stringValue, intValue);
        this.charsetName = charsetName;
    }


    /**
     * Returns the dashed charset name given at construction, such as ISO-8859-15, not the
     * underscore form passed as stringValue.
     */
    public String toCharsetName()
    {
        return charsetName;
    }
}
