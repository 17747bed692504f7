package com.vallenix.android.zebraenglish.dialog.portal;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.network.storage.NetworkStore;
import com.vallenix.android.zebraenglish.misc.model.DebugViewModel;
import com.zensazo.android.common.injector.ViewId;
import com.zebra.android.common.util.Type;

import unnamed.BaseDialogFragment2;
import unnamed.CdnUrlSuffix;
import unnamed.DebugIds;
import unnamed.DebugLayoutIds;
import unnamed.MultiClickListener;

public class ChangeHostDialog extends BaseDialogFragment2
{
    @ViewId(resName = "radiobutton_group")
    private RadioGroup radioButtonGroup;
    @ViewId(resName = "env_input")
    private EditText inputCell;
    /**
     * The chosen host: a preset constant, the stored custom string, or the typed text without its
     * protocol prefix.
     */
    public String hostUrl;
    /**
     * Gates the text watcher; true only for the custom choice, so typing changes hostUrl only in
     * that mode.
     */
    public Boolean customHost = false;
    @ViewId(resName = "text_confirm")
    private View confirmView;
    @ViewId(resName = "text_openscan")
    private View openScanView;

    /**
     * Obtained from the activity's ViewModelProvider, so its liveData is shared with anything else
     * using the same activity.
     */
    public DebugViewModel viewModel;

    /** Handed to the logout that follows a host change; a set one restarts the app once logged out. */
    public interface Callback {
    }

    /** The callback of the host change: the app restarts on the new host. */
    public static class LogoutCallback implements Callback {
    }

    /**
     * Hands the hosting activity to DebugViewModel to open a scan.
     */
    private void onDebugClick(View view) {
        DebugViewModel.openScan(getYtkActivity());
    }


    @Override
    public void afterViewsInflate(Dialog dialog) {
        super.afterViewsInflate(dialog);

        viewModel = new ViewModelProvider(getActivity()).get(DebugViewModel.class);
        // Fill the input with a host pushed by the view model, if any
        viewModel.liveData.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                inputCell.setText(s);
            }
        });

        // If the stored name matches none of the branches below, no button is checked, the input
        // keeps its layout state and hostUrl stays null.
        String hostName = NetworkStore.getStorageService().getString("host.set.name", "");
        if (hostName != null) {
            if (hostName.equals(Type.OL.getName())) {
                radioButtonGroup.check(DebugIds.env_online);
                hostUrl = CdnUrlSuffix.ONLINE_HOST;
                inputCell.setText(hostUrl);
                inputCell.setEnabled(false);
            } else if (hostName.equals(Type.PRE.getName())) {
                radioButtonGroup.check(DebugIds.env_pre);
                hostUrl = CdnUrlSuffix.PRE_HOST;
                inputCell.setText(hostUrl);
                inputCell.setEnabled(false);
            } else if (hostName.equals(Type.TST.getName()) || hostName.equals(Type.DEV.getName())) {
                radioButtonGroup.check(DebugIds.env_test);

                if (hostName.equals(Type.TST.getName())) {
                    hostUrl = CdnUrlSuffix.TEST_HOST;
                } else {
                    hostUrl = CdnUrlSuffix.DEV_HOST;
                }

                inputCell.setText(hostUrl);
                inputCell.setEnabled(false);
            } else if (hostName.equals(Type.CUSTOM.getName())) {
                radioButtonGroup.check(DebugIds.env_customer);
                // The custom host is read from its own key, and customHost is set so later edits
                // keep updating hostUrl.
                hostUrl = NetworkStore.getStorageService().getString("host.custom.str", "");
                inputCell.setText(hostUrl);
                inputCell.setEnabled(true);
                customHost = true;
            }
        }

        // Registered after the preselection above, so checking the stored button does not run
        // these branches.
        radioButtonGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == DebugIds.env_online) {
                hostUrl = CdnUrlSuffix.ONLINE_HOST;
                inputCell.setText(hostUrl);
                inputCell.setEnabled(false);
                customHost = false;
            } else if (checkedId == DebugIds.env_pre) {
                hostUrl = CdnUrlSuffix.PRE_HOST;
                inputCell.setText(hostUrl);
                inputCell.setEnabled(false);
                customHost = false;
            } else if (checkedId == DebugIds.env_test) {
                hostUrl = CdnUrlSuffix.TEST_HOST;
                inputCell.setText(hostUrl);
                inputCell.setEnabled(false);
                customHost = false;
            } else if (checkedId == DebugIds.env_customer) {
                // Set before clearing the input so the watcher, running on setText, already sees
                // custom mode and clears hostUrl too.
                customHost = true;
                inputCell.setText("");
                inputCell.setEnabled(true);
            }
        });

        inputCell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (customHost) {
                    String trimProtocolStr = s.toString();
                    if (trimProtocolStr.startsWith("http://")) {
                        trimProtocolStr = trimProtocolStr.substring("http://".length());
                    } else if (trimProtocolStr.startsWith("https://")) {
                        trimProtocolStr = trimProtocolStr.substring("https://".length());
                    }
                    hostUrl = trimProtocolStr;
                }
            }
        });

        confirmView.setOnClickListener(new MultiClickListener(0, this, dialog));
        openScanView.setOnClickListener(v -> onDebugClick(v));
    }

    @Override
    @NonNull
    public Dialog innerCreateDialog(Bundle state) {
        // Cancelable by back press and by touching outside; afterViewsInflate later finds its
        // views in this content view.
        Dialog ret = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        ret.setContentView(LayoutInflater.from(getActivity()).inflate(DebugLayoutIds.dialog_change_host, null));
        ret.setCancelable(true);
        ret.setCanceledOnTouchOutside(true);
        return ret;
    }
}
