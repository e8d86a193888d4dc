package com.siemens.fsp.f20.fu20.common.filesystem;

import java.util.regex.Pattern;

/**
 * @brief Pattern of the characters a file name cannot contain.
 */
public interface FileNameValidation
{
    /**
     * Matches any one of the characters : < > / \ ? " * | so find() on a name flags it as invalid.
     */
    public static final Pattern NOT_ALLOWED_CHARACTERS_PATTERN = Pattern.compile(":|<|>|/|\\\\|\\?|\\\"|\\*|\\|");
}
