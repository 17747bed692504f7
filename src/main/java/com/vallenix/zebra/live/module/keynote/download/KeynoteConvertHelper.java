/*
 * Renders each page of a PDF into a JPEG file, named by appending the page index to the PDF path,
 * using MuPDF behind the IPdfCore interface. convertToImageByMuPDF opens the document and hands it
 * to convertToImageWithPdfCore, which walks the pages and skips any whose image already exists
 * with non-zero length. drawPage renders each remaining page into a bitmap sized by calculateSize
 * to fit the maximum keynote view size. The bitmap is a static field reused across pages and
 * calls, and the class-level lock on convertToImageByMuPDF stops two conversions from running at
 * once.
 */
package com.vallenix.zebra.live.module.keynote.download;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Cookie;
import com.vallenix.zebra.live.common.util.FileUtils;
import com.vallenix.zebra.live.common.util.LogUtils;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.module.keynote.ui.KeynoteView;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.MuPdfCore;
import unnamed.CloseableUtils;

public class KeynoteConvertHelper {
    /**
     * Read once when the class loads; every page is fitted into this size.
     */
    private static Point pdfSize = KeynoteView.getMaxSize();
    private static ICLogger log;
    /**
     * Shared render target, replaced only when a page needs a different size or the old bitmap is
     * unusable. Access is serialized by the synchronized entry point, the only path to drawPage.
     */
    private static Bitmap bitmap;

    static {
        log = LiveClogFactory.createBaseLog("keynoteInfo");
    }

    public static synchronized boolean convertToImageByMuPDF(String targetFile) {
        // A missing or empty file returns false without opening MuPDF.
        if (FileUtils.exist(targetFile) && FileUtils.getFileLength(new File(targetFile)) != 0) {
            IPdfCore pdfCore = null;
            try {
                // If opening throws, pdfCore stays null and the conversion below returns false.
                MuPdfCore muPdfCore = new MuPdfCore(targetFile);
                pdfCore = new IPdfCore() {
                    @Override
                    public void close() {
                        // 释放pdf相关的资源
                        synchronized (muPdfCore) {
                            // Destroys the display list, then the page, then the document, and
                            // nulls each field, so a second close finds nothing to destroy. The
                            // lock keeps close from running during a render or a size lookup.
                            if (muPdfCore.displayList != null) {
                                muPdfCore.displayList.destroy();
                            }
                            muPdfCore.displayList = null;
                            if (muPdfCore.page != null) {
                                muPdfCore.page.destroy();
                            }
                            muPdfCore.page = null;
                            if (muPdfCore.document != null) {
                                muPdfCore.document.destroy();
                            }
                            muPdfCore.document = null;
                        }
                    }

                    @Override
                    public void drawPage(Bitmap bitmap, int pageIndex, int pageWidth, int pageHeight) {
                        synchronized (muPdfCore) {
                            muPdfCore.renderPage(bitmap, pageIndex, pageWidth, pageHeight, new Cookie());
                        }
                    }

                    @Override
                    public int getPageCount() {
                        return muPdfCore.pageCount;
                    }

                    @Override
                    public Point getPageSize(int pageIndex) {
                        PointF pointF;
                        // loadPageSize and the reads of pageWidth and pageHeight stay under one
                        // lock so that no other locked call can load a different page in between.
                        synchronized (muPdfCore) {
                            muPdfCore.loadPageSize(pageIndex);
                            pointF = new PointF(muPdfCore.pageWidth, muPdfCore.pageHeight);
                        }
                        // Sizes are truncated toward zero, so 595.9 becomes 595.
                        return new Point((int) pointF.x, (int) pointF.y);
                    }
                };
            } catch (Exception e) {
                log.e("convertToImageByMuPDFFail", "targetFile: " + targetFile, "error: " + e.toString());
            }
            try {
                return convertToImageWithPdfCore(targetFile, pdfCore);
            } finally {
                // Runs whether the conversion succeeds, fails or throws, releasing the native
                // MuPDF resources.
                if (pdfCore != null) {
                    try {
                        pdfCore.close();
                    } catch (Exception e) {
                        LogUtils.e("closeError", e);
                    }
                }
            }
        }
        return false;
    }

    private static boolean convertToImageWithPdfCore(String targetFile, IPdfCore pdfCore) {
        if (pdfCore == null) {
            return false;
        }
        // Running the conversion again after a failure resumes at the first page whose image is
        // missing or empty, because finished pages are skipped.
        int total = pdfCore.getPageCount();
        for (int i = 0; i < total; i ++) {
            String filename = appendSuffix(targetFile, i);
            File file = new File(filename);
            File fileTmp = new File(filename + ".tmp");
            if (!file.exists() || FileUtils.getFileLength(file) == 0) {
                LogUtils.i("doConvert:" + file);

                // Removes an existing zero-length image before rendering.
                FileUtils.rmIfExists(file);
                // The returned bitmap is stored back so the next page can reuse it.
                bitmap = drawPage(bitmap, pdfCore, i, pdfSize);
                if (bitmap == null) {
                    log.e("drawBitmapNull");
                    return false;
                }
                FileOutputStream out = null;
                try {
                    try {
                        // Writes to the temporary file first, so the final image name appears only
                        // after compress has succeeded.
                        out = new FileOutputStream(fileTmp);// 保存路径
                        // Quality 100 is the highest JPEG quality setting.
                        boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        if (!result) {
                            log.e("compressError: " + file);
                            return false;
                        } else {
                            if (fileTmp.renameTo(file)) {
                                LogUtils.i(String.format("convertSuccess:" + file));
                            } else {
                                log.e("convertRenameFail:" + file);
                                return false;
                            }
                        }
                    } catch(Exception e) {
                        log.e("error", e.getMessage());
                        return false;
                    }
                } finally {
                    CloseableUtils.closeQuietly(out);
                }
            } else {
                LogUtils.i("exist:" + file);
            }
        }

        try {
            pdfCore.close();
        } catch (Exception e) {
            LogUtils.e("closeError", e);
        }

        return true;
    }

    private static Bitmap drawPage(Bitmap bitmap, IPdfCore pdfCore, int pageIndex, Point maxSize) {
        // 计算好尺寸后，开始用bitmap画
        Point pdfPageSize = pdfCore == null ? null : pdfCore.getPageSize(pageIndex);
        Point documentPageSize = calculateSize(pdfPageSize, maxSize);
        int documentPageWidth = documentPageSize.x;
        int documentPageHeight = documentPageSize.y;
        if (pdfCore == null) {
            return null;
        }

        // The bitmap is reused only if it matches the target size exactly, is still mutable and is
        // not recycled. Otherwise the old one is recycled and a new ARGB_8888 bitmap is created.
        if (bitmap == null || bitmap.getWidth() != documentPageWidth || bitmap.getHeight() != documentPageHeight
                || bitmap.isRecycled() || !bitmap.isMutable()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(documentPageWidth, documentPageHeight, Bitmap.Config.ARGB_8888);
        }

        if (bitmap != null) {
            // Clears the reused bitmap to white so areas the page does not draw come out white
            // instead of showing the previous page.
            bitmap.eraseColor(Color.WHITE);
            pdfCore.drawPage(bitmap, pageIndex, documentPageWidth, documentPageHeight);
        }
        log.i("PDFToBitmapHelperDrawPage", String.format("page %d:%s", pageIndex, bitmap == null ? "null" : bitmap.toString()));
        return bitmap;
    }

    /**
     * 如果已经被处理过了，就返回true，没有被处理过就返回false
     * 如果当前不是pdf文件，那也返回true
     */
    public static boolean hasConverted(String targetFile) {
        // Any path not ending in .pdf counts as converted.
        if (!isPdf(targetFile)) {
            return true;
        }
        // With total fixed at 1, only the first page's image is checked, and only for existence,
        // not length.
        int total = 1;

        boolean converted = true;
        for (int i = 0; i < total; i ++) {
            String filename = appendSuffix(targetFile, i);
            if (!FileUtils.exist(filename)) {
                converted = false;
                break;
            }
        }

        return converted;
    }

    public static String getImageFilename(String url, int index) {
        return appendSuffix(url, index);
    }

    public static boolean isPdf(String url) {
        if (url == null) {
            return false;
        }
        // The check is case-sensitive, so a path ending in .PDF is not treated as a PDF.
        return url.endsWith(".pdf");
    }

    public static String appendSuffix(String filename, int index) {
        // No separator is added: slides.pdf with index 3 gives slides.pdf3.
        return filename + index;
    }

    /**
     * Fits the page aspect ratio inside maxSize. Example: an 800x600 page (ratio 1.333) in
     * 1280x720 gives 960x720, because 1280 exceeds 720 x 1.333 = 960; a 1600x600 page gives
     * 1280x480.
     */
    public static Point calculateSize(Point pdfPageSize, Point maxSize) {
        int documentPageWidth, documentPageHeight;
        if (pdfPageSize == null || pdfPageSize.x <= 0 || pdfPageSize.y <= 0 || maxSize == null || maxSize.x <= 0 || maxSize.y <= 0) {
            // With an unusable page size but a valid maxSize, the maxSize object itself is
            // returned; with an unusable maxSize, the result falls back to 1280x720.
            if (maxSize == null || maxSize.x <= 0 || maxSize.y <= 0) {
                documentPageWidth = 1280;
                documentPageHeight = 720;
            } else {
                return maxSize;
            }
        } else {
            int pdfWidth = pdfPageSize.x;
            int pdfHeight = pdfPageSize.y;
            double ratio = 1.0 * pdfWidth / pdfHeight;
            int maxWidth = maxSize.x;
            int maxHeight = maxSize.y;

            if (maxWidth > maxHeight * ratio) {
                // The casts truncate, so the fitted side can be up to one pixel under its exact
                // value.
                documentPageWidth = (int) (maxHeight * ratio);
                documentPageHeight = maxHeight;
            } else {
                documentPageWidth = maxWidth;
                documentPageHeight = (int) (maxWidth / ratio);
            }
        }
        return new Point(documentPageWidth, documentPageHeight);
    }

    /**
     * 只做抽象，没有实现
     */
    public interface IPdfCore {
        void close();

        /**
         * Implementations render page pageIndex, scaled to pageWidth by pageHeight, into the given
         * bitmap.
         */
        void drawPage(Bitmap bitmap, int pageIndex, int pageWidth, int pageHeight);

        int getPageCount();

        Point getPageSize(int pageIndex);
    }
}
