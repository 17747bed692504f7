/*
 * Marks a SourceElement as an ExtendedCallback without adding any members.
 */
package unnamed;

public interface ExtendedCallback extends SourceElement
{
}
