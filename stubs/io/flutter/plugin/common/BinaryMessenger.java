package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's BinaryMessenger (the Flutter embedding is not served): the app only passes
 * it on to its channels, so it declares nothing.
 */
public interface BinaryMessenger {
}
