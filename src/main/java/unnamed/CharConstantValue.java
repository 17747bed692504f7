package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class CharConstantValue
  extends ConstantValue
{
  @Override
  public final ByteType getBuiltInType(ModuleDescriptor moduleDescriptor)
  {
    Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
    kotlin.reflect.jvm.internal.impl.builtins.d builtIns = moduleDescriptor.getBuiltIns();
    // Throws NullPointerException here if getBuiltIns returned null.
    builtIns.getClass();
    return builtIns.s(PrimitiveType.CHAR);
  }
  
  @NotNull
  public final String toString()
  {
    // value must be a Character; anything else throws ClassCastException.
    char c = ((Character)value).charValue();
    int i = c;
    String str1;
    switch (c)
    {
    case '\b': 
      str1 = "\\b";
      break;
    case '\t': 
      str1 = "\\t";
      break;
    case '\n': 
      str1 = "\\n";
      break;
    case '\f': 
      str1 = "\\f";
      break;
    case '\r': 
      str1 = "\\r";
      break;
    default: 
      // unassigned, line/paragraph separator, control, format, private-use and surrogate chars print as "?"
      switch (Character.getType(c))
      {
      case 0: 
      case 13: 
      case 14: 
      case 15: 
      case 16: 
      case 18: 
      case 19: 
        str1 = "?";
        break;
      default: 
        str1 = String.valueOf(c);
      }
    }
    return String.format("\\u%04X ('%s')", Arrays.copyOf(new Object[] { Integer.valueOf(i), str1 }, 2));
  }
  
  public CharConstantValue(Object paramObject)
  {
    super(paramObject);
  }
}
