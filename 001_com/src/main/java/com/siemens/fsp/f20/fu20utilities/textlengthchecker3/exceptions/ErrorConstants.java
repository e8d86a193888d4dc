/*
 * Defines the process return codes, one short text for each code, and numbered detail messages
 * that go with them. Each RETURN_CODE_n pairs with ERROR_TEXT_n. Each ERROR_TEXT_x_y string starts
 * with its own number y inside group x. The group index x does not have to equal the return code
 * the message is thrown with: the font constructors throw ERROR_TEXT_2_8 together with
 * RETURN_CODE_3.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions;

/**
 * The constants live in an interface so callers can pull them in by static import, as the font
 * classes do, without implementing it.
 */
public interface ErrorConstants {
    /** Default execution (help or version info is printed). */
    public final static int RETURN_CODE_0 = 0;
    /** General error. */
    public final static int RETURN_CODE_1 = 1;
    /** File not found. */
    public final static int RETURN_CODE_2 = 2;
    /** Wrong file format. */
    public final static int RETURN_CODE_3 = 3;
    /** Configuration data error. */
    public final static int RETURN_CODE_4 = 4;
    /** Font error. */
    public final static int RETURN_CODE_5 = 5;
    /** Writing the file. */
    public final static int RETURN_CODE_6 = 6;
    /** Logging error. */
    public final static int RETURN_CODE_7 = 7;
    
    /** Default execution (help or version info is printed). */
    public final static String ERROR_TEXT_0 = "no error: help or version displayed";
    /** General error. */
    public final static String ERROR_TEXT_1 = "General error";
    /** File not found. */
    public final static String ERROR_TEXT_2 = "File not found";
    /** Wrong file format. */
    public final static String ERROR_TEXT_3 = "Wrong file format";
    /** Configuration data error. */
    public final static String ERROR_TEXT_4 = "Configuration data error";
    /** Font error. */
    public final static String ERROR_TEXT_5 = "Font error";
    /** Writing the file. */
    public final static String ERROR_TEXT_6 = "Error writing the file";
    /** Logging error. */
    public final static String ERROR_TEXT_7 = "Logging error";

    /**
     * Group 0 detail texts. The leading number in each string is the one in the constant's name,
     * so the numbering can have gaps, as 2 is missing here.
     */
    public final static String ERROR_TEXT_0_1 = "1: Error parsing the input arguments";
    public final static String ERROR_TEXT_0_3 = "3: TLC mode not supported";
    public final static String ERROR_TEXT_0_4 = "4: Internal error of the textlengthchecker";

    /**
     * Group 1 has a single detail, used when the XML input cannot be opened or parsed.
     */
    public final static String ERROR_TEXT_1_1 = "1: Error opening or parsing the xml file";
    
    /**
     * Group 2 covers reading input. Some pairs look alike but differ in source: 2_6 and 2_10 name
     * reading "from the file", while 2_8 is the text thrown when a font's FontSize child has no
     * size or a non-integer size.
     */
    public final static String ERROR_TEXT_2_2 = "2: Error reading the file version";
    public final static String ERROR_TEXT_2_3 = "3: Error reading the tu";
    public final static String ERROR_TEXT_2_4 = "4: Error reading the combinations from the file";
    public final static String ERROR_TEXT_2_6 = "6: Error reading the font information from the file";
    public final static String ERROR_TEXT_2_7 = "7: Error reading the configuration from the file";
    public final static String ERROR_TEXT_2_8 = "8 Error reading the font information";
    public final static String ERROR_TEXT_2_9 = "9: Error reading the combinations";
    public final static String ERROR_TEXT_2_10 = "10: Error reading the proportional, table defined font information from the file";

    /**
     * Group 4 covers looking up a font, a character or a size once the fonts are loaded.
     */
    public final static String ERROR_TEXT_4_1 = "1: Font not found";
    public final static String ERROR_TEXT_4_2 = "2: Internal error of the font manager";
    public final static String ERROR_TEXT_4_3 = "3: Character not found in the table defined font";
    public final static String ERROR_TEXT_4_4 = "4: Fontsize not found in the font";

    /**
     * Group 5 covers the three kinds of output that can fail to be written.
     */
    public final static String ERROR_TEXT_5_1 = "1: Error writing the editor exchange file";
    public final static String ERROR_TEXT_5_2 = "2: Error writing the log file";
    public final static String ERROR_TEXT_5_3 = "3: Error writing the position (tool mode)";
    
}
