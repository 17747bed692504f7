/*
 * A Callable that creates and returns a new LiveClassesNativeRouterHandler on each call.
 */
package unnamed;

import com.zebra.service.liveClasses.LiveClassesNativeRouterHandler;

import java.util.concurrent.Callable;

public final class LiveClassesRouterHandlerFactory implements Callable {
   @Override
   public final Object call() throws Exception {
      return new LiveClassesNativeRouterHandler();
   }
}
