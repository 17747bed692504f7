/*
 * Writes three activity routes, all in the group "bizaioralapi", into the map passed to loadInto.
 * There is one put per screen, so a single call fills the whole group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.ai.oral.mission.activity.AiOralMissionListHDActivity;
import com.zebra.android.ai.oral.mission.activity.AiOralMissionListPhoneActivity;
import com.zebra.android.ai.oral.preview.PreviewWebAppActivity;

import java.util.Map;

/** The AI-oral screens' routes. */
public class ARouter$$Group$$bizAiOralApi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case while the stored path and group are lower-case. The HD and
    // phone mission lists are separate screens under separate keys.
    atlas.put("/bizAiOralApi/AiOralMissionListHDActivity", RouteMeta.build(RouteType.ACTIVITY, AiOralMissionListHDActivity.class, "/bizaioralapi/aioralmissionlisthdactivity", "bizaioralapi", null, -1, -2147483648));
    atlas.put("/bizAiOralApi/AiOralMissionListPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, AiOralMissionListPhoneActivity.class, "/bizaioralapi/aioralmissionlistphoneactivity", "bizaioralapi", null, -1, -2147483648));
    // The three keys are distinct, so none of these puts overwrites another. All use priority -1
    // and a null parameter-type map.
    atlas.put("/bizAiOralApi/PreviewWebAppActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewWebAppActivity.class, "/bizaioralapi/previewwebappactivity", "bizaioralapi", null, -1, -2147483648));
  }
}
