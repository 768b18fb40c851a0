/*
 * Builds an alert dialog whose only content is an image view holding the bitmap decoded from the
 * URI's path, with one OK button and no listener, so pressing it just closes the dialog.
 */
package com.alrovia.signature.maker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Dialog that shows a saved signature image, given by its file URI. OK closes it.
 */
public final class ImagePreviewDialog extends AlertDialog {

    public ImagePreviewDialog(Context context, Uri imageUri) {
        super(context);

        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
        setView(imageView);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
