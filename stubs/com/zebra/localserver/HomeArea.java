package com.zebra.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The home screens' service (data/home.json): the network diagnosis's public IP, the app's upgrade check, the study tab's version gate, its learn data a page at a
 * time (the cursor is the index of the next unit) and one unit again, the click report that clears the
 * tab's red dot for a mission, the service-improvement notice, the practice tab's topic units and the practice entrances (a unit is
 * locked above the user's level; each share adds practice times once per idempotent key), the "me"
 * tab's menu, the KET practice units, the topic share's config, the redeem code check, the lesson tab's tabs and content and the tablet home's top banners.
 */
final class HomeArea implements LocalApiServer.Area {

    /** Per user: the missions entered, and the share keys already counted (the server's state "home.shareKeys"). */
    private final Map<String, Set<String>> entered = new HashMap<>();
    private final Map<String, Set<String>> shareKeys = java.util.Collections.synchronizedMap(new HashMap<>());

    private static JsonObject home(LocalApiServer server) {
        return JsonParser.parseString(LocalApiServer.data("home.json").toString().replace("{host}", server.host())).getAsJsonObject();
    }

    private static String user(LocalApiServer.Request request) {
        String[] parts = request.path.split("/");
        // /conan-mission-oral/android/users/{userId}/...
        if (parts.length > 4 && "users".equals(parts[3])) return parts[4];
        String session = request.cookie("zebra_sid");
        return session == null ? "guest" : session;
    }

    private synchronized Set<String> of(Map<String, Set<String>> map, String user) {
        return map.computeIfAbsent(user, k -> new HashSet<>());
    }

    @Override
    public void register(LocalApiServer server) {
        server.state.put("home.shareKeys", shareKeys);
        // The lesson tab (bare bodies, no envelope): the tabs shown on the device type asked for, and the content of the tabs asked for.
        server.on("GET", "/conan-growth-sale/android/common/home-page/tab/config", request -> {
            JsonElement tabs = home(server).getAsJsonObject("saleTabs").get(request.query.getOrDefault("type", "phone"));
            return LocalApiServer.Response.json(tabs == null ? new JsonArray() : tabs);
        });
        server.on("GET", "/conan-growth-sale/android/common/home-page/tab/data", request -> {
            Set<String> ids = new HashSet<>(java.util.Arrays.asList(request.query.getOrDefault("tabIds", "").split(",")));
            JsonArray contents = new JsonArray();
            for (JsonElement content : home(server).getAsJsonArray("saleTabContents")) {
                if (ids.contains(content.getAsJsonObject().get("tabId").getAsString())) contents.add(content);
            }
            return LocalApiServer.Response.json(contents);
        });

        // The network diagnosis asks which address the app's requests come from.
        server.on("GET", "/conan-feedback/android/ip", request -> {
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", request.remoteAddress);
            return LocalApiServer.Response.json(ip);
        });

        // The newest package against the version code the app sends: none at or above it, forced below
        // the lowest version still served, optional between.
        server.on("GET", "/conan-upgrade/android/upgrade-info", request -> {
            JsonObject upgrade = home(server).getAsJsonObject("upgrade").deepCopy();
            long given = Long.parseLong(request.query.getOrDefault("versionCode", "0"));
            String type = given >= upgrade.get("versionCode").getAsLong() ? "none"
                    : given < upgrade.get("minVersionCode").getAsLong() ? "forced" : "optional";
            upgrade.addProperty("type", type);
            return LocalApiServer.Response.result(upgrade);
        });

        // The tablet home's top banners.
        server.on("GET", "/conan-mission-oral/android/independent/hd/banner-data",
                request -> LocalApiServer.Response.result(home(server).get("hdTopBanners")));

        server.on("GET", "/conan-mission-oral/android/version-info",
                request -> LocalApiServer.Response.result(home(server).get("versionInfo")));

        server.on("GET", "/conan-mission-oral/android/users/*", request -> {
            JsonObject home = home(server);
            if (request.path.endsWith("/notice-dialog")) {
                return LocalApiServer.Response.result(home.get("notice"));
            }
            JsonArray units = home.getAsJsonArray("units");
            int missions = 0;
            for (JsonElement unit : units) {
                JsonElement list = unit.getAsJsonObject().get("userMissionVOS");
                if (list != null) missions += list.getAsJsonArray().size();
            }
            if (request.path.endsWith("/refresh-unit")) {
                // The unit again, with the mission count the app compares against its list's.
                String id = request.query.get("unitUniqId");
                for (JsonElement unit : units) {
                    if (unit.getAsJsonObject().get("unitUniqId").getAsString().equals(id)) {
                        JsonObject refreshed = new JsonObject();
                        refreshed.add("unitMissionVO", unit);
                        refreshed.addProperty("totalMissionCardCount", missions);
                        return LocalApiServer.Response.result(refreshed);
                    }
                }
                return LocalApiServer.Response.failure(404, "no unit " + id);
            }
            if (!request.path.endsWith("/learn-data")) {
                return LocalApiServer.Response.status(404, "no " + request.path);
            }
            int pageSize = home.get("learnPageSize").getAsInt();
            boolean first = "true".equals(request.query.get("firstPage"));
            int from = 0;
            if (!first && request.query.get("cursor") != null && !request.query.get("cursor").isEmpty()) {
                from = Integer.parseInt(request.query.get("cursor"));
            }
            int to = Math.min(units.size(), from + pageSize);
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) page.add(units.get(i));
            JsonObject data = new JsonObject();
            data.add("unitVoList", page);
            data.addProperty("hasMore", to < units.size());
            data.addProperty("cursor", String.valueOf(to));
            data.addProperty("totalMissionCardCount", missions);
            data.add("noticePinnedDescList", new JsonArray());
            return LocalApiServer.Response.result(data);
        });

        server.on("POST", "/conan-mission-oral/android/users/*", request -> {
            Set<String> done = of(entered, user(request));
            if (request.path.endsWith("/enter-event")) {
                JsonElement missionId = request.json().getAsJsonObject().get("uniqId");
                if (missionId != null) synchronized (this) { done.add(missionId.getAsString()); }
                return LocalApiServer.Response.result(new JsonObject());
            }
            if (request.path.endsWith("/get-learnTab-redPoint")) {
                // The red dot shows while a mission of the first unit has not been entered.
                boolean unread = false;
                JsonArray units = home(server).getAsJsonArray("units");
                for (JsonElement mission : units.get(0).getAsJsonObject().getAsJsonArray("userMissionVOS")) {
                    synchronized (this) { unread |= !done.contains(mission.getAsJsonObject().get("userMissionUniqId").getAsString()); }
                }
                JsonObject data = new JsonObject();
                data.addProperty("showRedPoint", unread);
                return LocalApiServer.Response.result(data);
            }
            return LocalApiServer.Response.status(404, "no " + request.path);
        });

        server.on("GET", "/conan-exercise-oral/android/api/theme/unit/list", request -> {
            JsonObject home = home(server);
            String user = user(request);
            int shares;
            synchronized (this) { shares = of(shareKeys, user).size(); }
            int times = home.get("topicFreeTimes").getAsInt() + shares * home.get("topicTimesPerShare").getAsInt();
            JsonArray units = topicUnits(home);
            JsonObject data = new JsonObject();
            data.add("unitList", units);
            data.addProperty("remainPracticeTimes", times);
            data.addProperty("practiceTimeButtonText", times + " left");
            data.addProperty("progressIndexOfList", progress(units));
            data.addProperty("canShare", true);
            data.addProperty("shareButtonText", "Share for more");
            data.addProperty("tabTag", "NONE");
            return LocalApiServer.Response.result(data);
        });

        // The KET practice units: locked above the user's level (a tap then only says so), the others open
        // their page; the first open unit is where the user is. The list comes as it is, not in a result.
        server.on("GET", "/conan-exercise-oral/android/ket-practice/unit/list", request -> {
            JsonObject home = home(server);
            int shares;
            synchronized (this) { shares = of(shareKeys, user(request)).size(); }
            JsonArray units = ketUnits(home);
            JsonObject data = new JsonObject();
            data.add("unitList", units);
            data.add("historyRecordJumpUrl", home.get("ketHistoryUrl"));
            data.addProperty("progressIndexOfList", progress(units));
            data.addProperty("remainPracticeTimes", home.get("topicFreeTimes").getAsInt() + shares * home.get("topicTimesPerShare").getAsInt());
            return LocalApiServer.Response.json(data);
        });

        // The practice entrances: each entrance of the data file with its units (the topic units or the KET
        // units, locked as in their own lists, each with its click action) and the practice times left. The list comes as it is.
        server.on("GET", "/conan-exercise-oral/android/exercise/entrance/list", request -> {
            JsonObject home = home(server);
            int shares;
            synchronized (this) { shares = of(shareKeys, user(request)).size(); }
            JsonArray entrances = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("practiceEntrances")) {
                JsonObject entrance = element.getAsJsonObject().deepCopy();
                boolean ket = "KET_PRACTICE".equals(entrance.get("exerciseType").getAsString());
                entrance.add("contentList", ket ? ketUnits(home) : withClickActions(topicUnits(home)));
                entrance.addProperty("remainTimes", home.get("topicFreeTimes").getAsInt() + shares * home.get("topicTimesPerShare").getAsInt());
                entrances.add(entrance);
            }
            JsonObject data = new JsonObject();
            data.add("entranceList", entrances);
            data.add("tabTag", home.get("practiceTabTag"));
            return LocalApiServer.Response.json(data);
        });

        // Whether the home shows its practice tab (asked after a login): as the server's state says, else as
        // the data file says. It comes as it is, as the app's PracticeTabApi reads it.
        server.on("GET", "/conan-exercise-oral/android/exercise/tab/visibility", request -> {
            JsonObject tab = new JsonObject();
            Object set = server.state.get("practiceTabVisible");
            tab.addProperty("showPracticeTab", set != null ? (Boolean) set : home(server).get("practiceTabVisible").getAsBoolean());
            return LocalApiServer.Response.json(tab);
        });

        server.on("POST", "/conan-exercise-oral/android/share/record", request -> {
            String key = request.query.get("idempotentKey");
            if (key == null || key.isEmpty()) return LocalApiServer.Response.failure(400, "no idempotentKey");
            boolean counted;
            synchronized (this) { counted = of(shareKeys, user(request)).add(key); }
            JsonObject home = home(server);
            int shares;
            synchronized (this) { shares = of(shareKeys, user(request)).size(); }
            JsonObject data = new JsonObject();
            data.addProperty("rewarded", counted);
            data.addProperty("remainPracticeTimes", home.get("topicFreeTimes").getAsInt() + shares * home.get("topicTimesPerShare").getAsInt());
            data.addProperty("toastText", counted ? "Practice times added" : null);
            data.addProperty("canShare", true);
            // The share report's reply is the record itself, not wrapped in a result.
            return LocalApiServer.Response.json(data);
        });

        // The practice tab's share of a topic conversation: its texts, link and images (empty ones are not preloaded),
        // as a bare body (the app parses the reply as the config itself).
        server.on("GET", "/conan-ai-oral/api/common/oral-config/oral_topic_share",
                request -> LocalApiServer.Response.json(home(server).get("topicShare")));

        // A redeem code pasted in the app: one of the codes the data file lists qualifies for its pop-up;
        // any other gets the message that it is not valid.
        server.on("GET", "/conan-growth-thirdapi/android/redeem/check", request -> {
            String code = LocalCrypto.reveal(request.query.get("redeemCode"), 0);
            JsonObject home = home(server);
            JsonElement listed = code == null ? null : home.getAsJsonObject("redeemCodes").get(code);
            JsonObject data = listed == null ? new JsonObject() : listed.getAsJsonObject().deepCopy();
            data.addProperty("qualified", listed != null);
            if (listed == null) data.addProperty("message", home.get("redeemInvalidMessage").getAsString());
            return LocalApiServer.Response.result(data);
        });

        server.on("GET", "/conan-zvas-order/android/ai-oral-personal-tab/resource",
                request -> LocalApiServer.Response.result(home(server).get("misc")));
    }

    /** The topic units, those above the user's level locked. */
    private static JsonArray topicUnits(JsonObject home) {
        int reached = home.get("topicUserLevel").getAsInt();
        JsonArray units = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("topicUnits")) {
            JsonObject unit = element.getAsJsonObject().deepCopy();
            unit.addProperty("tag", unit.get("level").getAsInt() > reached ? "LOCKED" : "NONE");
            units.add(unit);
        }
        return units;
    }

    /** The KET units: a locked one's tap only says so, an open one's opens its page. */
    private static JsonArray ketUnits(JsonObject home) {
        int reached = home.get("topicUserLevel").getAsInt();
        JsonArray units = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("ketUnits")) {
            JsonObject unit = element.getAsJsonObject().deepCopy();
            int level = unit.get("level").getAsInt();
            boolean locked = level > reached;
            unit.addProperty("tag", locked ? "LOCKED" : "NONE");
            unit.add("clickAction", clickAction(locked, level, unit.remove("jumpUrl")));
            units.add(unit);
        }
        return units;
    }

    /** The topic units as the entrance list gives them: each with the click action the list reads. */
    private static JsonArray withClickActions(JsonArray units) {
        for (JsonElement element : units) {
            JsonObject unit = element.getAsJsonObject();
            unit.add("clickAction", clickAction("LOCKED".equals(unit.get("tag").getAsString()), unit.get("level").getAsInt(), unit.get("jumpUrl")));
        }
        return units;
    }

    /** A locked unit's tap only says so (a toast), an open one's opens its page. */
    private static JsonObject clickAction(boolean locked, int level, JsonElement jumpUrl) {
        JsonObject action = new JsonObject();
        action.addProperty("actionType", locked ? 1 : 2);
        if (locked) action.addProperty("toastText", "Unlocks at level " + level);
        else action.add("jumpUrl", jumpUrl);
        return action;
    }

    /** Where the user is: the first unit that is not locked. */
    private static int progress(JsonArray units) {
        for (int i = 0; i < units.size(); i++) {
            if (!"LOCKED".equals(units.get(i).getAsJsonObject().get("tag").getAsString())) return i;
        }
        return 0;
    }
}
