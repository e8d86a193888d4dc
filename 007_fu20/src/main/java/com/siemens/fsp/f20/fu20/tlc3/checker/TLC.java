package com.siemens.fsp.f20.fu20.tlc3.checker;

import com.siemens.fsp.f20.fu20.tlc3.exceptions.TLCException;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TLCMode;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TextLengthChecker;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.ConfigManager;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

/**
 * Text length checker service of a BDV: checks texts against the view panes of the TLC configuration.
 */
public final class TLC
{
    private final TextLengthChecker _checker;

    private TLC(TextLengthChecker checker)
    {
        _checker = checker;
    }

    /**
     * Loads the configuration, font information and fonts and creates the checker.
     * @param textTypeMode true to check by text type, false to check by view pane name
     */
    public static TLC createTLC(String configFile, String fontInfoFile, String fontFolder, boolean textTypeMode)
        throws TLCException
    {
        try
        {
            // The mode decides how the first argument of check is read: true as a text type, false
            // as a view pane name.
            return new TLC(new TextLengthChecker(new ConfigManager(configFile, fontInfoFile, fontFolder),
                textTypeMode ? TLCMode.TextType : TLCMode.ViewPane));
        }
        catch (TLC3Exception e)
        {
            // The failure is wrapped so callers depend only on TLCException; the message and the
            // cause are kept.
            throw new TLCException(e.getMessage(), e);
        }
    }

    /**
     * @return the first position where the text is too long, or -1 if it fits (a missing text always fits)
     */
    public int check(String textTypeOrViewPane, String text) throws TLCException
    {
        // A null text fits without the checker being called.
        if (text == null)
        {
            return -1;
        }
        try
        {
            // The position is the first element of the checker's result. A non-Integer there
            // throws ClassCastException.
            return ((Integer) _checker.check(text, textTypeOrViewPane)[0]).intValue();
        }
        catch (TLC3Exception e)
        {
            throw new TLCException(e.getMessage(), e);
        }
    }
}
