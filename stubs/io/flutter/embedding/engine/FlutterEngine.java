package io.flutter.embedding.engine;

/**
 * Stand-in for Flutter's FlutterEngine (the Flutter embedding is not served, and no Flutter engine
 * runs here): the app only hands it to the generated plugin registrant, so it declares nothing.
 */
public class FlutterEngine {
}
