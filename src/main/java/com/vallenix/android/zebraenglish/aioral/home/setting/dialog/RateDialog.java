package com.vallenix.android.zebraenglish.aioral.home.setting.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zensazo.android.common.injector.ViewId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseDialogFragment2;
import unnamed.ColorIds;
import unnamed.DimenIds;
import unnamed.DimensionUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.ThemeRes;
import unnamed.UiSpacing;
import unnamed.UrlIntentResolver;

public class RateDialog extends BaseDialogFragment2 {
    /**
     * Cell padding and icon edge used by createAppItemView; iconSize is converted from 50 dp once,
     * when the class loads.
     */
    public static final int horizontalPadding = UiSpacing.paddingHorizontal;
    public static final int verticalPadding = UiSpacing.paddingVertical;
    public static final int iconSize = DimensionUtils.dpToPx(50f);

    /**
     * Injected by resource name; afterViewsInflate empties it and then adds one horizontal row per
     * four entries.
     */
    @ViewId(resName = "container_activities")
    private ViewGroup activityContainer;

    @ViewId(resName = "container_bg")
    private View container;

    @ViewId(resName = "divider")
    private View divider;

    @ViewId(resName = "text_title")
    private TextView textTitle;

    /**
     * Only the values are read when filtering, and the tencent key picks the first entry; two keys
     * share one package, which containsValue matches once per resolved activity.
     */
    public static final HashMap<String, String> MARKET_PACKAGES = new HashMap<>();

    static {
        MARKET_PACKAGES.put("tencent", "com.tencent.android.qqdownloader");
        MARKET_PACKAGES.put("baidu", "com.baidu.appsearch");
        MARKET_PACKAGES.put("qihu", "com.qihoo.appstore");
        MARKET_PACKAGES.put("xiao_mi", "com.xiaomi.market");
        MARKET_PACKAGES.put("wandoujia", "com.wandoujia.phoenix2");
        MARKET_PACKAGES.put("an_zhi", "cn.goapk.market");
        MARKET_PACKAGES.put("huawei", "com.huawei.appmarket");
        MARKET_PACKAGES.put("honor", "com.hihonor.appmarket");
        MARKET_PACKAGES.put("hiapk", "com.hiapk.marketpho");
        MARKET_PACKAGES.put("app_china", "com.yingyonghui.market");
        MARKET_PACKAGES.put("vivo", "com.bbk.appstore");
        MARKET_PACKAGES.put("meizu", "com.meizu.mstore");
        MARKET_PACKAGES.put("lenovo", "com.lenovo.leos.appstore");
        MARKET_PACKAGES.put("near_me", "com.heytap.market");
        MARKET_PACKAGES.put("oppo", "com.oppo.market");
        MARKET_PACKAGES.put("UC", "com.wandoujia.phoenix2");
    }

    /**
     * One listener serves every item; it reads the ResolveInfo from the clicked view's tag.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener();

    @Override
    @NonNull
    public final Dialog innerCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), ThemeRes.YtkFDialog_Theme_Dialog);
        // set the content view
        View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_rate, null);
        dialog.setContentView(contentView);
        // set dialog properties
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A click reaching the root content view, such as a tap on its background, closes the
        // dialog, as does a touch outside it.
        dialog.findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    public static List<ResolveInfo> queryMarketActivities(FragmentActivity context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MARKET + context.getPackageName()));
        // The list is edited in place, so removal goes through the iterator to avoid
        // ConcurrentModificationException; callers receive this same list.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);

        Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            if (!MARKET_PACKAGES.containsValue(resolveInfo.activityInfo.packageName)) {
                iterator.remove();
            }
        }
        return resolveInfoList;
    }

    public static void openMarketDetail(FragmentActivity context, ResolveInfo resolveInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MARKET + context.getPackageName()));
        // An explicit component sends the same market URI straight to the chosen store, skipping
        // the system chooser.
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        context.startActivity(intent);
    }

    @Override
    public final void afterViewsInflate(Dialog dialog) {
        super.afterViewsInflate(dialog);
        //add qq app at first.
        List<ResolveInfo> orderedActivities = new ArrayList<>();
        List<ResolveInfo> queriedActivities = queryMarketActivities(getActivity());
        Iterator<ResolveInfo> iterator = queriedActivities.iterator();
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            // The break stops at the first match; the rest keep the order PackageManager returned.
            if (resolveInfo.activityInfo.packageName.equals(MARKET_PACKAGES.get("tencent"))) {
                orderedActivities.add(resolveInfo);
                iterator.remove();
                break;
            }
        }
        orderedActivities.addAll(queriedActivities);

        if (orderedActivities.isEmpty()) {// ensured that at least one activity exists.
            // A ResolveInfo with null activityInfo is the placeholder marker tested when building
            // items and on click; resolvePackageName is not read by this class.
            ResolveInfo activityInfo = new ResolveInfo();
            activityInfo.resolvePackageName = "tencent";
            orderedActivities.add(activityInfo);
        }

        ViewGroup line = null;
        activityContainer.removeAllViews();
        // Slots are rounded up to a multiple of four: 5 entries give ceil(1.25) * 4 = 8, so slots
        // 5 to 7 become empty Views that keep each cell a quarter wide.
        for (int index = 0, j = (int) (Math.ceil(orderedActivities.size() / 4f) * 4); // per line is four items
             index < j; index += 1) {
            View lineItem;
            if (index < orderedActivities.size()) {
                ResolveInfo resolveInfo = orderedActivities.get(index);
                PackageManager packageManager = getActivity().getPackageManager();
                // The placeholder gets a fixed label and a bundled logo, since it has no package
                // to load them from.
                if (resolveInfo.activityInfo == null) {
                    lineItem = createAppItemView("应用宝", getResources().getDrawable(DrawableIds.tencent_logo));
                } else {
                    Drawable drawable = resolveInfo.loadIcon(packageManager);
                    CharSequence label = resolveInfo.loadLabel(packageManager);
                    lineItem = createAppItemView(label.toString(), drawable);
                }
                lineItem.setTag(resolveInfo);
                lineItem.setOnClickListener(itemClickListener);
            } else {
                lineItem = new View(getActivity());
            }
            // A row is attached only when the next one starts, so the last row has to be attached
            // after the loop.
            if (index % 4 == 0) {
                if (line != null) {
                    activityContainer.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                line = new LinearLayout(getActivity());
            }
            // Zero width with weight 1 splits each row evenly among its four cells.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            line.addView(lineItem, layoutParams);
        }
        if (line != null) {
            activityContainer.addView(line,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ResolveInfo resolveInfo = (ResolveInfo) v.getTag();
            // The placeholder opens a web page keyed by this app's package; other entries go
            // through openMarketDetail. Either way, the dialog then closes.
            if (resolveInfo.activityInfo == null) { // 应用宝
                String url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + getActivity().getPackageName();
                UrlIntentResolver.openUrl(getActivity(), url);
            } else {
                openMarketDetail(getActivity(), resolveInfo);
            }
            dismiss();
        }
    }

    /**
     * Stacks the icon, iconSize on both sides, above a centered title with a top margin, inside a
     * padded vertical column.
     */
    public final LinearLayout createAppItemView(String title, Drawable icon) {
        LinearLayout lineItem = new LinearLayout(getActivity());
        lineItem.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(icon);
        lineItem.addView(imageView, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView tvTitle = new TextView(getActivity());
        DimensionUtils.setTextSize(tvTitle, DimenIds.text_11);
        tvTitle.setTextColor(getResources().getColor(ColorIds.text_002));
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, UiSpacing.paddingVertical, 0, 0);
        lineItem.addView(tvTitle, textParams);
        lineItem.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        lineItem.setGravity(Gravity.CENTER_HORIZONTAL);
        return lineItem;
    }

    /**
     * Shared by queryMarketActivities and openMarketDetail, so the launched component is one that
     * matched the queried URI.
     */
    private static final String MARKET = "market://details?id=";
}
