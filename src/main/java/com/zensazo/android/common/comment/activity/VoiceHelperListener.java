/*
 * Implements the voice download listener interface without declaring any members of its own.
 */
package com.zensazo.android.common.comment.activity;

import com.zensazo.android.common.media.util.VoiceHelper;

public final class VoiceHelperListener implements VoiceHelper.VoiceDownloadListener
{

}
