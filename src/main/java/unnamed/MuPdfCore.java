package unnamed;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.AndroidDrawDevice;
import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.DisplayList;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;

/**
 * One PDF file opened with MuPDF: its page count, the size of the loaded page and its rendering to a
 * bitmap. Callers lock it, since MuPDF objects are not thread-safe.
 */
public final class MuPdfCore {
    public Document document;
    public Page page;
    public DisplayList displayList;
    public int pageCount;
    public float pageWidth;
    public float pageHeight;
    private int loadedPage = -1;

    public MuPdfCore(String filename) {
        document = Document.openDocument(filename);
        pageCount = document.countPages();
    }

    /**
     * Loads a page and reads its size in points.
     */
    public void loadPageSize(int pageIndex) {
        if (loadedPage == pageIndex && page != null) {
            return;
        }
        if (displayList != null) {
            displayList.destroy();
            displayList = null;
        }
        if (page != null) {
            page.destroy();
        }
        page = document.loadPage(pageIndex);
        Rect bounds = page.getBounds();
        pageWidth = bounds.x1 - bounds.x0;
        pageHeight = bounds.y1 - bounds.y0;
        loadedPage = pageIndex;
    }

    /**
     * Draws a page scaled to width by height pixels.
     */
    public void renderPage(Bitmap bitmap, int pageIndex, int width, int height, Cookie cookie) {
        loadPageSize(pageIndex);
        if (displayList == null) {
            displayList = page.toDisplayList();
        }
        AndroidDrawDevice device = new AndroidDrawDevice(bitmap);
        displayList.run(device, new Matrix(width / pageWidth, height / pageHeight), cookie);
        device.close();
    }
}
