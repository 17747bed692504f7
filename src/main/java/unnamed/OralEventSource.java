/*
 * A contract for a component with two MutableSharedFlows, for events and for responses, plus a
 * supplier that yields ClientParams on demand.
 */
package unnamed;

import com.zebra.android.ai.oral.data.ClientParams;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;

public interface OralEventSource {
    @NotNull
    MutableSharedFlow getEventFlow();

    @NotNull
    MutableSharedFlow getResponseFlow();

    void setClientParamsProvider(@NotNull Function0<ClientParams> clientParamsProvider);
}
