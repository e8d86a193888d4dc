/*
 * Processing states carrying a numeric value, an ordering index used by compareOrder, and an
 * ordinal given in declaration order from a shared static counter.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.BitMaskedEnum;
import com.siemens.fsp.quickstep.types.Enum;


public final class ProcessingState extends Enum implements BitMaskedEnum {
  /**
   * Must stay above the constants; declared after them, its initializer would reset the count to
   * zero.
   */
  private static int ordinalCounter = 0;

  private int ordinalNumber;
  private int orderingIndex;
  private ProcessingState(String str,int nv, int cv) {
    super(str, nv);
    this.orderingIndex = cv;
    this.ordinalNumber = ordinalCounter++;
  }
  
  /**
   * The sign gives order by orderingIndex; PRESENT (10) against UNACKED (1) gives 9, so PRESENT
   * sorts last.
   */
  public int compareOrder(ProcessingState that) {
    return this.orderingIndex - that.orderingIndex;
  }

  public static final ProcessingState PRESENT = new ProcessingState("PRESENT", 0, 10);
  
  public static final ProcessingState UNACKED = new ProcessingState("UNACKED", 1, 1);
  
  public static final ProcessingState ACKED = new ProcessingState("ACKED", 2, 2);
  
  public static final ProcessingState UNRESET = new ProcessingState("UNRESET", 3, 3);
  
  public static final ProcessingState GONE = new ProcessingState("GONE", 4, 4);

  public int getOrdinalNumber() {
    return this.ordinalNumber;
  }
  
  public static int getMaxOrdinalNumber() {
    return ordinalCounter-1;
  }
}
