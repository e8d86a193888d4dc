/*
 * Holds one element's feature values in typed arrays for int, short, long, boolean, byte and
 * Object values, plus two partitioned lists for child groups and references. All of these are
 * public and stay null until assigned from outside. The owning element is fixed at construction.
 * Three methods estimate footprint: one counts the non-null containers, one also counts non-null
 * slots and list entries, and one gives a byte estimate from MemoryAnalysis sizes.
 */
package com.siemens.fsp.epos.ds;

public class FeatureArray {

  public int[] intProperties;

  public short[] shortProperties;

  public long[] longProperties;

  public boolean[] booleanProperties;

  public byte[] byteProperties;

  public Object[] objectProperties;

  public PartitionedList childGroupList;

  public PartitionedList referenceList;

  /**
   * Final and set by both constructors. It ties the values back to their element.
   */
  public final DsElement dsElement;

  public FeatureArray(DsElement encapsulatingElement) {
    this.dsElement = encapsulatingElement;
  }

  // only the encapsulating element is taken over, the contents of orig are not copied
  public FeatureArray(FeatureArray orig, DsElement encapsulatingElement) {
    // Delegates to the single-argument constructor, so every array and list of the new instance
    // starts null.
    this(encapsulatingElement);
  }

  /**
   * Because size is ignored, booleanProperties must be assigned directly before the boolean
   * accessors below can be used.
   */
  public void initBooleanProperties(int size) {
    // intentionally does nothing
  }

  /**
   * There is no null or bounds check. A null array throws NullPointerException and a bad index
   * throws ArrayIndexOutOfBoundsException.
   */
  public boolean getBooleanProperty(int fieldAccessIndex) {
    return booleanProperties[fieldAccessIndex];
  }
  
  public void setBooleanProperty(int fieldAccessIndex, boolean value) {
    booleanProperties[fieldAccessIndex] = value;
  }
  
  /**
   * Each non-null array counts 1 and each non-null list counts 3. For example, int and Object
   * arrays plus a reference list give 1 + 1 + 3 = 5.
   */
  public int getObjectCount() {
    int objectCount = 0;
    objectCount += MemoryAnalysis.getObjectCount(intProperties);
    objectCount += MemoryAnalysis.getObjectCount(shortProperties);
    objectCount += MemoryAnalysis.getObjectCount(longProperties);
    objectCount += MemoryAnalysis.getObjectCount(booleanProperties);
    objectCount += MemoryAnalysis.getObjectCount(byteProperties);
    objectCount += MemoryAnalysis.getObjectCount(objectProperties); 
    if (childGroupList != null) {
      objectCount += 3;
    }
    if (referenceList != null) {
      objectCount += 3;
    }
    return objectCount;
  }
  
  /**
   * Arrays count 1 plus their non-null slots. Primitive slots are boxed by Array.get, so every
   * slot counts. An int[4] gives 5, and an Object[3] with one null gives 3. Each list adds 3 plus
   * its total size.
   */
  public int getTotalObjectCount() {
    int objectCount = 0;
    objectCount += MemoryAnalysis.getArrayObjectCount(intProperties);
    objectCount += MemoryAnalysis.getArrayObjectCount(shortProperties);
    objectCount += MemoryAnalysis.getArrayObjectCount(longProperties);
    objectCount += MemoryAnalysis.getArrayObjectCount(booleanProperties);
    objectCount += MemoryAnalysis.getArrayObjectCount(byteProperties);
    objectCount += MemoryAnalysis.getArrayObjectCount(objectProperties);
    if (childGroupList != null) {
      objectCount += 3 + childGroupList.totalSize(); 
    }
    if (referenceList != null) {
      objectCount += 3 + referenceList.totalSize();
    }
    return objectCount;
  }
  
  public int getMemoryUsage() {
    int memoryUsage = 0;
    // Fixed charge of 11 × MEM_SIZE_INT_FIELD = 44 bytes, added even when every array is null.
    int headerAndFields = 11;
    // header and fields
    memoryUsage += (headerAndFields) * MemoryAnalysis.MEM_SIZE_INT_FIELD;  
    // Each present array costs 16 bytes plus its length times the element size. For example, a
    // long[3] costs 16 + 24 = 40.
    if (intProperties != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + intProperties.length * MemoryAnalysis.MEM_SIZE_INT_FIELD; 
    }
    if (shortProperties != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + shortProperties.length * MemoryAnalysis.MEM_SIZE_SHORT_FIELD; 
    }
    if (longProperties != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + longProperties.length * MemoryAnalysis.MEM_SIZE_LONG_FIELD; 
    }
    if (booleanProperties != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + booleanProperties.length * MemoryAnalysis.MEM_SIZE_BOOLEAN_FIELD; 
    }
    if (byteProperties != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + byteProperties.length * MemoryAnalysis.MEM_SIZE_BYTE_FIELD; 
    }
    if (objectProperties != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + objectProperties.length * MemoryAnalysis.MEM_SIZE_OBJREF;
    }
    if (childGroupList != null) {
      // The list is charged by capacity, not size, plus one byte per partition and one extra.
      // Capacity 10 with 2 partitions costs 16 + 40 + 3 = 59.
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + childGroupList.totalCapacity() * MemoryAnalysis.MEM_SIZE_OBJREF + 
      (childGroupList.getPartitionCount() + 1) * MemoryAnalysis.MEM_SIZE_BYTE_FIELD; 
    }
    if (referenceList != null) {
      memoryUsage += MemoryAnalysis.MEM_SIZE_OBJECT + referenceList.totalCapacity() * MemoryAnalysis.MEM_SIZE_OBJREF + 
      (referenceList.getPartitionCount() + 1) * MemoryAnalysis.MEM_SIZE_BYTE_FIELD; 
    }
    return memoryUsage;
  }

}
