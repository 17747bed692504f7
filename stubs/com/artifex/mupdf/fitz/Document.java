/*
 * Scans a PDF's raw text for page objects and their MediaBox; pages inside compressed object
 * streams go uncounted, though MuPDF reads them.
 */
package com.artifex.mupdf.fitz;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for MuPDF's document (MuPDF is not served): reads a PDF file's pages and their sizes
 * (MediaBox, in points) from its page objects; it does not interpret page content.
 */
public class Document {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final List<Rect> pages = new ArrayList<>();

    private Document(String text) {
        Matcher defaultBox = MEDIA_BOX.matcher(text);
        Rect fallback = defaultBox.find() ? box(defaultBox) : new Rect(0, 0, 612, 792);
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(page.start(), end < 0 ? text.length() : end));
            pages.add(box.find() ? box(box) : fallback);
        }
    }

    private static Rect box(Matcher m) {
        return new Rect(Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
                Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4)));
    }

    public static Document openDocument(String filename) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(filename)), StandardCharsets.ISO_8859_1);
            // Only PDF opens here; MuPDF also opens XPS, EPUB and CBZ.
            if (!text.startsWith("%PDF")) {
                throw new RuntimeException("not a PDF: " + filename);
            }
            return new Document(text);
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + filename, e);
        }
    }

    public int countPages() {
        return pages.size();
    }

    public Page loadPage(int number) {
        return new Page(number, pages.get(number));
    }

    public void destroy() {
        pages.clear();
    }
}
