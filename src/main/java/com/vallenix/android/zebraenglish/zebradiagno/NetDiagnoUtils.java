package com.vallenix.android.zebraenglish.zebradiagno;

import com.zebra.service.net.diagnose.NetDiagnoseReportServiceApi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import unnamed.AppContext;

/**
 * Runs a network diagnosis (NetDiagnoseReportServiceApi) and keeps each finished log in a file of
 * its own under files/netdiagno; files older than a week are removed.
 */
public final class NetDiagnoUtils {
    public static final NetDiagnoUtils INSTANCE = new NetDiagnoUtils();

    private static final long KEEP_MS = TimeUnit.DAYS.toMillis(7);

    private NetDiagnoUtils() {
    }

    /** Null domains diagnose the configured ones; extra params go with the uploaded log. */
    public void startDiagno(List<String> domains, Map<String, String> clogExtraParams) {
        Pair<String, String>[] extras = clogExtraParams == null ? new Pair[0] : clogExtraParams.entrySet().stream()
                .map(entry -> new Pair<>(entry.getKey(), entry.getValue())).toArray(Pair[]::new);
        NetDiagnoseReportServiceApi.INSTANCE.startNetDiagnose(null, log -> {
            try (FileWriter writer = new FileWriter(newLogFile())) {
                writer.write(log.toString());
            } catch (IOException e) {
                // The log is still uploaded; only the local copy is missing.
            }
            return Unit.INSTANCE;
        }, domains, true, extras);
    }

    public File newLogFile() throws IOException {
        File dir = logDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + ".log");
    }

    public void removeFileOverTime() {
        File[] files = logDir().listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - KEEP_MS;
        for (File file : files) {
            if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    private static File logDir() {
        return new File(AppContext.getApplication().getFilesDir(), "netdiagno");
    }
}
