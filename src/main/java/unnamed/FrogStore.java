package unnamed;

import com.vallenix.android.zebraenglish.frog.data.UrlFrogData;
import com.zebra.service.account.AccountServiceApi;
import com.zensazo.android.common.frog.data.FrogData;

import java.util.Map;

/** Where a web page screen's frog events go: the page's actions, with what every page event carries. */
public final class FrogStore {
    public static final FrogStore INSTANCE = new FrogStore();

    private FrogStore() {
    }

    /** Adds what every web page event carries: the user. */
    public void fillCommonParams(FrogData data) {
        data.extra("userId", AccountServiceApi.INSTANCE.getUserLogic().getUserId());
    }

    /** Logs a click on the page (/click/page/action) with its URL, subject and the share's extra parameters. */
    public void logUrlAction(String url, String page, String action, int subject, Map<String, String> extras) {
        UrlFrogData data = new UrlFrogData(url, "/click", page, action);
        data.extra("subject", subject);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                data.extra(entry.getKey(), entry.getValue());
            }
        }
        fillCommonParams(data);
        data.log();
    }
}
