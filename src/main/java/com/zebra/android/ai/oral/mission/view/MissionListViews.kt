/*
 * Draws the AI-oral mission list in Compose: a background, a title bar, centred message screens
 * for upgrade, error, empty and offline states, and the list itself. The list holds an optional
 * notice bar, unit headers, mission cards and a footer that shows the load state. The list watches
 * its own scroll position and calls onLoadMore when its last item comes into view and more pages
 * exist. Every part takes isHD, which picks larger margins and type sizes on tablets.
 */
package com.zebra.android.ai.oral.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.compose.ui.LottieLoadingView
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import com.zebra.android.ai.oral.mission.data.AiOralUnit
import com.zebra.android.ai.oral.mission.data.AiOralUserMission
import com.zebra.android.ai.oral.mission.data.ServiceOfflineNotice

/*
 * The AI-oral mission list's parts. Phone and tablet differ only in their margins and type sizes.
 */

private val Ink = Color(0xFF33261A)
/**
 * Used for clickable text and for the status of missions that are not finished.
 */
private val Accent = Color(0xFFFFB400)

/**
 * Horizontal margin shared by the title bar, unit headers and cards, for example 32dp on tablets
 * against 16dp on phones.
 */
private fun margin(isHD: Boolean) = if (isHD) 32.dp else 16.dp

@Composable
fun MissionListBackground(isHD: Boolean, showPattern: Boolean) {
    // The pattern flag only switches the fill between a pale yellow and white.
    Box(
        Modifier
            .fillMaxSize()
            .background(if (showPattern) Color(0xFFFFF4D6) else Color.White)
    )
}

@Composable
fun MissionListTitleBar(isHD: Boolean, rightText: String?, onClickBack: () -> Unit, onClickRight: () -> Unit) {
    // The bar is 64dp tall on tablets and 48dp on phones. SpaceBetween puts the back text at the
    // start, the title in the middle and the right text at the end.
    Row(
        Modifier
            .fillMaxWidth()
            .height(if (isHD) 64.dp else 48.dp)
            .padding(horizontal = margin(isHD)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(stringResource(R.string.ai_oral_mission_list_back), Modifier.clickable(onClick = onClickBack), color = Ink)
        Text(stringResource(R.string.ai_oral_mission_list_title), color = Ink, fontWeight = FontWeight.Bold, fontSize = if (isHD) 22.sp else 18.sp)
        // A null right text leaves an empty, unclickable slot, so the title stays centred.
        Text(rightText.orEmpty(), Modifier.clickable(enabled = rightText != null, onClick = onClickRight), color = Accent)
    }
}

@Composable
private fun CenterMessage(text: String, action: String?, onAction: () -> Unit) {
    // Content is centred both ways on the whole screen. The action button appears only when an
    // action text is given, so a null action gives a message with no button.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = Ink, modifier = Modifier.padding(24.dp))
        if (action != null) {
            Text(
                action,
                Modifier
                    .background(Accent, RoundedCornerShape(20.dp))
                    .clickable(onClick = onAction)
                    .padding(horizontal = 24.dp, vertical = 10.dp),
                color = Ink,
            )
        }
    }
}

@Composable
fun MissionListUpgradeView(isHD: Boolean, text: String?, onClickUpgrade: () -> Unit) {
    // The server's text is used when present; otherwise the default upgrade text is shown.
    CenterMessage(text ?: stringResource(R.string.ai_oral_mission_list_upgrade_text), stringResource(R.string.ai_oral_mission_list_upgrade), onClickUpgrade)
}

@Composable
fun MissionListErrorView(isHD: Boolean, onRefresh: () -> Unit) {
    CenterMessage(stringResource(R.string.ai_oral_mission_list_load_failed), stringResource(R.string.ai_oral_mission_list_retry), onRefresh)
}

@Composable
fun MissionListEmptyView(isHD: Boolean) {
    // The empty screen has no action, so its callback is an empty lambda.
    CenterMessage(stringResource(R.string.ai_oral_mission_list_empty), null) {}
}

@Composable
fun ServiceOfflineFullscreenView(isHD: Boolean, notice: ServiceOfflineNotice) {
    // Title and content are joined on separate lines, and null parts are left out.
    CenterMessage(listOfNotNull(notice.title, notice.content).joinToString("\n"), null) {}
}

@Composable
fun MissionListContent(
    isHD: Boolean,
    isRefreshing: State<Boolean>,
    unitList: List<AiOralUnit>,
    learnRequest: Request<AiOralLearnData>,
    request: Request<AiOralLearnData>,
    hasMore: Boolean,
    topBarText: String?,
    onClickItem: (AiOralUnit, AiOralUserMission) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (AiOralUnit, AiOralUserMission) -> Unit,
) {
    // Kept across recompositions so the scroll position survives when new pages are added.
    val listState = rememberLazyListState()
    val atEnd by remember {
        derivedStateOf {
            // The footer item counts toward totalItemsCount, so atEnd means the footer is visible.
            // For example, with 10 items the last index is 9 and 9 >= 9 is true. An empty list
            // gives 0 >= -1, which also counts as the end.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Reaching the end of the list asks for the next page while there is one.
    LaunchedEffect(atEnd, hasMore, unitList.size) {
        // The effect is keyed on unitList.size, so it runs again after a page arrives. If the list
        // still ends on screen, the next page is asked for at once.
        if (atEnd && hasMore && request !is Request.Loading) {
            onLoadMore()
        }
    }
    // The test tag lets UI tests find the list.
    LazyColumn(Modifier.fillMaxSize().testTag("mission_list"), state = listState) {
        // The notice bar is the first item when present, so it scrolls away with the list.
        if (!topBarText.isNullOrEmpty()) {
            item { Text(topBarText, Modifier.fillMaxWidth().background(Color(0xFFFFE9B0)).padding(12.dp), color = Ink) }
        }
        // Keys are built from the unit id and then the mission id. They must be unique across the
        // whole list, because a LazyColumn throws on duplicate keys.
        unitList.forEach { unit ->
            item(key = "unit-" + unit.unitUniqId) {
                Text(unit.title.orEmpty(), Modifier.padding(horizontal = margin(isHD), vertical = 12.dp), color = Ink, fontWeight = FontWeight.Bold, fontSize = if (isHD) 20.sp else 17.sp)
            }
            items(unit.userMissionVOS.orEmpty(), key = { "mission-" + unit.unitUniqId + "-" + it.userMissionUniqId }) { mission ->
                LaunchedEffect(mission.userMissionUniqId) { onExposure(unit, mission) }
                // A card's exposure effect runs each time it enters composition, so a card
                // scrolled out and back in reports again.
                MissionCard(isHD, mission) { onClickItem(unit, mission) }
            }
        }
        // The footer always exists but is empty while the list is loaded and more pages remain.
        item {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                // Loading takes precedence over Error, and the no-more text appears only after the
                // first page has succeeded and no further page remains. Tapping the error text
                // retries the page through onLoadMore.
                when {
                    request is Request.Loading -> LottieLoadingView()
                    request is Request.Error -> Text(stringResource(R.string.ai_oral_mission_list_retry), Modifier.clickable(onClick = onLoadMore), color = Accent)
                    !hasMore && learnRequest is Request.Success -> Text(stringResource(R.string.ai_oral_mission_list_no_more), color = Color.Gray)
                }
            }
        }
    }
}

@Composable
private fun MissionCard(isHD: Boolean, mission: AiOralUserMission, onClick: () -> Unit) {
    // Padding placed before the background gives the outer margin, and the padding after clickable
    // gives the inner spacing. The tap area covers only the rounded card.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = margin(isHD), vertical = 6.dp)
            .background(if (mission.getLocked()) Color(0xFFE6E1D8) else Color.White, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(mission.title.orEmpty(), color = Ink, fontSize = if (isHD) 18.sp else 15.sp)
        // The status text is green for finished missions and uses the accent colour otherwise.
        Text(mission.studyStatusDesc.orEmpty(), color = if (mission.getFinished()) Color(0xFF3C9A3C) else Accent)
    }
}
