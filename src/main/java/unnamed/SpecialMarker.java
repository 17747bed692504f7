/*
 * Extends HomePageTabProvider without adding members of its own.
 */
package unnamed;

public interface SpecialMarker extends HomePageTabProvider {

}
