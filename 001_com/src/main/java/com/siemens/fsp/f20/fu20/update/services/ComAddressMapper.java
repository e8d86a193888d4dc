/*
 * Builds a fixed lookup table that maps small integer positions to communication addresses taken
 * from ComAddresses, and serves it through a lazily created singleton. The private constructor
 * fills every slot with UNDEFINED_COM_ADDRESS and then writes the known addresses in blocks, each
 * block starting at a fixed index: 1 to 6, then 9, 20, 111, 121, 131, 141, 151 and 161. Callers
 * obtain the shared instance with getInstance and read entries with getComAddress, which returns
 * UNDEFINED_COM_ADDRESS for indices past the end of the table. The table lives in a static array,
 * so it is written only while the single instance is being constructed.
 */
package com.siemens.fsp.f20.fu20.update.services;

public final class ComAddressMapper implements ComAddresses
{
   /**
    * Holds 255 slots, indices 0 to 254; the highest index written by the constructor is 165, and a
    * slot no block writes keeps UNDEFINED_COM_ADDRESS.
    */
   private static int[] _comAddress =
                                       new int[255];
   private static ComAddressMapper _instance =
                                               null;
   /**
    * Set once the instance exists, so later getInstance calls skip the synchronized block
    * entirely.
    */
   private static boolean _initialized =
                                         false;
   private static Object _lock =
                                 new Object();


   private ComAddressMapper()
   {
      // Resetting every slot first means any index outside the blocks below, such as 0, 8 or 200,
      // reads back as UNDEFINED_COM_ADDRESS.
      for (int addressIndex = 0; addressIndex < _comAddress.length; addressIndex++)
      {
         setComAddress(addressIndex, UNDEFINED_COM_ADDRESS);
      }

      // The first block fills indices 1 to 6 in the order written, so getComAddress(2) returns
      // MODULE_P2_ELEM_COM_ADDRESS_01, which is 71.
      int nextAvailableComAddressIndex = 1;

      setComAddress(nextAvailableComAddressIndex++, MODULE_PERIPHERY_ELEM_COM_ADDRESS);
      setComAddress(nextAvailableComAddressIndex++, MODULE_P2_ELEM_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, MODULE_P2_ELEM_COM_ADRESS_02);
      setComAddress(nextAvailableComAddressIndex++, MODULE_INPUT_OUTPUT_CONTROL_ELEM_COM_ADDRESS);

      setComAddress(nextAvailableComAddressIndex++, MODULE_VDS_INPUT_OUTPUT_ELEM_COM_ADDRESS);
      setComAddress(nextAvailableComAddressIndex++, MODULE_FBA_CH_ELEM_COM_ADDRESS);
      // Index 7 is written explicitly as undefined, closing the first block after its six entries.
      setComAddress(nextAvailableComAddressIndex, UNDEFINED_COM_ADDRESS);

      // RELEASING_MODULE_COM_ADDRESS_STARTING_INDEX is 9, so this block fills indices 9 to 14: 14
      // at index 9, then the five evacuation addresses 50 to 54.
      nextAvailableComAddressIndex = RELEASING_MODULE_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, RELEASING_MODULE_COM_ADDRESS);

      setComAddress(nextAvailableComAddressIndex++, MODULE_EVAC_ELEM_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, MODULE_EVAC_ELEM_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, MODULE_EVAC_ELEM_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, MODULE_EVAC_ELEM_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, MODULE_EVAC_ELEM_COM_ADDRESS_05);

      // The starting index is 20 while the addresses run from 16 to 31, so position and value
      // differ here: indices 20 to 35 hold 16 to 31, and getComAddress(20) returns 16.
      nextAvailableComAddressIndex = MODULE_LED_INDICATOR_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_05);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_06);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_07);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_08);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_09);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_10);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_11);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_12);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_13);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_14);
      setComAddress(nextAvailableComAddressIndex++, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_15);
      setComAddress(nextAvailableComAddressIndex, MODULE_LED_INDICATOR_ELEM_COM_ADDRESS_16);

      // Each card cage block writes five addresses at indices equal to the addresses themselves,
      // for example index 111 holds 111 and index 115 holds 115.
      nextAvailableComAddressIndex = CARD_CAGE_1_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_1_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_1_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_1_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_1_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, CARD_CAGE_1_COM_ADDRESS_05);

      nextAvailableComAddressIndex = CARD_CAGE_2_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_2_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_2_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_2_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_2_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, CARD_CAGE_2_COM_ADDRESS_05);

      nextAvailableComAddressIndex = CARD_CAGE_3_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_3_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_3_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_3_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_3_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, CARD_CAGE_3_COM_ADDRESS_05);

      nextAvailableComAddressIndex = CARD_CAGE_4_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_4_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_4_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_4_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_4_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, CARD_CAGE_4_COM_ADDRESS_05);

      nextAvailableComAddressIndex = CARD_CAGE_5_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_5_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_5_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_5_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_5_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, CARD_CAGE_5_COM_ADDRESS_05);

      nextAvailableComAddressIndex = CARD_CAGE_6_COM_ADDRESS_STARTING_INDEX;

      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_6_COM_ADDRESS_01);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_6_COM_ADDRESS_02);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_6_COM_ADDRESS_03);
      setComAddress(nextAvailableComAddressIndex++, CARD_CAGE_6_COM_ADDRESS_04);
      setComAddress(nextAvailableComAddressIndex, CARD_CAGE_6_COM_ADDRESS_05);
   }


   /**
    * Checks the flag without locking, then re-checks _instance inside the lock so that concurrent
    * first callers construct only one mapper.
    */
   public static ComAddressMapper getInstance()
   {
      if (!_initialized)
      {
         synchronized (_lock)
         {
            if (_instance == null)
            {
               _instance = new ComAddressMapper();
               _initialized = true;
            }
         }
      }

      return _instance;
   }


   /**
    * Bounds only the upper end: getComAddress(255) or any larger index returns
    * UNDEFINED_COM_ADDRESS, while a negative index reaches the array access directly, which throws
    * ArrayIndexOutOfBoundsException.
    */
   public int getComAddress(final int index)
   {
      int comAddress;

      if (index < _comAddress.length)
      {
         comAddress = _comAddress[ index];
      }
      else
      {
         comAddress = UNDEFINED_COM_ADDRESS;
      }

      return comAddress;
   }


   /**
    * Static because the constructor calls it before the instance is published, and it writes
    * straight into the shared static table.
    */
   private static void setComAddress(final int index,
                                     final int comAddress)
   {
      _comAddress[ index] = comAddress;
   }
}
