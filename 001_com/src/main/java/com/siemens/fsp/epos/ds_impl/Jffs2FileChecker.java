package com.siemens.fsp.epos.ds_impl;

public class Jffs2FileChecker
{
	private static final String LIB_NAME = "jffs2filechecker";
	private static boolean isLibraryLoaded = false;
	
    /**
     * The library is loaded once per class; a failed load leaves the flag false so the next
     * construction tries again.
     */
    public Jffs2FileChecker() throws LibraryNotFoundException
    {
        try
        {
            if (!isLibraryLoaded)
            {
                System.loadLibrary(LIB_NAME);
                isLibraryLoaded = true;
            }
        }
        catch (UnsatisfiedLinkError err)
        {
            throw new LibraryNotFoundException("Shared library " + LIB_NAME + " not found!");
        }
    }
	
	/**
     * Checks a JFFS2 file by means of the native library.
     * @param filename name of the file to check
     * @return the result code of the native check
	 */
	public native int checkJffs2File(String filename);
}
