/*
 * Constant byte sizes and small helpers for estimating heap footprint and object counts, as
 * FeatureArray uses them. The figures are fixed here, not measured from the running JVM.
 */
package com.siemens.fsp.epos.ds;

import java.lang.reflect.Array;
import java.util.List;

public class MemoryAnalysis {

  public static final int MEM_SIZE_OBJECT = 16;

  public static final int MEM_SIZE_OBJREF = 4;
  
  public static final int MEM_SIZE_LONG_FIELD = 8;

  public static final int MEM_SIZE_INT_FIELD = 4;

  public static final int MEM_SIZE_SHORT_FIELD = 2;

  public static final int MEM_SIZE_CHAR_FIELD = 2;
  
  public static final int MEM_SIZE_BYTE_FIELD = 1;

  public static final int MEM_SIZE_BOOLEAN_FIELD = 1;

  public static final int MEM_SIZE_DOUBLE_FIELD = 8;

  public static final int MEM_SIZE_FLOAT_FIELD = 4;
  
  public static final int STRING_OBJECT_COUNT = 2;
  
  public static int getObjRefSize(int referenceFields) {
    return referenceFields * MEM_SIZE_OBJREF;
  }
  
  /**
   * null objects are ignored.
   */
  public static int getObjectCount(Object obj) {
    // Counts a present object as 1 and null as 0, whatever the object's contents.
    if (obj != null)
      return 1;
    else
      return 0;
  }

  /**
   * Special method to handle String attributes. 
   */
  public static int getStringObjectsCount(String obj) {
    // A present String counts as STRING_OBJECT_COUNT, which is 2, and null counts as 0.
    if (obj != null)
      return STRING_OBJECT_COUNT;
    else
      return 0;
  }
  
  /**
   * null objects are ignored.
   */
  public static int getArrayObjectCount(Object array) {
    if (array == null)
      return 0;
    else {
      int objectCount = 1;
      // Array.get boxes primitive elements and never returns null for them, so for primitive
      // arrays every slot counts. An int[3] gives 4.
      for (int i = 0; i < Array.getLength(array); i++) {
        if (Array.get(array, i) != null)
          objectCount++;
      }
      return objectCount;
    }
  }

  /**
   * The estimate is header + 2 bytes per char + 3 references. For example, "abc" gives 16 + 6 + 12
   * = 34, and null gives 0.
   */
  public static int getStringMemoryUsage(String str) {
    if (str == null) {
      return 0;
    }
    // object header, unicode characters and three reference fields
    return MEM_SIZE_OBJECT + str.length() * MEM_SIZE_CHAR_FIELD + MEM_SIZE_OBJREF * 3;
  }
  
  public static int getArrayListMemoryUsage(List list) {
    if (list == null) {
      return 0;
    }
    // A fixed 32 plus 4 per element, by size rather than capacity. Five elements give 52.
    int memoryUsage = 32 + (list.size() * MEM_SIZE_OBJREF);
    return memoryUsage;
  }
  
}
