/*
 * Converts packed verification-type ints to readable names: the low byte is a tag, and for object
 * types (tag 7) the bits above it hold a constant pool index. objectType packs an index,
 * objectTypeName reads it back, and descriptorSlots turns a descriptor into such a value.
 */
package unnamed;

/**
 * Copy of rhino internals (optimizer TypeInfo: toString, getPayloadAsType, OBJECT, fromType),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class TypeInfo {

  public static String verificationTypeName(int typeInfo, ol0 constantPool) {
	String str;
	// Only the low byte picks the name; tag 6 leaves the switch and reaches the final
	// "uninitialized_this".
	int tag = typeInfo & 0xFF;
	switch (tag) {
	  default: 
		if (tag == 7) {
		  str = objectTypeName(typeInfo, constantPool);
		  return str;
		} 
		if (tag == 8) {
		  str = "uninitialized";
		} else {
		  h.A("bad type");
		  str = null;
		} 
		return str;
	  case 0:
		return "top";
	  case 1:
		return "int";
	  case 2:
		return "float";
	  case 3:
		return "double";
	  case 4:
		return "long";
	  case 5:
		return "null";
	  case 6:
		break;
	}
	return "uninitialized_this";
  }
  
  public static final String objectTypeName(int typeInfo, ol0 constantPool) {
	if ((typeInfo & 0xFF) == 7)
	  return (String)constantPool.i.getObject(typeInfo >>> 8); 
	h.A("expecting object type");
	return null;
  }
  
  // Packs a constant pool index with the object tag 7.
  public static final int objectType(int index) {
	// Example: index 5 gives 0x507, and objectTypeName shifts right by 8 to get 5 back. Indices
	// above 0xFFFF lose their high bits.
	return (index & 0xFFFF) << 8 | 0x7;
  }

  /**
   * 'B', 'C', 'S', 'Z' and 'I' give 1, which verificationTypeName calls "int"; 'F' gives 2, 'D' 3
   * and 'J' 4. Longer descriptors are looked up in the pool and packed with objectType.
   */
  public static final int descriptorSlots(String descriptor, ol0 constantPool) {
	int slots;
	if (descriptor.length() == 1) {
	  char type = descriptor.charAt(0);
	  switch (type) {
		default:
		  switch (type) {
			default:
			  switch (type) {
				default:
				  h.A("bad type");
				  slots = 0;
				  return slots;
				case 'B':
				case 'C':
				  break;
				case 'D':
				  return 3;
			  }
			  break;
			case 'J':
			  return 4;
		  }
		  break;
		case 'S':
		case 'Z':
		case 'I':
		  return 1;
		case 'F':
		  return 2;
	  } 
	  slots = 1;
	} else {
	  slots = objectType(constantPool.a(descriptor));
	} 
	return slots;
  }
}
