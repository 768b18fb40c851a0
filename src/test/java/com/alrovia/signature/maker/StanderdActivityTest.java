/*
 * Robolectric tests that drive the text signature editor from the main menu: text goes in through
 * the edit field, the style, font, colour and background panels change the preview TextView, OK
 * stamps the preview as a sticker on the photo sorter, and save writes numbered PNGs. Views are
 * checked through their getters or Robolectric shadows, such as the resource a background came
 * from, and the gallery pick is answered by the Gallery provider below.
 */
package com.alrovia.signature.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bonanza.signature.maker.multitouch.sticker.Sticker;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The text signature editor, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StanderdActivityTest extends EditorScreen<StanderdActivity> {


    @Before
    public void open() {
        open(StanderdActivity.class, R.id.textSignatureBtn);
    }

    private TextView preview() {
        return activity.findViewById(R.id.signaturePreview);
    }

    /**
     * One grid serves the font, colour and background panels, each showing its own items in it.
     */
    private GridView grid() {
        return activity.findViewById(R.id.colorGrid);
    }

    /**
     * Opens the field, replaces its text and confirms; click idles, so the preview can be read
     * right after.
     */
    private void type(String text) {
        click(R.id.editBtn);
        ((EditText) activity.findViewById(R.id.editfield)).setText(text);
        click(R.id.okBtn);
    }

    /**
     * The resource id the view's background drawable was created from, read from its Robolectric
     * shadow.
     */
    private int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void enteredTextShowsInThePreviewAndAnEmptyFieldIsIgnored() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        click(R.id.editBtn);
        // While editing, the text field and the OK bar replace the main button row.
        assertTrue(shown(R.id.enterTextLyt) && shown(R.id.okDoneBar) && !shown(R.id.buttonLayout));
        type("Ada Lovelace");
        assertEquals("Ada Lovelace", preview().getText().toString());
        assertTrue(!shown(R.id.enterTextLyt) && shown(R.id.buttonLayout));
        // Confirming an empty field keeps the last text instead of clearing the preview.
        type("");
        assertEquals("Ada Lovelace", preview().getText().toString());
        click(R.id.editBtn);
        click(R.id.cancel1Btn);
        assertTrue(!shown(R.id.enterTextLyt) && shown(R.id.buttonLayout));
    }

    @Test
    public void styleButtonsStyleThePreviewAndShowTheirHoverLook() {
        type("Ada");
        click(R.id.textStyleBtn);
        assertTrue(shown(R.id.textStylelyt));
        click(R.id.boldBtn);
        assertEquals(Typeface.BOLD, preview().getTypeface().getStyle());
        // The active style button shows its hover drawable; choosing italic puts bold back to its
        // plain drawable.
        assertEquals(R.drawable.btn_bold_hover, background(R.id.boldBtn));
        click(R.id.italicBtn);
        assertEquals(Typeface.ITALIC, preview().getTypeface().getStyle());
        assertEquals(R.drawable.btn_bold, background(R.id.boldBtn));
        click(R.id.bolditalicBtn);
        assertEquals(Typeface.BOLD_ITALIC, preview().getTypeface().getStyle());
        click(R.id.shadowBtn);
        // Shadow toggles: radius 5 on the first click, 0 on the second.
        assertEquals(5, preview().getShadowRadius(), 0);
        assertEquals(R.drawable.btn_shadow_hover, background(R.id.shadowBtn));
        click(R.id.shadowBtn);
        assertEquals(0, preview().getShadowRadius(), 0);
        click(R.id.normalBtn);
        // Normal may leave the typeface null, so either null or a normal style passes.
        assertFalse(preview().getTypeface() != null && preview().getTypeface().getStyle() != Typeface.NORMAL);
        assertEquals(R.drawable.btn_normal_hover, background(R.id.normalBtn));
        click(R.id.cancel2Btn);
        assertFalse(shown(R.id.textStylelyt));
    }

    @Test
    public void underlineOnThenOffBringsBackThePlainText() {
        type("Ada");
        click(R.id.textStyleBtn);
        click(R.id.underLineBtn);
        Spanned underlined = (Spanned) preview().getText();
        // One UnderlineSpan covers all three characters of Ada.
        assertEquals(1, underlined.getSpans(0, 3, UnderlineSpan.class).length);
        assertEquals(R.drawable.btn_underline_hover, background(R.id.underLineBtn));
        click(R.id.underLineBtn);
        assertEquals("Ada", preview().getText().toString());
        // Turned off, the text keeps its three letters and carries no underline span, whether or
        // not it is still Spanned.
        assertFalse(preview().getText() instanceof Spanned && ((Spanned) preview().getText()).getSpans(0, 3, UnderlineSpan.class).length > 0);
    }

    @Test
    public void fontGridShowsEachFontAndATapSetsIt() {
        click(R.id.fontStyleBtn);
        assertTrue(shown(R.id.colorlyt));
        String[] fonts = activity.getResources().getStringArray(R.array.FontFamily);
        assertEquals(fonts.length, grid().getAdapter().getCount());
        // Cells show the sample Abc in their font; tapping index 2 applies fonts[2] as the family.
        assertEquals("Abc", ((TextView) grid().getAdapter().getView(2, null, grid())).getText().toString());
        grid().performItemClick(null, 2, 2);
        assertEquals(fonts[2], shadowOf(preview().getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void colourTileSetsTheColourAtItsIndex() {
        click(R.id.colorBtn);
        assertEquals(44, grid().getAdapter().getCount());
        grid().performItemClick(null, 17, 17);
        // Tile 17 uses entry 17 of colorFamily, parsed as a colour string.
        assertEquals(Color.parseColor(activity.getResources().getStringArray(R.array.colorFamily)[17]), preview().getCurrentTextColor());
    }

    @Test
    public void seekbarSetsTheTextSizeInTenthsOfAnSp() {
        ((SeekBar) activity.findViewById(R.id.textSizeSeekbar)).setProgress(355);
        // Progress counts tenths of an sp: 355 gives 35.5 sp, converted to pixels by
        // scaledDensity.
        assertEquals(35.5f * activity.getResources().getDisplayMetrics().scaledDensity, preview().getTextSize(), 0.01);
    }

    /** Serves a picked image the way the gallery's media provider does. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the pick; every query answers one row whose DATA column is this
         * path, whatever the URI or selection.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not served: insert returns null, and delete and update report no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void backgroundTileAppliesItsBackgroundAndTileOnePicksFromTheGallery() throws Exception {
        click(R.id.backgroundBtn);
        // 18 tiles; tile 5 applies backgroundIds[5] to the editor's layout.
        assertEquals(18, grid().getAdapter().getCount());
        grid().performItemClick(null, 5, 5);
        assertEquals(DrawableIds.backgroundIds[5], background(R.id.mlayout));

        File picked = new File(activity.getCacheDir(), "picked.png");
        // A real 40 by 30 PNG in the cache, so the activity has a file to decode.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        Gallery.path = picked.getPath();
        // Registered under the media authority, so the MediaStore URI in the result resolves to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        grid().performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Item 7 of external images; Gallery ignores the id and answers with the saved path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        Bitmap background = ((BitmapDrawable) activity.findViewById(R.id.mlayout).getBackground()).getBitmap();
        assertTrue(shadowOf(background).getDescription().contains(picked.getPath()));
        // The 40-pixel-wide picture ends up exactly as wide as the display.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, background.getWidth());
    }

    /** Two fingers on either side of (x, y), spread apart by twice the given distance. */
    private void touch(View view, int action, float x, float y, float spread) {
        MotionEvent.PointerCoords[] fingers = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        fingers[0].x = x - spread;
        fingers[1].x = x + spread;
        fingers[0].y = fingers[1].y = y;
        // Meta state 0, precision 1 on both axes, then device, edge flags, source and flags all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, new int[] {0, 1}, fingers, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void okStampsThePreviewAsAStickerThatTheFingersMoveAndScale() {
        type("Ada");
        click(R.id.OkTextBtn);
        type("Lovelace");
        click(R.id.OkTextBtn);
        // Each OK adds one sticker, so two stampings give two.
        assertEquals(2, activity.stickers.size());
        // Stamping hides the text panel and the OK bar and shows the sorter under the header.
        assertTrue(!shown(R.id.textlyt) && shown(R.id.photoSorter) && shown(R.id.headerBar) && !shown(R.id.okDoneBar));

        View sorter = activity.findViewById(R.id.photoSorter);
        float x = sorter.getWidth() / 2f, y = sorter.getHeight() / 2f;
        Sticker newest = activity.stickers.get(1);
        // Both stickers start at the sorter's centre; the newest is last in the list and so on
        // top.
        assertTrue(newest.contains(x, y));
        touch(sorter, MotionEvent.ACTION_DOWN, x, y);
        touch(sorter, MotionEvent.ACTION_MOVE, x, y + 60);
        touch(sorter, MotionEvent.ACTION_MOVE, x, y + 120);
        touch(sorter, MotionEvent.ACTION_UP, x, y + 120);
        // The drag moves only the topmost sticker 120 pixels down, leaving the older one centred.
        assertTrue(newest.contains(x, y + 120) && !newest.contains(x, y));
        assertTrue(activity.stickers.get(0).contains(x, y));

        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The centre key must bring the last dragged sticker back to the middle.
        assertTrue(newest.contains(x, y) && !newest.contains(x, y + 120));

        float width = preview().getWidth();
        assertFalse(newest.contains(x + width, y));
        touch(sorter, MotionEvent.ACTION_DOWN, x, y);
        // Second finger down at pointer index 1, shifted into the action: the fingers are 20
        // apart, then 80 apart on the move, a scale of 4.
        touch(sorter, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 10);
        touch(sorter, MotionEvent.ACTION_MOVE, x, y, 40);
        // After the fourfold scale, a point one preview width right of centre, off the sticker
        // before, lies on it.
        assertTrue(newest.contains(x + width, y));

        click(R.id.editBtn);
        click(R.id.cancelTextBtn);
        // Cancelling a fresh text entry after stamping returns to the main button row with the
        // header still shown.
        assertTrue(!shown(R.id.textlyt) && !shown(R.id.enterTextLyt) && shown(R.id.buttonLayout) && shown(R.id.headerBar));
    }

    @Test
    public void twoSavesWriteNumberedPngsAndShowThePreview() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        type("Ada");
        click(R.id.OkTextBtn);
        click(R.id.saveBtn);
        // Each save takes the next number, starting at 1 when no counter is stored.
        click(R.id.saveBtn);
        assertSaved("signature_1.png");
        // Both checks read the latest toast and dialog, which belong to the second save.
        assertSaved("signature_2.png");
        click(R.id.backBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveThatCannotWriteTheFileShowsNoSuccessOrPreview() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        type("Ada");
        click(R.id.OkTextBtn);
        assertSaveFails("signature_1.png");
    }
}
