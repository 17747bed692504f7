/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur. The bitmap is copied into an input
 * allocation, blurred into an output allocation of the same type, and copied back over the
 * original pixels. The finally block releases every RenderScript object that was created, whether
 * the blur succeeds or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlur {
    /**
     * 模糊处理
     *
     * @param context   上下文
     * @param bmp       图片资源
     * @param blurRadius 模糊的程度
     */
    public static void blur(Context context, Bitmap bmp, int blurRadius) throws RSRuntimeException {
        // Each handle starts as null, so finally destroys only the objects created before a
        // failure.
        RenderScript renderScript = null;
        Allocation inAlloc = null;
        Allocation outAlloc = null;
        ScriptIntrinsicBlur scriptBlur = null;
        try {

            /**
             * 创建RenderScript，用于管理其他RS对象的内存分配，并创建其他对象的上下文
             */
            renderScript = RenderScript.create(context);
            // 设置信息处理器
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            /**
             * Allocation用于在RenderScript中的传递数据
             * Allocation.MipmapControl.MIPMAP_NONE一一将分配设置为使用hasMipmaps = false创建类型。
             * Allocation.USAGE_SCRIPT一一指示此分配将由Script使用
             */
            inAlloc = Allocation.createFromBitmap(renderScript, bmp,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output has the same type and size as the input, which copyTo needs in order to
            // write back into the same bitmap.
            outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());
            // The four 8-bit channel element must match how the input allocation holds the
            // bitmap's pixels.
            scriptBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptBlur.setInput(inAlloc);
            // ScriptIntrinsicBlur accepts a radius greater than 0 and at most 25; values outside
            // that range throw.
            scriptBlur.setRadius(blurRadius);
            // The kernel reads from inAlloc and writes into a separate allocation, so source
            // pixels are not overwritten while neighbouring pixels still read them.
            scriptBlur.forEach(outAlloc);
            outAlloc.copyTo(bmp);

        } finally {
            // Runs even when a step throws. create gives the process's shared context, which
            // destroy leaves to its other users.
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (inAlloc != null) {
                inAlloc.destroy();
            }
            if (outAlloc != null) {
                outAlloc.destroy();
            }
            if (scriptBlur != null) {
                scriptBlur.destroy();
            }
        }

    }

}
