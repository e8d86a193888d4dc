/*
 * Defines the integer constants used by ComAddressMapper to build its table: communication address
 * values, plus a few STARTING_INDEX values that are table positions rather than addresses. The
 * mapper implements this interface, so it uses the names without qualification.
 * UNDEFINED_COM_ADDRESS, which is 0, marks an empty slot in the table and is also what the mapper
 * returns for an index past the end of it.
 */
package com.siemens.fsp.f20.fu20.update.services;

public interface ComAddresses
{
   /**
    * Zero doubles as the content of every unassigned table slot, so no real address in this set
    * may be 0 without becoming indistinguishable from an empty entry.
    */
   public static final int UNDEFINED_COM_ADDRESS = 0;
   public static final int MODULE_PERIPHERY_ELEM_COM_ADDRESS = 13;
   /**
    * Shares the releasing block with the evacuation addresses and is stored at index 9.
    */
   public static final int RELEASING_MODULE_COM_ADDRESS = 14;
   /**
    * The two P2 entries, 71 and 72, sit at table indices 2 and 3.
    */
   public static final int MODULE_P2_ELEM_COM_ADDRESS_01 = 71;
   /**
    * Spelled ADRESS, unlike its neighbours; ComAddressMapper refers to it by exactly this name.
    */
   public static final int MODULE_P2_ELEM_COM_ADRESS_02 = 72;
   public static final int MODULE_INPUT_OUTPUT_CONTROL_ELEM_COM_ADDRESS = 70;
   public static final int MODULE_FBA_CH_ELEM_COM_ADDRESS = 32;
   public static final int MODULE_VDS_INPUT_OUTPUT_ELEM_COM_ADDRESS = 33;
   /**
    * The five evacuation addresses, 50 to 54, are stored at table indices 10 to 14.
    */
   public static final int MODULE_EVAC_ELEM_COM_ADDRESS_01 = 50;
   public static final int MODULE_EVAC_ELEM_COM_ADDRESS_02 = 51;
   public static final int MODULE_EVAC_ELEM_COM_ADDRESS_03 = 52;
   public static final int MODULE_EVAC_ELEM_COM_ADDRESS_04 = 53;
   public static final int MODULE_EVAC_ELEM_COM_ADDRESS_05 = 54;
   /**
    * For each card cage the starting index equals the first address, so its five entries map to
    * themselves, as with 111 to 115 here.
    */
   public static final int CARD_CAGE_1_COM_ADDRESS_STARTING_INDEX = 111;
   public static final int CARD_CAGE_1_COM_ADDRESS_01 = 111;
   public static final int CARD_CAGE_1_COM_ADDRESS_02 = 112;
   public static final int CARD_CAGE_1_COM_ADDRESS_03 = 113;
   public static final int CARD_CAGE_1_COM_ADDRESS_04 = 114;
   public static final int CARD_CAGE_1_COM_ADDRESS_05 = 115;
   public static final int CARD_CAGE_2_COM_ADDRESS_STARTING_INDEX = 121;
   public static final int CARD_CAGE_2_COM_ADDRESS_01 = 121;
   public static final int CARD_CAGE_2_COM_ADDRESS_02 = 122;
   public static final int CARD_CAGE_2_COM_ADDRESS_03 = 123;
   public static final int CARD_CAGE_2_COM_ADDRESS_04 = 124;
   public static final int CARD_CAGE_2_COM_ADDRESS_05 = 125;
   public static final int CARD_CAGE_3_COM_ADDRESS_STARTING_INDEX = 131;
   public static final int CARD_CAGE_3_COM_ADDRESS_01 = 131;
   public static final int CARD_CAGE_3_COM_ADDRESS_02 = 132;
   public static final int CARD_CAGE_3_COM_ADDRESS_03 = 133;
   public static final int CARD_CAGE_3_COM_ADDRESS_04 = 134;
   public static final int CARD_CAGE_3_COM_ADDRESS_05 = 135;
   public static final int CARD_CAGE_4_COM_ADDRESS_STARTING_INDEX = 141;
   public static final int CARD_CAGE_4_COM_ADDRESS_01 = 141;
   public static final int CARD_CAGE_4_COM_ADDRESS_02 = 142;
   public static final int CARD_CAGE_4_COM_ADDRESS_03 = 143;
   public static final int CARD_CAGE_4_COM_ADDRESS_04 = 144;
   public static final int CARD_CAGE_4_COM_ADDRESS_05 = 145;
   public static final int CARD_CAGE_5_COM_ADDRESS_STARTING_INDEX = 151;
   public static final int CARD_CAGE_5_COM_ADDRESS_01 = 151;
   public static final int CARD_CAGE_5_COM_ADDRESS_02 = 152;
   public static final int CARD_CAGE_5_COM_ADDRESS_03 = 153;
   public static final int CARD_CAGE_5_COM_ADDRESS_04 = 154;
   public static final int CARD_CAGE_5_COM_ADDRESS_05 = 155;
   /**
    * The last block, ending at index 165, is the highest slot the mapper writes in its 255-slot
    * table.
    */
   public static final int CARD_CAGE_6_COM_ADDRESS_STARTING_INDEX = 161;
   public static final int CARD_CAGE_6_COM_ADDRESS_01 = 161;
   public static final int CARD_CAGE_6_COM_ADDRESS_02 = 162;
   public static final int CARD_CAGE_6_COM_ADDRESS_03 = 163;
   public static final int CARD_CAGE_6_COM_ADDRESS_04 = 164;
   public static final int CARD_CAGE_6_COM_ADDRESS_05 = 165;
   /**
    * Unlike the card cage blocks, this start position (20) is not the first LED address (16), so
    * the sixteen LED entries occupy indices 20 to 35.
    */
   public static final int MODULE_LED_INDICATOR_COM_ADDRESS_STARTING_INDEX = 20;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_01 = 16;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_02 = 17;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_03 = 18;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_04 = 19;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_05 = 20;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_06 = 21;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_07 = 22;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_08 = 23;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_09 = 24;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_10 = 25;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_11 = 26;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_12 = 27;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_13 = 28;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_14 = 29;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_15 = 30;
   public static final int MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_16 = 31;
   /**
    * Puts the releasing block at index 9, leaving index 8 between it and the first block as
    * undefined.
    */
   public static final int RELEASING_MODULE_COM_ADDRESS_STARTING_INDEX = 9;
}
