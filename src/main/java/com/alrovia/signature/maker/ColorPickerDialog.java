/*
 * Shows a ColorPicker view centred in an alert dialog with OK and Cancel buttons. On OK the
 * picker's current colour goes to the ColorListener given at construction, and Cancel dismisses
 * without calling it.
 */
package com.alrovia.signature.maker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

public final class ColorPickerDialog extends AlertDialog
{
  public static interface ColorListener
  {
    void onColorSelected (int color);
  }

  private final ColorListener listener;
  private ColorPicker colorPicker;

  public ColorPickerDialog (Context context, ColorListener listener)
  {
    super(context);

    this.listener = listener;
    
    
    RelativeLayout parentLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    colorPicker = new ColorPicker(context);
    colorPicker.initialize();
    parentLayout.addView(colorPicker, lp);
    // Add the buttons
    setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
    setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);

    setView(parentLayout);
    
  }

  private DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener()
  {
    public void onClick (DialogInterface dialog, int which)
    {
      switch (which)
      {
        case DialogInterface.BUTTON_POSITIVE:
          // The colour is read at click time, so it reflects the last change made in the picker.
          final int color = colorPicker.getColor();
          listener.onColorSelected(color);
          break;

        case DialogInterface.BUTTON_NEGATIVE:
          dialog.dismiss();
          break;
      }
    }
  };
}
