/*
 * Each table is read by position. The background grid shows backgroundThumbnailIds, and a tap at
 * position N applies backgroundIds[N], except at position 1: that is the gallery entry, and it
 * opens the image picker instead of being applied. The drawing pair leaves out the gallery entry,
 * so from background_2 on its indices are one lower.
 */
package com.alrovia.signature.maker;

/**
 * Drawable ids of the grid tiles: colour swatches, and backgrounds with their thumbnails.
 */
public final class DrawableIds
{
		
	/**
	 * 44 swatches, one per colour grid cell. The colour string for cell N comes from the
	 * colorFamily resource array, which must keep the same order.
	 */
	public static int[] colorSwatchIds = {
		R.drawable.swatch_1,
		R.drawable.swatch_2,
		R.drawable.swatch_3,
		R.drawable.swatch_4,
		R.drawable.swatch_5,
		R.drawable.swatch_6,
		R.drawable.swatch_7,
		R.drawable.swatch_8,
		R.drawable.swatch_9,
		R.drawable.swatch_10,
		R.drawable.swatch_11,
		R.drawable.swatch_12,
		R.drawable.swatch_13,
		R.drawable.swatch_14,
		R.drawable.swatch_15,
		R.drawable.swatch_16,
		R.drawable.swatch_17,
		R.drawable.swatch_18,
		R.drawable.swatch_19,
		R.drawable.swatch_20,
		R.drawable.swatch_21,
		R.drawable.swatch_22,
		R.drawable.swatch_23,
		R.drawable.swatch_24,
		R.drawable.swatch_25,
		R.drawable.swatch_26,
		R.drawable.swatch_27,
		R.drawable.swatch_28,
		R.drawable.swatch_29,
		R.drawable.swatch_30,
		R.drawable.swatch_31,
		R.drawable.swatch_32,
		R.drawable.swatch_33,
		R.drawable.swatch_34,
		R.drawable.swatch_35,
		R.drawable.swatch_36,
		R.drawable.swatch_37,
		R.drawable.swatch_38,
		R.drawable.swatch_39,
		R.drawable.swatch_40,
		R.drawable.swatch_41,
		R.drawable.swatch_42,
		R.drawable.swatch_43,
		R.drawable.swatch_44
	};
	
	/**
	 * Index-aligned with backgroundThumbnailIds, with 18 entries each. A tap on tile N applies entry
	 * N here.
	 */
	public static int[] backgroundIds = {
		R.drawable.background_1,
		R.drawable.gallery,
		R.drawable.background_2,
		R.drawable.background_3,
		R.drawable.background_4,
		R.drawable.background_5,
		R.drawable.background_6,
		R.drawable.background_7,
		R.drawable.background_8,
		R.drawable.background_9,
		R.drawable.background_10,
		R.drawable.background_11,
		R.drawable.background_12,
		R.drawable.background_13,
		R.drawable.background_14,
		R.drawable.background_15,
		R.drawable.background_16,
		R.drawable.background_17
	};
	
	/**
	 * Keep this order in step with backgroundIds. The activity builds its background grid from
	 * this array and maps the tapped position back into backgroundIds, so the gallery entry must
	 * stay at index 1.
	 */
	public static int[] backgroundThumbnailIds = {
		R.drawable.thumbnail_1,
		R.drawable.gallery,
		R.drawable.thumbnail_2,
		R.drawable.thumbnail_3,
		R.drawable.thumbnail_4,
		R.drawable.thumbnail_5,
		R.drawable.thumbnail_6,
		R.drawable.thumbnail_7,
		R.drawable.thumbnail_8,
		R.drawable.thumbnail_9,
		R.drawable.thumbnail_10,
		R.drawable.thumbnail_11,
		R.drawable.thumbnail_12,
		R.drawable.thumbnail_13,
		R.drawable.thumbnail_14,
		R.drawable.thumbnail_15,
		R.drawable.thumbnail_16,
		R.drawable.thumbnail_17
	};
	
	/**
	 * Index-aligned with drawingThumbnailIds, 17 entries each; background_N sits at index N minus
	 * 1, for example background_5 at index 4.
	 */
	public static int[] drawingBackgroundIds = {
		R.drawable.background_1,
		R.drawable.background_2,
		R.drawable.background_3,
		R.drawable.background_4,
		R.drawable.background_5,
		R.drawable.background_6,
		R.drawable.background_7,
		R.drawable.background_8,
		R.drawable.background_9,
		R.drawable.background_10,
		R.drawable.background_11,
		R.drawable.background_12,
		R.drawable.background_13,
		R.drawable.background_14,
		R.drawable.background_15,
		R.drawable.background_16,
		R.drawable.background_17
	};
	
	/**
	 * Equal to backgroundThumbnailIds with index 1 removed, leaving 17 entries.
	 */
	public static int[] drawingThumbnailIds = {
		R.drawable.thumbnail_1,
		R.drawable.thumbnail_2,
		R.drawable.thumbnail_3,
		R.drawable.thumbnail_4,
		R.drawable.thumbnail_5,
		R.drawable.thumbnail_6,
		R.drawable.thumbnail_7,
		R.drawable.thumbnail_8,
		R.drawable.thumbnail_9,
		R.drawable.thumbnail_10,
		R.drawable.thumbnail_11,
		R.drawable.thumbnail_12,
		R.drawable.thumbnail_13,
		R.drawable.thumbnail_14,
		R.drawable.thumbnail_15,
		R.drawable.thumbnail_16,
		R.drawable.thumbnail_17
	};
}
