package com.siemens.fsp.f20.fu20.common.ui.adapters;

import org.eclipse.swt.graphics.Color;

/**
 * Colors of the table cells. The background index adds up the cell's states: 1 highlighted (e.g. a search hit),
 * 2 column of the cursor, 4 selected, 8 row of the cursor; 7 marks the cells of a fill by dragging. The foreground
 * index is 0 for editable and 1 for read only cells.
 */
public final class TableColors
{
    private static final TableColors INSTANCE = new TableColors();

    /**
     * Sixteen entries, one per sum of the four state flags. The mask in getBackground depends on
     * this length being a power of two.
     */
    private static final int[][] BACKGROUNDS = {
        {255, 255, 255}, {255, 255, 170}, {225, 235, 250}, {255, 245, 170}, {205, 220, 245}, {240, 240, 170},
        {180, 200, 240}, {200, 240, 200}, {235, 240, 250}, {245, 245, 180}, {190, 210, 245}, {230, 235, 175},
        {195, 210, 240}, {225, 230, 175}, {160, 185, 235}, {215, 220, 170}};

    private static final int[][] FOREGROUNDS = {{0, 0, 0}, {128, 128, 128}};

    private final Color[] _backgrounds = new Color[BACKGROUNDS.length];

    private final Color[] _foregrounds = new Color[FOREGROUNDS.length];

    private TableColors()
    {
        for (int i = 0; i < BACKGROUNDS.length; i++)
        {
            _backgrounds[i] = new Color(BACKGROUNDS[i][0], BACKGROUNDS[i][1], BACKGROUNDS[i][2]);
        }
        for (int i = 0; i < FOREGROUNDS.length; i++)
        {
            _foregrounds[i] = new Color(FOREGROUNDS[i][0], FOREGROUNDS[i][1], FOREGROUNDS[i][2]);
        }
    }

    /**
     * @return the single instance
     */
    public static TableColors getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param index the sum of the cell's state flags (0 to 15)
     * @return the background color
     */
    public Color getBackground(final int index)
    {
        // Masking keeps any int in range: 18 gives 2 and -1 gives 15.
        return _backgrounds[index & (BACKGROUNDS.length - 1)];
    }

    /**
     * @param index 0 for an editable, 1 for a read only cell
     * @return the foreground color
     */
    public Color getForeground(final int index)
    {
        // Any nonzero index gives the read only color.
        return _foregrounds[index == 0 ? 0 : 1];
    }
}
