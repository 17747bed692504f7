// Stand-in for the YL player engine's data source (native engine, not served). Fields only.
package com.vallenix.engine.playerv2;

public class YLPlayerDataSource {
    public String path;
    public String keyServer;
    public String[] pathPrefixes = new String[0];
    public int ioScheme = 0;
}
