/*
 * Empty final implementation of IWebAppLoadStatefulUseCase that declares no members.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle;

public final class WebAppLoadStatefulUseCaseImpl implements IWebAppLoadStatefulUseCase {
}
