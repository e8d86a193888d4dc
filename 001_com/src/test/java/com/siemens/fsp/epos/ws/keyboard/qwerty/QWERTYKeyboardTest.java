package com.siemens.fsp.epos.ws.keyboard.qwerty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.nls.KeycodesGB;
import com.siemens.fsp.epos.ws_impl.mw_impl.GraphicSystem;

import org.junit.jupiter.api.Test;

/** The panel's on-screen keyboards: which key of a layout switches to which other layout. */
class QWERTYKeyboardTest
{
    @Test
    void upperSpecialLayoutSwitchesBackFromItsShiftKeyAndKeepsItsSymbols()
    {
        // Creates a shell without opening the display before the keyboard is built.
        GraphicSystem.getDefault().createShellFor(null);
        QWERTYSpecialBig keyboard = new QWERTYSpecialBig();
        // The GB keycodes decide which symbols the keys carry.
        keyboard.updateKeycodeMaps(new KeycodesGB());

        // third row (y 102 to 152): the shift key spans x 5 to 122, the symbol key after it holds 'Ø'
        KeyboardKey shift = keyboard.getSoftkey(60, 120);
        assertEquals(QWERTYKeyboard.QWERTY_LETTER_SMALL, shift.getKeystroke().getSwitchCode());
        // The layout's switch key is listed first among the engaged keys.
        assertSame(shift, keyboard.getEngagedKeys().get(0));
        KeyboardKey symbol = keyboard.getSoftkey(140, 120);
        assertFalse(symbol.getKeystroke().isSwitch());
        // 0xd8 is the code of 'Ø'.
        assertEquals(0xd8, symbol.getKeystroke().getKeyCode());
    }
}
