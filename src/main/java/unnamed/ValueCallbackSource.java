/*
 * Marker interface that adds no members of its own to AnnotatedDeclaration.
 */
package unnamed;

public interface ValueCallbackSource extends AnnotatedDeclaration {

}
