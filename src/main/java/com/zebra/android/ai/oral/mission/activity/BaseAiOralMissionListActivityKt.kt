/*
 * Renders the AI oral mission list screen from one state object: a background, a status-bar
 * spacer, an optional title bar, and exactly one body chosen from loading, upgrade prompt, load
 * error, full-screen service-offline notice, the mission list, or an empty fallback. Each choice
 * is computed as a derived value from fields of uiState, and the order of the if/else chain sets
 * which one wins when several are true. The composable keeps no data of its own. It forwards the
 * caller's callbacks to the title bar, error, upgrade and list views.
 */
package com.zebra.android.ai.oral.mission.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.compose.ui.LottieLoadingView
import com.zebra.android.ai.oral.mission.data.AiOralUnit
import com.zebra.android.ai.oral.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.ai.oral.mission.view.MissionListBackground
import com.zebra.android.ai.oral.mission.view.MissionListContent
import com.zebra.android.ai.oral.mission.view.MissionListEmptyView
import com.zebra.android.ai.oral.mission.view.MissionListErrorView
import com.zebra.android.ai.oral.mission.view.MissionListTitleBar
import com.zebra.android.ai.oral.mission.view.MissionListUpgradeView
import com.zebra.android.ai.oral.mission.view.ServiceOfflineFullscreenView

import unnamed.AiOralLearnSource
import unnamed.AppInfo
import unnamed.StatusBarUtils
import unnamed.VersionComparator
import unnamed.isUnitMissionEmpty

@Composable
fun LoadingView() {
    // Fills all available space and centers the loading animation, so the spinner sits in the
    // middle of whatever area the column leaves below the title bar.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LottieLoadingView()
    }
}

@Composable
fun MissionListEntryView(
    isHD: Boolean,
    showTitleBar: Boolean,
    uiState: AiOralLearnSource,
    onClickBack: () -> Unit,
    onClickRight: () -> Unit,
    onClickItem: (AiOralUnit, AiOralUserMission) -> Unit,
    onClickUpgrade: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (AiOralUnit, AiOralUserMission) -> Unit,
) {


    //全屏停服逻辑
    val showServiceOfflineFullscreen by remember {
        derivedStateOf {
            // Null learnData or notice counts as false through the == true check. The notice takes
            // over the whole screen only when it is the full-screen type, isCompleted is false and
            // the learn request succeeded.
            uiState.learnData?.serviceOfflineNotice?.isFullscreenType == true
                    && !uiState.isCompleted && uiState.learnRequest is Request.Success
        }
    }

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The second argument is false while the full-screen offline notice is shown, so the
        // background is drawn differently behind that notice.
        MissionListBackground(isHD, !showServiceOfflineFullscreen)

        Column (
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //状态栏占位
            val context = LocalContext.current
            // Converts the status bar height from pixels to dp, rounding to the nearest dp by
            // adding 0.5 before truncating. For example, 80 px at density 3.0 gives 26.67 + 0.5 =
            // 27.17, which becomes 27 dp.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(
                        (StatusBarUtils.getStatusBarHeight(context)
                                / context.resources.displayMetrics.density + 0.5).toInt().dp
                    )
            )

            val showUpgrade by remember {
                derivedStateOf {
                    //需要升级
                    uiState.versionInfo?.minVersion?.takeIf {
                        // takeIf keeps minVersion only when the installed versionName compares
                        // lower than it, so the flag is true only then. A null versionInfo or
                        // minVersion yields false.
                        VersionComparator.compareVersion(
                            AppInfo.getPackageInfo2().versionName,
                            it
                        ) < 0
                    } != null
                }
            }

            if (showTitleBar) {
                val titleBarRightText by remember {
                    derivedStateOf {
                        // The right-hand text is hidden when any blocking view is shown, when
                        // there are no units, or when there is no jump URL to open. Otherwise
                        // studyPlanText is used, which may itself be null.
                        if (showUpgrade || showServiceOfflineFullscreen
                            || uiState.learnData.isUnitMissionEmpty()
                            || uiState.learnData?.studyPlanJumpUrl.isNullOrEmpty()
                        ) {
                            null
                        } else {
                            uiState.learnData?.studyPlanText
                        }
                    }
                }

                MissionListTitleBar(
                    isHD,
                    titleBarRightText,
                    onClickBack,
                    onClickRight
                )
            }


            val showLoading by remember {
                derivedStateOf {
                    // isCompleted is treated as the in-flight flag here. When it is true and no
                    // units exist yet, the loader shows. The same field drives isRefreshing below.
                    uiState.isCompleted && uiState.learnData.isUnitMissionEmpty()
                }
            }

            val showFailed by remember {
                derivedStateOf {
                    // An error view appears only when nothing is loading, there is no data to
                    // show, and the last learn request failed. An existing list stays visible
                    // after a failed refresh.
                    !uiState.isCompleted && uiState.learnData.isUnitMissionEmpty()
                            && uiState.learnRequest is Request.Error
                }
            }

            val showEmpty by remember {
                derivedStateOf {
                    // This is the same condition as showFailed but with a successful request. It
                    // is used only to route to the empty fallback through the !showEmpty test
                    // below.
                    !uiState.isCompleted && uiState.learnData.isUnitMissionEmpty()
                            && uiState.learnRequest is Request.Success
                }
            }

            // Precedence runs loading, then upgrade, then error, then full-screen offline, then
            // the list, then empty. Because of this order, an upgrade requirement hides an error
            // or the offline notice.
            if (showLoading) {
                LoadingView()
            } else if (showUpgrade) {
                MissionListUpgradeView(
                    isHD,
                    uiState.versionInfo?.text,
                    onClickUpgrade,
                )
            } else if (showFailed) {
                MissionListErrorView(isHD, onRefresh)

            } else if (showServiceOfflineFullscreen) {
                uiState.learnData?.serviceOfflineNotice?.let {
                    ServiceOfflineFullscreenView(
                        isHD,
                        it
                    )
                }
            } else if (uiState.isPrepared && !showEmpty) {
                // When the notice is full-screen but showServiceOfflineFullscreen was false
                // because a load is running or the request did not succeed, this branch draws
                // nothing.
                if (uiState.learnData?.serviceOfflineNotice?.isFullscreenType != true) {

                    // This stays a State object rather than a delegated value, so
                    // MissionListContent receives the State itself.
                    val isRefreshing = remember {
                        derivedStateOf {
                            uiState.isCompleted
                        }
                    }

                    val unitList by remember {
                        derivedStateOf {
                            // Keeps only the first unit for each unitUniqId. Mission ids are
                            // tracked in one set shared across all kept units, so a mission
                            // already shown in an earlier unit is dropped from later ones. Null
                            // ids count as one value. For example, A[m1,m2], A[m3], B[m2,m4]
                            // becomes A[m1,m2], B[m4]. A null learnData gives an empty list.
                            uiState.learnData?.run {
                                //对重复unitId和userMissionUniqId进行区分，展示正确的列表
                                val existUnitIds = mutableSetOf<String?>()
                                val existUserMissionUniqIds = mutableSetOf<String?>()

                                val copy = this.copy(
                                    unitMissionVOS = (unitMissionVOS.orEmpty()).toMutableList().mapNotNull {
                                        if (!existUnitIds.contains(it.unitUniqId)) {
                                            existUnitIds.add(it.unitUniqId)
                                            return@mapNotNull it.copy(
                                                userMissionVOS = it.userMissionVOS.orEmpty().toMutableList()
                                                    .mapNotNull { userMission ->
                                                        if (!existUserMissionUniqIds.contains(userMission.userMissionUniqId)) {
                                                            existUserMissionUniqIds.add(userMission.userMissionUniqId)
                                                            return@mapNotNull userMission
                                                        }
                                                        return@mapNotNull null
                                                    }
                                            )
                                        }
                                        return@mapNotNull null
                                    }
                                )

                                // Only the filtered unit list is taken from the copied learnData,
                                // and the rest of the copy is discarded.
                                return@run copy.unitMissionVOS?.toMutableList()
                            }.orEmpty()
                        }

                    }

                    val topBarText by remember {
                        derivedStateOf {
                            // A notice that is not full-screen can still supply a banner text,
                            // which is passed to the list.
                            uiState.learnData?.serviceOfflineNotice?.topBarText
                        }
                    }

                    // Both request states and isAvailable are passed through unchanged, and the
                    // list view decides how to show refresh and paging status from them.
                    MissionListContent(
                        isHD,
                        isRefreshing,
                        unitList,
                        uiState.learnRequest,
                        uiState.request,
                        uiState.isAvailable,
                        topBarText,
                        onClickItem,
                        onRefresh,
                        onLoadMore,
                        onExposure
                    )
                }
            } else {
                //兜底都空页面
                MissionListEmptyView(isHD)
            }
        }
    }
}
