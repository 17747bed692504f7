/*
 * Two checks on a WebCookieDownloadHelper receiver. Each one validates its four arguments through
 * NullChecks, then returns at once when the receiver is the same object as
 * WebCookieDownloadHelper.defaultJsonParser. That test compares references, not equals; for any
 * other receiver the method calls from.getLocation().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class VisibilityChecks {
    public static final void checkScopeVisibility(@NotNull WebCookieDownloadHelper webCookieDownloadHelper, @NotNull LocationProvider from, @NotNull ModuleElement scopeOwner, @NotNull Identifier name) {
        NullChecks.checkParameter(webCookieDownloadHelper, "<this>");
        NullChecks.checkParameter(from, "from");
        NullChecks.checkParameter(scopeOwner, "scopeOwner");
        NullChecks.checkParameter(name, "name");
        // Renders the owner's fq name and the identifier as strings; the identifier string goes
        // through NullChecks.checkExpression before the receiver comparison.
        scopeOwner.getFqName().asString();
        String nameString = name.asString();
        WebCookieDownloadHelper defaultHelper = WebCookieDownloadHelper.defaultJsonParser;
        NullChecks.checkExpression(nameString, "asString(...)");
        if (webCookieDownloadHelper == defaultHelper) {
            return;
        }
        from.getLocation();
    }

    public static final void checkVisibility(@NotNull WebCookieDownloadHelper webCookieDownloadHelper, @NotNull LocationProvider from, @NotNull ContainingClass scopeOwner, @NotNull Identifier name) {
        NullChecks.checkParameter(webCookieDownloadHelper, "<this>");
        NullChecks.checkParameter(from, "from");
        NullChecks.checkParameter(scopeOwner, "scopeOwner");
        NullChecks.checkParameter(name, "name");
        if (webCookieDownloadHelper == WebCookieDownloadHelper.defaultJsonParser) {
            return;
        }
        from.getLocation();
    }
}
