/*
 * Robolectric tests that reach the drawing editor through the main menu and check it by what lands
 * on a canvas: each check draws the pad into a fresh Canvas and reads the shadow's path history,
 * paint colours, widths and description. Strokes are fed as raw touch events, buttons are clicked
 * by id, and the shared save checks come from EditorScreen.
 */
package com.alrovia.signature.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The drawn signature pad, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CustomSignatureActivityTest extends EditorScreen<CustomSignatureActivity> {

    private View drawView;

    @Before
    public void open() {
        open(CustomSignatureActivity.class, R.id.drawSignatureBtn);
        // The pad is the first child of the editor's drawing layout.
        drawView = ((ViewGroup) activity.findViewById(R.id.mlayout)).getChildAt(0);
    }

    private void stroke() {
        // Pixel coordinates; a down, two moves and an up make one finished stroke.
        touch(drawView, MotionEvent.ACTION_DOWN, 20, 20);
        touch(drawView, MotionEvent.ACTION_MOVE, 60, 80);
        touch(drawView, MotionEvent.ACTION_MOVE, 120, 90);
        touch(drawView, MotionEvent.ACTION_UP, 120, 90);
    }

    /** What the pad draws: the background, then one path a stroke, the live stroke's last. */
    private ShadowLegacyCanvas drawn() {
        Canvas canvas = new Canvas();
        drawView.draw(canvas);
        return Shadow.extract(canvas);
    }

    /** Strokes drawn, besides the live one. */
    private int strokes() {
        // Subtracting the live path makes an untouched pad count 0.
        return drawn().getPathPaintHistoryCount() - 1;
    }

    @Test
    public void fingerStrokeIsDrawnOverTheBackground() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // The pad spans the full display width.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, drawView.getWidth());
        assertEquals(0, strokes());
        stroke();
        assertEquals(1, strokes());
        assertFalse(drawn().getDrawnPath(0).isEmpty());
        // The default backdrop is recognised by its resource name in the canvas description.
        assertTrue(drawn().getDescription().contains("drawable/background_2"));
    }

    @Test
    public void undoRemovesTheLastStrokeAndRedoBringsItBack() {
        stroke();
        stroke();
        click(R.id.btnUndo);
        assertEquals(1, strokes());
        click(R.id.btnUndo);
        // The third undo finds nothing left and must leave the count at 0.
        click(R.id.btnUndo);
        assertEquals(0, strokes());
        click(R.id.btnRedo);
        assertEquals(1, strokes());
        // A new stroke after redo adds to the restored one, giving 2.
        stroke();
        assertEquals(2, strokes());
    }

    @Test
    public void penButtonTogglesTheWidthBarThatSetsHundredthsOfAPixel() {
        click(R.id.btnSketch);
        assertTrue(shown(R.id.paintSeekbar));
        ((SeekBar) activity.findViewById(R.id.paintSeekbar)).setProgress(550);
        stroke();
        // Progress 550 in hundredths gives a 5.5 pixel stroke.
        assertEquals(5.5f, drawn().getDrawnPathPaint(0).getStrokeWidth(), 0.001);
        click(R.id.btnSketch);
        assertFalse(shown(R.id.paintSeekbar));
    }

    private ColorPickerDialog openColourDialog() {
        click(R.id.btnColor);
        return (ColorPickerDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static ColorPicker picker(ColorPickerDialog dialog) {
        // Depends on the dialog's view nesting: the custom frame, its first child, then the picker
        // inside it.
        return (ColorPicker) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void okInTheColourDialogSetsThePickedPenColourAndCancelKeepsIt() {
        ColorPickerDialog dialog = openColourDialog();
        ColorPicker picker = picker(dialog);
        // By colorAt this point is hue 179.5 at value 0.5, so it differs from the initial red and
        // has more blue than red.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() * 0.5f, picker.getHeight() * 0.75f);
        int picked = picker.getColor();
        assertNotEquals(Color.RED, picked);
        assertTrue(Color.blue(picked) > Color.red(picked));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(picked, activity.penColor);
        stroke();
        assertEquals(picked, drawn().getDrawnPathPaint(0).getColor());

        dialog = openColourDialog();
        // Near the top-left corner the colour is almost white, unlike the picked one, and Cancel
        // must discard it.
        touch(picker(dialog), MotionEvent.ACTION_DOWN, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(picked, activity.penColor);
    }

    @Test
    public void backgroundTilePutsItsImageScaledBehindTheStrokes() {
        click(R.id.btn_background);
        assertTrue(shown(R.id.colorlyt) && !shown(R.id.paintTool));
        GridView grid = activity.findViewById(R.id.colorGrid);
        // 17 tiles; tile 4 maps to drawingBackgroundIds[4], drawn as a square as wide as the pad.
        assertEquals(17, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        int side = drawView.getWidth();
        assertTrue(drawn().getDescription().contains(activity.getResources().getResourceEntryName(DrawableIds.drawingBackgroundIds[4]) + " scaled to " + side + " x " + side));
        // The background panel replaces the paint tools while open, and cancelling swaps them
        // back.
        click(R.id.cancel3Btn);
        assertTrue(!shown(R.id.colorlyt) && shown(R.id.paintTool));
    }

    @Test
    public void saveWritesTheNextNumberedPngAndShowsThePreview() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With the stored counter at 4, the next file is numbered 5.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("count", 4).commit();
        stroke();
        click(R.id.saveBtn);
        assertSaved("signature_5.png");
        click(R.id.backBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveThatCannotWriteTheFileShowsNoSuccessOrPreview() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        stroke();
        // No counter is stored, so the file would be number 1; assertSaveFails blocks that name
        // with a folder.
        assertSaveFails("signature_1.png");
    }
}
