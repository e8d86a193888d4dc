/*
 * Builds the key table for a terminal that sends escape sequences. The constructor fills the
 * inherited fmap with entries that pair a byte sequence with an int code. The entries are
 * KeyboardSequence and MouseSequence objects. Sequences run from one to five bytes and many share
 * their leading bytes, so an entry differs from its neighbours only in its full sequence.
 */
package com.ibm.ive.bmg.devices;

public class Vt220 extends SequenceKeymap {

	/**
	 * Leading byte of every multi-byte sequence in the table below.
	 */
	public static final byte ESC = 0x1b;

	public Vt220() {
		super();
		// The table is assigned after super(), so it replaces whatever fmap the parent set. Some
		// codes appear more than once: both ESC 91 49 126 and ESC 91 72 map to 16777223, and
		// 16777217 is used by a keyboard entry and a mouse entry alike.
		fmap =
			new KeymapEntry[] {
				// Arrow key mapping
				new KeyboardSequence(new byte []{ESC, 91, 65}, 16777217),
				new KeyboardSequence(new byte []{ESC, 91, 66}, 16777218),
				new KeyboardSequence(new byte []{ESC, 91, 67}, 16777220),
				new KeyboardSequence(new byte []{ESC, 91, 68}, 16777219),
					
				// Function key mapping
				new KeyboardSequence(new byte []{ESC, 79, 80}, 16777472),
				new KeyboardSequence(new byte []{ESC, 79, 81}, 16777473),
				new KeyboardSequence(new byte []{ESC, 79, 82}, 16777474),
				new KeyboardSequence(new byte []{ESC, 79, 83}, 16777475),
				new KeyboardSequence(new byte []{ESC, 91, 49, 53, 126}, 16777476),
				new KeyboardSequence(new byte []{ESC, 91, 49, 55, 126}, 16777477),
				new KeyboardSequence(new byte []{ESC, 91, 49, 56, 126}, 16777478),
				new KeyboardSequence(new byte []{ESC, 91, 49, 57, 126}, 16777479),
				new KeyboardSequence(new byte []{ESC, 91, 50, 48, 126}, 16777480),
				new KeyboardSequence(new byte []{ESC, 91, 50, 49, 126}, 16777481),
				new KeyboardSequence(new byte []{ESC, 91, 50, 51, 126}, 16777482),
				new KeyboardSequence(new byte []{ESC, 91, 50, 52, 126}, 16777483),

				// Editing and navigation keys
				new KeyboardSequence(new byte []{ESC, 91, 50, 126}, 16777225),
				new KeyboardSequence(new byte []{ESC, 91, 51, 126}, 16777226),
				new KeyboardSequence(new byte []{ESC, 91, 49, 126}, 16777223),
				new KeyboardSequence(new byte []{ESC, 91, 52, 126}, 16777224),
				new KeyboardSequence(new byte []{ESC, 91, 53, 126}, 16777221),
				new KeyboardSequence(new byte []{ESC, 91, 54, 126}, 16777222),
				new KeyboardSequence(new byte []{ESC, 91, 72}, 16777223),
				new KeyboardSequence(new byte []{ESC, 91, 70}, 16777224),
				
				// Mouse control mapping
				new MouseSequence(new byte []{ESC, 'i'}, 16777217), 
				new MouseSequence(new byte []{ESC, 'm'}, 16777218),
				new MouseSequence(new byte []{ESC, 'j'}, 16777219),
				new MouseSequence(new byte []{ESC, 'k'}, 16777220),

				new MouseSequence(new byte []{ESC, 32}, 13),

				// Backspace
				new KeyboardSequence(new byte []{127}, 11),
				
				// Line feed as return
				new KeyboardSequence(new byte [] {10}, 13),
				
				// Tab
				new KeyboardSequence(new byte [] {9}, 9)
				
			};
	}
}
