/*
 * Handles the JS bridge's image upload request by converting the bridge bean into the web layer's
 * upload bean and starting the upload through the activity held by the handler.
 */
package unnamed;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.UploadImageBean;

public final class UploadImageJsHandler implements JsBridgeHandler {

    public final CommonWebAppHandler commonWebAppHandler;

    public UploadImageJsHandler(CommonWebAppHandler commonWebAppHandler) {
        this.commonWebAppHandler = commonWebAppHandler;
    }

    @Override
    public final void handle(JsBridgeBean jsBridgeBean) {
        // The incoming bean must be an UploadImageBean or null; any other type fails the cast.
        UploadImageBean uploadImageBean = (UploadImageBean) jsBridgeBean;
        Forest logTree = Logger.tree;
        CommonWebAppHandler commonWebAppHandler = this.commonWebAppHandler;
        // Logging happens on every call, before the null check.
        logTree.tag("CommonWebAppApi");
        logTree.i("UploadImageBean");
        if (uploadImageBean != null) {
            com.vallenix.android.zebraenglish.web.jsinterface.bean.UploadImageBean parse = com.vallenix.android.zebraenglish.web.jsinterface.bean.UploadImageBean.parse(uploadImageBean);
            GeneralShareWebAppActivity generalShareWebAppActivity = commonWebAppHandler.activity;
            if (generalShareWebAppActivity != null) {
                // The parsed bean is stored on the activity before the upload starts; with no
                // activity, the parsed result is discarded.
                generalShareWebAppActivity.uploadImageBean = parse;
                generalShareWebAppActivity.getImageActionHelper().uploadImages(parse);
            }
        }
    }
}
