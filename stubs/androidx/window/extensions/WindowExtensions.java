// Stand-in for the device's window extensions library (androidx.window.extensions, which a device
// ships and no registry serves): the type that SafeWindowExtensionsProvider hands out. No device
// here provides one, so the window library finds no extensions.
package androidx.window.extensions;

public interface WindowExtensions {
}
