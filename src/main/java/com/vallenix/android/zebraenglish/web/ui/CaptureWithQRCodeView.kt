/*
 * Builds a white ConstraintLayout that shows a captured screenshot beside a QR code generated from
 * a URL. The layout is inflated when the view is created, and its two image views are looked up
 * lazily on first use. showCaptureWithQrCode sets the screenshot and encodes the URL with ZXing
 * into a 65dp black-on-white bitmap. It then posts a ShowCaptureRunnable to the main thread,
 * passing this view and the caller's bitmap callback.
 */
package com.vallenix.android.zebraenglish.web.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import org.jetbrains.anko.setBackgroundColorResource
import java.util.Hashtable
import unnamed.AppContextUtils
import com.vallenix.android.zebraenglish.R
import unnamed.DimensionUtils
import unnamed.LessonLayouts
import unnamed.ShowCaptureRunnable
import unnamed.ViewUtils
import unnamed.ZLoadingViewIds

class CaptureWithQRCodeView(context: Context) : ConstraintLayout(context) {
    init {
        setBackgroundColorResource(R.color.white)
    }

    val shareView: View = ViewUtils.inflate(this, LessonLayouts.share_view_capture_with_qrcode)

    /**
     * Lazy lookups run only after shareView has been assigned, because property initializers run
     * in declaration order.
     */
    private val captureIv by lazy { shareView.findViewById<ImageView>(ZLoadingViewIds.captureIv) }
    private val qrCodeIv by lazy { shareView.findViewById<ImageView>(ZLoadingViewIds.qrCodeIv) }

    fun showCaptureWithQrCode(captureBitmap: Bitmap, qrCodeUrl: String, function: ((Bitmap?) -> Unit)?) {

        captureIv.setImageBitmap(captureBitmap)

        // Render the QR code into a 65dp black-on-white bitmap
        val width = DimensionUtils.dpToPx(65.0f)
        val height = DimensionUtils.dpToPx(65.0f)
        var qrBitmap: Bitmap? = null
        // An empty URL skips encoding, so qrBitmap stays null and the QR image view is cleared.
        if (!TextUtils.isEmpty(qrCodeUrl) && width >= 0 && height >= 0) {
            try {
                val hints = Hashtable<EncodeHintType, Any>()
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                // Lowest error correction and zero margin let the code fill the whole 65dp square
                // with no quiet zone.
                hints[EncodeHintType.ERROR_CORRECTION] = "L"
                hints[EncodeHintType.MARGIN] = "0"
                val bitMatrix: BitMatrix = QRCodeWriter().encode(qrCodeUrl, BarcodeFormat.QR_CODE, width, height, hints)
                // Pixels are stored row by row. For a width of 195 px, the pixel at x=10, y=2 sits
                // at index 2*195+10=400.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        pixels[y * width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                qrBitmap = bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }

        qrCodeIv.setImageBitmap(qrBitmap)

        AppContextUtils.postOnMain(ShowCaptureRunnable(this, function))
    }
}
