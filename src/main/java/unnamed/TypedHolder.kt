/*
 * An empty abstract base that carries only the type parameter M.
 */
package unnamed

abstract class TypedHolder<M>
