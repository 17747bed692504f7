/*
 * Declares an abstract query interface over several opaque types (xv1, nq3, b24, x14, j24, pr and
 * others) and extends u24. Every method takes the object it inspects as its first argument, named
 * receiver. Most methods return a boolean, an int, another of these types or a Kotlin reflection
 * value such as TypeVariance, CaptureStatus or NewCapturedTypeConstructor. The interface holds no
 * state and no default bodies, so all behaviour comes from the implementer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface s24 extends u24 {
    boolean A(@NotNull b24 receiver, @NotNull b24 other);

    @Nullable
    mq0 B(@NotNull xv1 receiver);

    @NotNull
    a24 C(@NotNull xv1 receiver);

    boolean D(@NotNull b24 receiver);

    @NotNull
    mq3 E(@NotNull y90 receiver);

    boolean F(@NotNull b24 receiver);

    boolean G(@NotNull pr receiver);

    /**
     * Of the four index-based lookups (H, U, W and a0), only W is declared nullable; the other
     * three promise a non-null result, so range handling is left to implementers.
     */
    @NotNull
    x14 H(@NotNull w14 receiver, int index);

    boolean J(@NotNull pr receiver);

    int K(@NotNull w14 receiver);

    boolean L(@NotNull b24 receiver);

    boolean M(@NotNull b24 receiver);

    @NotNull
    TypeVariance N(@NotNull j24 receiver);

    @NotNull
    Collection<xv1> O(@NotNull nq3 receiver);

    @NotNull
    CaptureStatus P(@NotNull pr receiver);

    boolean Q(@NotNull xv1 receiver);

    boolean R(@NotNull xv1 receiver);

    int S(@NotNull b24 receiver);

    boolean T(@NotNull nq3 receiver);

    @NotNull
    j24 U(@NotNull b24 receiver, int index);

    boolean V(@NotNull xv1 receiver);

    @Nullable
    x14 W(@NotNull nq3 receiver, int index);

    boolean X(@NotNull b24 receiver);

    boolean Y(@NotNull b24 receiver);

    @NotNull
    nq3 Z(@NotNull nq3 receiver);

    boolean a(@NotNull xv1 receiver);

    @NotNull
    x14 a0(@NotNull xv1 receiver, int index);

    @NotNull
    m44 b(@NotNull x14 receiver);

    @NotNull
    mq3 b0(@NotNull pq0 receiver);

    /**
     * c is the only method that takes a CaptureStatus argument, and its result is nullable, so
     * callers must handle null.
     */
    @Nullable
    mq3 c(@NotNull nq3 receiver, @NotNull CaptureStatus status);

    @NotNull
    xv1 c0(@NotNull xv1 receiver);

    @Nullable
    mq3 d(@NotNull xv1 receiver);

    boolean d0(@NotNull j24 receiver, @Nullable b24 other);

    @Nullable
    m44 e(@NotNull pr receiver);

    int e0(@NotNull xv1 receiver);

    boolean f(@NotNull nq3 receiver);

    boolean f0(@NotNull x14 receiver);

    @NotNull
    kotlin.reflect.jvm.internal.impl.types.checker.c g(@NotNull nq3 receiver);

    @NotNull
    w14 g0(@NotNull nq3 receiver);

    @NotNull
    mq3 h(@NotNull nq3 receiver, boolean flag);

    boolean h0(@NotNull xv1 receiver);

    @Nullable
    h24 i(@NotNull x24 receiver);

    boolean i0(@NotNull nq3 receiver);

    /**
     * j and t return List, which keeps an order that index access can rely on, while O and w
     * return only Collection, so no order is promised.
     */
    @NotNull
    List<x14> j(@NotNull xv1 receiver);

    @NotNull
    NewCapturedTypeConstructor j0(@NotNull pr receiver);

    boolean k(@NotNull nq3 receiver);

    @NotNull
    l24 k0(@NotNull mr receiver);

    @NotNull
    mq3 l(@NotNull xv1 receiver);

    boolean l0(@NotNull b24 receiver);

    @NotNull
    a24 m(@NotNull nq3 receiver);

    @NotNull
    m44 m0(@NotNull xv1 receiver);

    @NotNull
    m44 n(@NotNull ArrayList types);

    @NotNull
    mq3 n0(@NotNull pq0 receiver);

    @NotNull
    n24 o(@NotNull xv1 receiver);

    @Nullable
    x90 o0(@NotNull nq3 receiver);

    boolean q(@NotNull nq3 receiver);

    @Nullable
    void r(@NotNull nq3 receiver, @NotNull b24 other);

    @NotNull
    TypeVariance s(@NotNull x14 receiver);

    @NotNull
    List<j24> t(@NotNull b24 receiver);

    boolean u(@NotNull nq3 receiver);

    @NotNull
    mq3 v(@NotNull xv1 receiver);

    @NotNull
    Collection<xv1> w(@NotNull b24 receiver);

    boolean x(@NotNull nq3 receiver);

    boolean y(@NotNull nq3 receiver);

    @Nullable
    pr z(@NotNull nq3 receiver);
}
