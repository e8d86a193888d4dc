package com.siemens.fsp.epos.ws.keyboard;

/**
 * Language indexes as passed to setLanguage and updateLanguage.
 */
public interface INLS {

	public static final int GB = 0;
	public static final int DE = 1;
	public static final int FR = 2;
	public static final int NL = 3;
	public static final int ES = 4;
	public static final int IT = 5;
	public static final int CS = 6;    // Czech   -> 26 chars (latin-1)
	public static final int PL = 7;    // Polish  -> 32 chars (latin-1)
	public static final int BG = 8;    // Bulgarian ->  (latin-1)
	public static final int P = 9;
    public static final int RO = 10;     // Romanian ->  (latin-1)
    public static final int US = 11;
    public static final int SU = 12;     // Russian ->  (latin-1)
    public static final int H = 13;     // Hungarian ->  (latin-1)
    public static final int HR = 14;     // Croatian ->  (latin-1)
    public static final int SW = 15;     // Swedish ->  (latin-1)
    public static final int DK = 16;     // Danish ->  (latin-1)
    public static final int N = 17;     // Norwegian ->  (latin-1)
    public static final int LV = 18;     // Latvian ->  (latin-1+)
    public static final int EST = 19;     // Estonian ->  (latin-1+)
    public static final int LT = 20;     // Lithuanian ->  (latin-1+)
    public static final int SL = 21;     // Slowenian ->  (latin-1+)
    public static final int GR = 22;     // Greek ->  (latin-7)
    public static final int TR = 23;     // Turkish
}
