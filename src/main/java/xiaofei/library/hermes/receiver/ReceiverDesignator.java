/*
 * Chooses a Receiver implementation for an ObjectWrapper from its integer type code. Codes 0, 1,
 * 3, 4 and 5 each map to one Receiver class built from the same wrapper, and any other code throws
 * a HermesException with error code 4.
 */
package xiaofei.library.hermes.receiver;

import unnamed.LogMessageBuilder;

import xiaofei.library.hermes.util.HermesException;
import xiaofei.library.hermes.wrapper.ObjectWrapper;

public class ReceiverDesignator {

    /**
     * A new Receiver is constructed on every call, and nothing is cached between calls.
     */
    public static Receiver getReceiver(ObjectWrapper wrapper) throws HermesException {
        Receiver receiver;
        switch (wrapper.getType()) {
            case 3: {
                receiver = new ObjectReceiver(wrapper);
                break;
            }
            case 0: {
                receiver = new InstanceCreatingReceiver(wrapper);
                break;
            }
            case 1: {
                receiver = new InstanceGettingReceiver(wrapper);
                break;
            }
            case 5: {
                receiver = new UtilityGettingReceiver(wrapper);
                break;
            }
            case 4: {
                receiver = new UtilityReceiver(wrapper);
                break;
            }
            default:
                // A code with no case, such as 2 or any negative value, fails here, and the
                // message includes the offending type.
                throw new HermesException(4, LogMessageBuilder.format(wrapper.getType(), "Type ", " is not supported."));
        }
        return receiver;
    }
}
