/*
 * Shows a mission alert as a fragment dialog driven from Compose, and draws the alert card.
 * MissionAlertDialogHost keeps a MissionAlertDialog under one fragment tag in step with the
 * nullable alert. A null alert dismisses the dialog. A non-null alert reuses or creates the
 * dialog, attaches the caller's callbacks and shows it once the lifecycle is resumed. When the
 * effect ends, the callbacks are detached and the dialog is dismissed. MissionAlertContent lays
 * out a scrollable title and message above a divided two-button row built from MissionAlertButton.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.withResumed
import com.vallenix.android.zebraenglish.aioral.home.mission.data.MissionAlert
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import kotlinx.coroutines.awaitCancellation

@Composable
internal fun MissionAlertDialogHost(
    fragmentManager: FragmentManager,
    alert: MissionAlert?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // Wrapping the lambdas lets the dialog's actions call the newest callbacks without making them
    // effect keys, so new lambdas on recomposition do not restart the effect or re-show the
    // dialog.
    val currentOnConfirm by rememberUpdatedState(onConfirm)
    val currentOnCancel by rememberUpdatedState(onCancel)
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    val lifecycleOwner = LocalLifecycleOwner.current

    // A change to any key cancels the running effect. Its finally block dismisses the old dialog
    // before the new run starts.
    LaunchedEffect(fragmentManager, lifecycleOwner.lifecycle, alert) {
        // A dialog may already sit under this tag, for example after the FragmentManager restores
        // it. The safe cast gives null if the tag holds another fragment type.
        val existingDialog = fragmentManager.findFragmentByTag("MissionAlertDialog") as? MissionAlertDialog
        if (alert == null) {
            existingDialog?.dismissAllowingStateLoss()
            return@LaunchedEffect
        }

        // Arguments are written only when a new dialog is created. A reused dialog keeps the
        // arguments it already had.
        val dialog = existingDialog ?: MissionAlertDialog().apply {
            arguments = bundleOf(
                "title" to alert.title,
                "message" to alert.message,
                "confirm_text" to alert.confirmText,
                "cancel_text" to alert.cancelText
            )
        }
        // The actions are set again on every run, so a reused dialog also reports to this
        // composition's callbacks.
        dialog.onConfirmAction = { currentOnConfirm.invoke() }
        dialog.onCancelAction = { currentOnCancel.invoke() }
        dialog.onDismissAction = { currentOnDismiss.invoke() }
        // Starts true for a reused dialog, so finally still dismisses it if cancellation comes
        // before the lifecycle reaches RESUMED.
        var shown = existingDialog != null
        try {
            // withResumed suspends until the lifecycle is RESUMED and then runs the block. The
            // show transaction therefore never runs after state is saved.
            lifecycleOwner.lifecycle.withResumed {
                // The isAdded check keeps a reused dialog that is already attached from being
                // added a second time.
                if (!dialog.isAdded) {
                    dialog.show(fragmentManager, "MissionAlertDialog")
                }
                shown = true
            }
            // Keep the dialog alive until the effect leaves the composition or its keys change
            awaitCancellation()
        } finally {
            // The action fields are cleared first, so the dialog no longer points at this
            // composition's callbacks while it closes or afterwards.
            dialog.onConfirmAction = null
            dialog.onCancelAction = null
            dialog.onDismissAction = null
            // The state-loss variant is used because cancellation can arrive after the host has
            // saved its state.
            if (shown) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}

@Composable
internal fun MissionAlertContent(
    alert: MissionAlert,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // A null or blank title (for example "  ") gives null here, and the title text is then left
    // out.
    val showTitle = alert.title?.takeIf { !it.isNullOrBlank() }
    val showMessage = alert.message?.takeIf { !it.isNullOrBlank() }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .width(280.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f, fill = false) lets this column take only the height its text needs. Under
            // a tight height limit it shrinks and scrolls, so the 50dp button row stays visible.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showTitle != null) {
                    ZebraText(
                        showTitle,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        true,
                        textColor = Color(0xFF222222),
                        fontSize = 17.sp,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center
                    )
                }
                if (showMessage != null) {
                    ZebraText(
                        modifier = Modifier.fillMaxWidth(),
                        text = showMessage,
                        textColor = Color(0xFF222222),
                        fontSize = 13.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .drawWithContent {
                        // The dividers are drawn after the content, so they sit on top of the
                        // buttons.
                        drawContent()
                        // Top divider and vertical divider between the two buttons
                        val color = Color(0xFFE6E6E6)
                        // At density 3, 0.5dp becomes 1.5px. The top line is centred at y = 0.75,
                        // so the whole stroke stays inside the row.
                        val width = 0.5f.dp.toPx()
                        drawLine(
                            color = color,
                            start = Offset(0f, width * 0.5f),
                            end = Offset(size.width, width * 0.5f),
                            strokeWidth = width
                        )
                        // The vertical line at half the width falls on the border between the two
                        // equal weight(1f) buttons.
                        drawLine(
                            color = color,
                            start = Offset(size.width * 0.5f, 0f),
                            end = Offset(size.width * 0.5f, size.height),
                            strokeWidth = width
                        )
                    },
                horizontalArrangement = Arrangement.Start
            ) {
                // A null cancelText gives a button with no label that can still be clicked.
                MissionAlertButton(
                    modifier = Modifier.weight(1f),
                    text = alert.cancelText ?: "",
                    color = Color(0xFF222222).copy(alpha = 0.6f),
                    scaleFactor = 1f,
                    onClick = onCancel
                )
                MissionAlertButton(
                    modifier = Modifier.weight(1f),
                    text = alert.confirmText ?: "",
                    color = Color(0xFF836EFF),
                    scaleFactor = 1f,
                    isPrimary = true,
                    onClick = onConfirm
                )
            }
        }
    }
}

@Composable
private fun MissionAlertButton(
    text: String,
    color: Color,
    scaleFactor: Float,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = false,
    onClick: () -> Unit
) {
    // fillMaxSize fills this button's weighted share of the 50dp row. Because clickable comes
    // before padding, the padded edge also takes clicks. indication = null means no press ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = (8 * scaleFactor).dp),
        contentAlignment = Alignment.Center
    ) {
        // scaleFactor scales the padding, font size and line height together. At 1f this gives
        // 15sp text with 20sp line height. Longer labels are cut to two lines with an ellipsis.
        ZebraText(
            text,
            Modifier,
            isPrimary,
            textColor = color,
            maxLines = 2,
            fontSize = (15 * scaleFactor).sp,
            textAlign = TextAlign.Center,
            lineHeight = (20 * scaleFactor).sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}
