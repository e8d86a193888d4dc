package com.siemens.fsp.f20.fu20.ui.perspectives;

/**
 * Interface for view layout constants
 * 
 */
public interface ViewLayoutConstants
{

    /**
     * width for combos
     */
    int MIN_COMBO_WIDTH = 120;
    /**
     * no spacing between elements
     */
    int NO_SPACING      = 0;
    /**
     * small spacing between elements
     */
    int SMALL_SPACING   = 5;
    /**
     * no indent
     */
    int NO_INDENT       = 0;
    /**
     * small indent
     */
    int SMALL_INDENT    = 10;
    /**
     * medium indent
     */
    int MEDIUM_INDENT   = 20;
    /**
     * no margin
     */
    int NO_MARGIN       = 0;
    /*
     * small margin
     */
    int SMALL_MARGIN    = 5;

}
