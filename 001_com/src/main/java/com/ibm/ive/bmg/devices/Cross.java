package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgPalette;

/**
 * A 17 by 17 cross cursor, black lines edged in white, with its hot spot in the middle.
 */
public class Cross extends Cursor {

    static final int SIZE = 17;

    static byte[] cross;
    static {
        byte[] data = new byte[SIZE * SIZE];
        int c = SIZE / 2;
        for (int i = 0; i < data.length; i++) {
            // This is the distance of the pixel from the middle column and row; c is 8 for size
            // 17. The middle lines are black, the ones beside them white, and the rest
            // transparent.
            int dx = Math.abs(i % SIZE - c);
            int dy = Math.abs(i / SIZE - c);
            // 1 is black, 0 is white, 2 is transparent
            data[i] = (byte) (dx == 0 || dy == 0 ? 1 : dx == 1 || dy == 1 ? 0 : 2);
        }
        cross = data;
    }

    protected Cross() {
        super(SIZE, SIZE, 260, SIZE, 2, new BmgPalette(new int[] {0xFFFFFF, 0, 0}), cross);
        // The hot spot is the middle pixel, (8, 8).
        fHotSpot.x = SIZE / 2;
        fHotSpot.y = SIZE / 2;
    }
}
