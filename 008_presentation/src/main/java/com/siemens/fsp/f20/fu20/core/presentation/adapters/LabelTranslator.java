/*
 * Maps a key to a display string; implementations define how keys are looked up.
 */
package com.siemens.fsp.f20.fu20.core.presentation.adapters;

public interface LabelTranslator {
    String getValue(String key);
}
