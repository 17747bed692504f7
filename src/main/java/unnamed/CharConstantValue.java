/*
 * Char constant for Kotlin reflection metadata: its type comes from the module's built-ins for
 * CHAR. toString renders the code as four hex digits plus a printable form.
 */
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
    // A null module fails fast, naming the "module" parameter.
    Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
    kotlin.reflect.jvm.internal.impl.builtins.d builtIns = moduleDescriptor.getBuiltIns();
    builtIns.getClass();
    return builtIns.s(PrimitiveType.CHAR);
  }
  
  @NotNull
  public final String toString()
  {
    char c = ((Character)value).charValue();
    int code = c;
    String printable;
    // Common escapes print as two-character sequences, e.g. 'A' (65) gives a backslash, then u0041
    // ('A'), and a newline (10) gives a backslash, then u000A with \n in the quotes.
    switch (c)
    {
    case '\b': 
      printable = "\\b";
      break;
    case '\t': 
      printable = "\\t";
      break;
    case '\n': 
      printable = "\\n";
      break;
    case '\f': 
      printable = "\\f";
      break;
    case '\r': 
      printable = "\\r";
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
        printable = "?";
        break;
      default: 
        printable = String.valueOf(c);
      }
    }
    // %04X pads to four upper-case hex digits; every char fits, since char values never exceed
    // FFFF.
    return String.format("\\u%04X ('%s')", Arrays.copyOf(new Object[] { Integer.valueOf(code), printable }, 2));
  }
  
  public CharConstantValue(Object value)
  {
    super(value);
  }
}
