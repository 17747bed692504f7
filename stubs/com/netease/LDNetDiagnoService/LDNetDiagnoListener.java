// Stand-in for the LDNetDiagnoService network diagnosis library (not served): the listener the
// app implements.
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void OnNetDiagnoFinished(String log);

    void OnNetDiagnoUpdated(String log);
}
