package unnamed

/** Told of each step of a Flutter engine's setup; the app adds and removes it through FlutterService. */
interface IFlutterEngineConfigurator
