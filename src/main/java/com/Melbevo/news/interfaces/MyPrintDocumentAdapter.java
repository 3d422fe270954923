package com.Melbevo.news.interfaces;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints one View by slicing its drawn height into fixed-size pages.
 */
public class MyPrintDocumentAdapter extends PrintDocumentAdapter {
    private View mView;

    private int mPageHeight;

    private int mPageWidth;

    private PrintedPdfDocument mPdfDocument;

    private PrintAttributes mPrintAttributes;

    public MyPrintDocumentAdapter(View view) {
        mView = view;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {

        PrintAttributes.MediaSize mediaSize = newAttributes.getMediaSize();
        if (mediaSize != null) {
            Log.i("@@dimens", "width : " + mView.getWidth());
            Log.i("@@dimens", "height : " + mView.getHeight());
            // Scaling happens before the division, so 8500 mils gives 8500 * 140 / 1000 = 1190.
            mPageWidth = mediaSize.getWidthMils() * 140 / 1000;
            mPageHeight = mediaSize.getHeightMils() * 130 / 1000;
        } else {
            // Used when the print attributes give no media size.
            mPageWidth = 612;
            mPageHeight = 792;
        }
        // The page count rounds up so the last partial slice still prints. For example, a 1000px
        // view with 130px pages gives ceil(7.69) = 8.
        int pages = (int) Math.ceil((double) mView.getHeight() / mPageHeight);
        // A fresh document is made on every layout; any earlier one not yet written is closed
        // first.
        if (mPdfDocument != null) {
            mPdfDocument.close();
        }
        mPrintAttributes = newAttributes;
        mPdfDocument = new PrintedPdfDocument(mView.getContext(), newAttributes);
        // Passing true reports the layout as changed, so the framework treats the earlier output
        // as stale.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder("document.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pages).build(), true);

    }

    @Override
    public void onWrite(final PageRange[] pageRanges,
                        final ParcelFileDescriptor destination,
                        final CancellationSignal cancellationSignal,
                        final WriteResultCallback callback) {
        if (mPdfDocument == null) {
            mPdfDocument = new PrintedPdfDocument(mView.getContext(), mPrintAttributes);
        }
        int pageCount = (int) Math.ceil((double) mView.getHeight() / mPageHeight);
        for (PageRange range : pageRanges) {
            int end = Math.min(range.getEnd(), pageCount - 1);
            for (int i = range.getStart(); i <= end; i++) {
                PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(mPageWidth, mPageHeight, i).create();
                PdfDocument.Page page = mPdfDocument.startPage(newPage);
                Canvas canvas = page.getCanvas();
                // Shift the view up so this page's slice lands on the canvas
                int top = i * mPageHeight;
                // Page i shows view rows from i * mPageHeight downward; with 130px pages, page 2
                // starts at row 260.
                canvas.translate(0, -top);
                mView.draw(canvas);
                mPdfDocument.finishPage(page);
            }
        }
        try {
            // All pages of every requested range, up to the view's last page, are finished
            // before the whole document is written in one call.
            mPdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // The document is closed and nulled on every path, so the next onWrite makes a new
            // one.
            mPdfDocument.close();
            mPdfDocument = null;
        }

        // Reached only on success, since the catch returns after reporting failure.
        callback.onWriteFinished(pageRanges);

    }
}
