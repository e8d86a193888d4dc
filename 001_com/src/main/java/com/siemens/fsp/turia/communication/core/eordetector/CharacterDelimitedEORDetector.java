/*
 * Detects the end of a response when the received bytes end with a break sequence, by default the
 * UTF-8 bytes of a newline, which subclasses may replace.
 */
package com.siemens.fsp.turia.communication.core.eordetector;

import com.siemens.fsp.turia.common.localisation.Charsets;

public class CharacterDelimitedEORDetector implements EORDetector {

    private byte[] _breakCharacters = "\n".getBytes(Charsets.STANDARD_UTF_8_CHARSET);

    protected byte[] getBreakCharacters() {
        return _breakCharacters;
    }

    protected void setBreakCharacters(byte[] breakCharacters) {
        _breakCharacters = breakCharacters;
    }

    @Override
    public boolean isBreakCondition(byte[] data, int length) {
        // Compares the sequence backwards with the bytes ending at length, and returns false when
        // length is shorter than the sequence or beyond the buffer; e.g. data "OK\n" with length 3
        // matches.
        if (length >= _breakCharacters.length && length <= data.length) { // verify receive buffer size
            int currentIndex = length - 1;
            for (int i = _breakCharacters.length - 1; i >= 0; i--, currentIndex--) {
                if (_breakCharacters[i] != data[currentIndex]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
