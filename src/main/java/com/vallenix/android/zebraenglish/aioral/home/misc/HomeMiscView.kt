/*
 * Builds a scrollable profile-style screen from a MiscStateHolder. A fixed header image sits
 * behind a scrolling column, and a top overlay sits above it. The column shows the personal info
 * block first. Logged-in users then see a two-slot learning data row and an oral ability card, and
 * everyone sees a list of white item-group cards. Data flows down from the state holder, and every
 * tap goes back up through the function parameters rather than being handled here. Each composable
 * reads DeviceUtils.isHd() into a remembered flag, which switches sizes, paddings and drawables,
 * and in PersonalInfoView the layout itself.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.R
import com.vallenix.android.zebraenglish.aioral.home.misc.data.LearnData
import com.vallenix.android.zebraenglish.aioral.home.misc.data.LearnDataModel
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItem
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItemGroup
import com.vallenix.android.zebraenglish.aioral.home.misc.data.OralAbility
import com.vallenix.android.zebraenglish.aioral.home.ui.HomeBottomSpacer
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import com.zebra.android.common.util.DeviceUtils
import unnamed.HorizontalSpacer as HorizontalSpace
import unnamed.LoginState
import unnamed.MiscStateHolder
import unnamed.addVerticalSpacer as VerticalSpace
import unnamed.dpToSp

/**
 * Shows the first two non-null entries of learnDataModelVOList side by side, each as a big count,
 * a unit and a description. When isHd, the columns wrap their content from the start edge with
 * fixed gaps. Otherwise each column takes half the width and centers its text. A missing entry
 * leaves its column with empty strings and a tap that does nothing.
 */
@Composable
fun LearnDataView(learnData: LearnData, onClickLearnDataItem: Function1<LearnDataModel, Unit>) {
    // Remembered without keys, so the value is read once when this call enters composition and is
    // not re-read on later recompositions.
    val isHd = remember { DeviceUtils.isHd() }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isHd) {
            Arrangement.Start
        } else {
            Arrangement.Center
        },
        verticalAlignment = Alignment.Top,
    ) {
        // The leading gap is only needed in the isHd layout, where columns are start-aligned; the
        // weighted layout centers them instead.
        if (isHd) {
            HorizontalSpace(20, Modifier)
        }

        // Nulls are dropped before indexing, so for a list [null, a, b] the left slot is a and the
        // right slot is b. Keying on learnData rebuilds the value when a different LearnData
        // object is passed.
        val leftData by remember(learnData) {
            derivedStateOf {
                learnData.learnDataModelVOList?.filterNotNull()?.firstOrNull()
            }
        }
        // getOrNull(1) gives null when fewer than two non-null entries exist; for example, [a]
        // leaves the right slot empty.
        val rightData by remember(learnData) {
            derivedStateOf {
                learnData.learnDataModelVOList?.filterNotNull()?.getOrNull(1)
            }
        }

        // In the weighted branch both columns get weight 1f and so split the row width equally. In
        // the isHd branch the column is only as wide as its text.
        Column(
            modifier = Modifier
                .let {
                    if (isHd) {
                        it
                    } else {
                        it.weight(1f)
                    }
                }
                .noRippleAndDebouncedClickable {
                    // The null check makes a tap on an empty slot a no-op instead of passing null
                    // to the callback.
                    leftData?.let {
                        onClickLearnDataItem(it)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isHd) {
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            },
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // alignByBaseline on both the count and the unit puts the 12-size unit on the same
                // baseline as the 28-size number, even though the row's vertical alignment is Top.
                Text(
                    text = leftData?.formatCount ?: "",
                    modifier = Modifier.alignByBaseline(),
                    color = Color.Black,
                    fontSize = 28.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.d_din_pro_700_bold, FontWeight.Bold))
                )
                Spacer(Modifier.width(if (isHd) {
                    4.dp
                } else {
                    2.dp
                }))
                ZebraText(
                    leftData?.unitDesc ?: "",
                    Modifier.alignByBaseline(),
                    color = Color(0xFF222222).copy(alpha = 0.4f),
                    fontSize = 12.dp.dpToSp()
                )
            }

            Spacer(Modifier.height(if (isHd) {
                7.dp
            } else {
                6.dp
            }))

            ZebraText(
                leftData?.desc ?: "",
                color = Color(0xFF222222).copy(alpha = 0.6f),
                fontSize = 12.dp.dpToSp()
            )
        }

        // This fixed gap of 94 separates the two columns only in the isHd layout; the weighted
        // layout spaces them by splitting the width.
        if (isHd) {
            HorizontalSpace(94, Modifier)
        }

        // Mirrors the left column for rightData, so any styling change must be made in both
        // columns to keep them matching.
        Column(
            modifier = Modifier
                .let {
                    if (isHd) {
                        it
                    } else {
                        it.weight(1f)
                    }
                }
                .noRippleAndDebouncedClickable {
                    rightData?.let {
                        onClickLearnDataItem(it)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isHd) {
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            }
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = rightData?.formatCount ?: "",
                    modifier = Modifier.alignByBaseline(),
                    color = Color.Black,
                    fontSize = 28.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.d_din_pro_700_bold, FontWeight.Bold))
                )
                Spacer(Modifier.width(if (isHd) {
                    4.dp
                } else {
                    2.dp
                }))
                ZebraText(
                    rightData?.unitDesc ?: "",
                    Modifier.alignByBaseline(),
                    color = Color(0xFF222222).copy(alpha = 0.4f),
                    fontSize = 12.dp.dpToSp()
                )
            }
            Spacer(Modifier.height(if (isHd) {
                7.dp
            } else {
                6.dp
            }))
            ZebraText(
                rightData?.desc ?: "",
                color = Color(0xFF222222).copy(alpha = 0.6f),
                fontSize = 12.dp.dpToSp()
            )
        }
    }
}

/**
 * Stacks one MiscItemView per non-null item inside a white card with 10 rounded corners. A null or
 * empty item list produces a column with no children, which has zero height.
 */
@Composable
fun MiscGroupView(group: MiscItemGroup, onClickItem: Function1<MiscItem, Unit>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(10.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // orEmpty covers a null list, and filterNotNull skips null entries, so neither reaches
        // MiscItemView.
        group.items?.filterNotNull().orEmpty().forEach { item ->
            MiscItemView(item, onClickItem)
        }
    }
}

/**
 * Renders one tappable row with an icon, a title capped at 140 wide and ellipsized to one line,
 * optional red badges and a trailing arrow. The whole row, padding included, calls onClickItem
 * with this item.
 */
@Composable
fun MiscItemView(item: MiscItem, onClickItem: Function1<MiscItem, Unit>) {
    val isHd = remember { DeviceUtils.isHd() }
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(if (isHd) {
            68.dp
        } else {
            56.dp
        })
        .padding(horizontal = if (isHd) {
            20.dp
        } else {
            16.dp
        })
        .noRippleClickable {
            onClickItem(item)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZebraImage(item.iconUrl,
            ZebraImageLoader.Coil,
            Modifier.size(if (isHd) {
                28.dp
            } else {
                24.dp
            }))

        Spacer(Modifier.width(12.dp))

        ZebraText(
            item.title ?: "",
            Modifier.widthIn(min = 0.dp, max = 140.dp),
            color = Color.Black,
            fontSize = if (isHd) {
                16.dp.dpToSp()
            } else {
                14.dp.dpToSp()
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The weighted spacer takes all the width left over, which pushes the badges and the arrow
        // to the end edge whatever the title length.
        Spacer(Modifier.weight(1f))

        // Kept across recompositions, and shared by the dot and the number badge so both use one
        // color.
        val redColor = remember { Color(0xFFFF5555) }

        // Comparing to true treats a null redDot as no dot. The dot and the number badge are
        // checked separately, so both can appear side by side.
        if (item.redDot?.let { it.showDot } == true) {
            Spacer(
                modifier = Modifier
                    .size(8.dp)
                    .background(redColor, CircleShape)
            )
        }

        // This branch only runs when redDot is non-null, which lets the code below read
        // redDotNumber without a null check.
        if (item.redDot?.let { it.showNumber } == true) {
            Box(
                modifier = Modifier
                    .height(14.dp)
                    .widthIn(min = 14.dp)
                    .background(redColor, RoundedCornerShape(7.dp))
                    .padding(horizontal = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 99 are capped: 99 shows "99" and 100 shows "99+". The minimum width
                // of 14 and corner radius of 7 make a circle for one digit and a pill for longer
                // text.
                ZebraText(
                    if (item.redDot.redDotNumber > 99) {
                        "99+"
                    } else {
                        item.redDot.redDotNumber.toString()
                    },
                    color = Color.White,
                    fontSize = 8.dp.dpToSp()
                )
            }
        }

        Image(
            painter = painterResource(R.drawable.mic_item_thickarrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(if (isHd) {
                    14.dp
                } else {
                    12.dp
                })
        )
    }
}

/**
 * Draws a 96-high clipped card built as layered Box children. A stretched local background comes
 * first, then a remote image at the end edge, then a title row with an info icon at the top start,
 * and the value at the bottom start. The card and the info icon are separate click targets, each
 * wired to its own callback.
 */
@Composable
fun OralAbilityView(
    oralAbility: OralAbility,
    onClickOralAbilityInfo: Function0<Unit>,
    onClickOralAbilityCard: Function0<Unit>
) {
    val isHd = remember { DeviceUtils.isHd() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .noRippleAndDebouncedClickable(onClick = onClickOralAbilityCard),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the remaining children paint over it; FillBounds stretches it to the card
        // size without keeping its aspect ratio.
        Image(
            painter = painterResource(
                if (isHd) {
                    R.drawable.oral_ability_bg_bottom_hd
                } else {
                    R.drawable.oral_ability_bg_bottom
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // FillHeight scales the remote image to the full card height while keeping its aspect
        // ratio, and the image is anchored to the end edge.
        ZebraImage(oralAbility.backgroundImageUrl,
            ZebraImageLoader.Coil,
            Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.FillHeight)

        Row(modifier = Modifier.padding(start = 20.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {

            ZebraText(
                oralAbility.title ?: "",
                Modifier,
                1,
                Color.Black,
                14.dp.dpToSp(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The clickable comes before padding(4) and size(16), so the touch area is 24 square
            // while the icon itself is 16. This inner clickable sits inside the card's clickable
            // and has its own callback.
            Box(modifier = Modifier
                .noRippleAndDebouncedClickable(onClick = onClickOralAbilityInfo)
                .padding(4.dp)
                .size(16.dp), contentAlignment = Alignment.TopStart) {

                ZebraImage(oralAbility.iconUrl, ZebraImageLoader.Coil, Modifier.fillMaxSize())
            }
        }

        // Aligned to the bottom start on its own, independently of the title row, so both are
        // placed against the 96 card height rather than against each other.
        Text(
            text = oralAbility.value ?: "",
            modifier = Modifier
                .padding(start = 20.dp, bottom = 16.dp)
                .align(Alignment.BottomStart),
            color = Color.Black,
            fontSize = 28.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.d_din_pro_600_semi_bold, FontWeight.Bold))
        )
    }
}

/**
 * Shows the avatar, the nickname or a login prompt, and a small trailing icon. When isHd they form
 * one horizontal row; otherwise the avatar is centered above a name row. The whole block is a
 * single click target that calls onClickProfile when logged in and onClickLogin otherwise.
 */
@Composable
fun PersonalInfoView(
    loginState: LoginState,
    onClickProfile: Function0<Unit>,
    onClickLogin: Function0<Unit>
) {
    val isHd = remember { DeviceUtils.isHd() }
    Box(
        modifier = Modifier.noRippleClickable {
            if (loginState.isLogin) {
                onClickProfile()
            } else {
                onClickLogin()
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        if (isHd) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

                // Logged out, a local drawable is passed in place of the avatar. errorResId
                // supplies the same drawable when loading the logged-in avatar fails.
                ZebraImage(if (loginState.isLogin) {
                    loginState.avatar
                } else {
                    R.drawable.my_banma_photo
                },
                ZebraImageLoader.Coil,
                Modifier
                    .size(80.dp)
                    .clip(CircleShape),
                errorResId = R.drawable.my_banma_photo)

                Spacer(Modifier.width(16.dp))

                ZebraText(if (loginState.isLogin) {
                    loginState.nickName ?: ""
                } else {
                    stringResource(R.string.home_misc_click_to_login)
                },
                Modifier,
                1,
                Color(0xFF222222),
                20.dp.dpToSp())

                HorizontalSpace(4, Modifier)

                // The trailing icon is 22 when logged out and 16 when logged in; the same rule
                // repeats in the column layout below.
                Image(
                    painter = painterResource(if (loginState.isLogin) {
                        R.drawable.home_misc_header_edit
                    } else {
                        R.drawable.home_misc_header_to_login
                    }),
                    contentDescription = null,
                    modifier = Modifier
                        .size(if (!loginState.isLogin) {
                            22
                        } else {
                            16
                        }.dp)
                )
            }
        } else {
            // This column layout duplicates the row layout's content choices, so a change to the
            // avatar, text or icon rules must be made in both branches.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ZebraImage(if (loginState.isLogin) {
                    loginState.avatar
                } else {
                    R.drawable.my_banma_photo
                },
                ZebraImageLoader.Coil,
                Modifier
                    .size(80.dp)
                    .clip(CircleShape),
                errorResId = R.drawable.my_banma_photo)

                Spacer(Modifier.height(16.dp))

                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    ZebraText(if (loginState.isLogin) {
                        loginState.nickName ?: ""
                    } else {
                        stringResource(R.string.home_misc_click_to_login)
                    },
                    Modifier,
                    1,
                    Color(0xFF222222),
                    20.dp.dpToSp())

                    Spacer(Modifier.size(4.dp))

                    Image(
                        painter = painterResource(if (loginState.isLogin) {
                            R.drawable.home_misc_header_edit
                        } else {
                            R.drawable.home_misc_header_to_login
                        }),
                        contentDescription = null,
                        modifier = Modifier.size(if (!loginState.isLogin) {22} else {16}.dp)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the whole screen in a Box. The header image is drawn at the back, the scrolling content
 * column above it, and the top overlay last. Section order and the gaps between sections depend on
 * login state and on which parts of uiState.info are present.
 */
@Composable
fun HomeMiscView(
    uiState: MiscStateHolder,
    onClickProfile: Function0<Unit>,
    onClickLogin: Function0<Unit>,
    onClickCategory: Function1<MiscItem, Unit>,
    onClickBack: Function0<Unit>,
    onClickOralInfo: Function1<OralAbility, Unit>,
    onClickOralCard: Function1<OralAbility, Unit>,
    onClickLearnDataItem: Function1<LearnDataModel, Unit>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        val isHd = remember { DeviceUtils.isHd() }
        // One scroll state is shared by the column's verticalScroll and the title alpha provider,
        // so the title fades against the same offset the content scrolls by.
        val scrollState = rememberScrollState()

        // Placed outside the scrolling column, so the header image stays fixed while the content
        // scrolls over it.
        Image(
            painter = painterResource(id =
                if (isHd) {
                    R.drawable.home_misc_header_hd
                } else {
                    R.drawable.home_misc_header
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        // verticalScroll comes before padding, so the padding belongs to the scrolled content and
        // moves with it. The 44 top padding plus the following spacer puts the first content at 88
        // when isHd and 74 otherwise.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState)
            .padding(start = if (isHd) {
                56.dp
            } else {
                20.dp
            },
            top = 44.dp,
            end = if (isHd) {
                56.dp
            } else {
                20.dp
            }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(if (isHd) {
                44.dp
            } else {
                30.dp
            }))

            PersonalInfoView(uiState.loginState, onClickProfile = onClickProfile, onClickLogin = onClickLogin)

            // Learning data and the oral ability card appear only for logged-in users. The
            // logged-out branch adds just the gap that would otherwise precede the card, so the
            // groups start at the same offset.
            if (uiState.loginState.isLogin) {
                // The spacer sits inside let, so missing learnData removes both the gap and the
                // view.
                uiState.info?.learnData?.let { learnData ->
                    Spacer(Modifier.height(if (isHd) {
                        32.dp
                    } else {
                        24.dp
                    }))
                    LearnDataView(learnData, onClickLearnDataItem)
                }

                // The value is recomputed only when a different oralAbility object arrives. The
                // card is hidden when oralAbility is absent or when isLegal() returns false.
                val oralAbility = remember(uiState.info?.oralAbility) {
                    uiState.info?.oralAbility?.takeIf { it.isLegal() }
                }

                // This gap is emitted even when the card is hidden, so the groups then follow
                // directly after it.
                Spacer(Modifier.height(if (isHd) {
                    28.dp
                } else {
                    36.dp
                }))

                if (oralAbility != null) {
                    OralAbilityView(
                        oralAbility,
                        {
                            onClickOralInfo(oralAbility)
                        },
                        {
                            onClickOralCard(oralAbility)
                        }
                    )
                    // The 12 gap below the card is added only when the card is shown.
                    VerticalSpace(12, Modifier)
                }
            } else {
                Spacer(Modifier.height(if (isHd) {
                    28.dp
                } else {
                    36.dp
                }))
            }

            // Gaps go between groups only, never before the first one; three groups get two gaps.
            uiState.info?.modules?.filterNotNull().orEmpty().forEachIndexed { index, module ->
                if (index > 0) {
                    VerticalSpace(12, Modifier)
                }
                MiscGroupView(module, onClickCategory)
            }

            // Ends the scroll content with HomeBottomSpacer after the last group.
            HomeBottomSpacer()
        }

        // Drawn after the column, so the back icon or the title overlays the scrolled content and
        // gets touches in its area first.
        if (isHd) {
            Image(painter = painterResource(id = R.drawable.hd_misc_back_ic),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 30.dp)
                    .size(24.dp)
                    .noRippleAndDebouncedClickable(onClick = onClickBack),
                contentScale = ContentScale.Fit)
        } else {
            // The scroll offset is read through the alpha provider where the title bar invokes it.
            // Reading scrollState.value here would recompose this whole view on every scroll
            // change.
            StickyTitleView(stringResource(R.string.home_tab_me), ScrollAlphaProvider(scrollState))
        }
    }
}
