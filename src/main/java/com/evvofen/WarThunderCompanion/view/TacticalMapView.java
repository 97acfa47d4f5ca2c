/*
 * Draws a pannable, zoomable tactical map made of a bitmap placed by one Matrix, a labelled grid
 * built from MapInfo, and map objects, airfields and a player arrow placed from fractional
 * coordinates. setMap supplies the bitmap and drawMapWithObjects supplies the MapInfo, and onDraw
 * renders only once both are set. setSettings supplies the integer flags that switch the grid and
 * each object group on. Each drawing helper reads the shared matrix into matrixValues to get the
 * bitmap's on-screen origin and scale, then places a position at origin + fraction * displayed
 * size. Touch handling edits the same matrix, and updateTime advances two blink phases on each
 * draw so that blinking objects are tinted toward yellow.
 */
package com.evvofen.WarThunderCompanion.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.tacticalMap.MapInfo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapObjectPojo;
import com.evvofen.WarThunderCompanion.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TacticalMapView extends View {
    private static final String TAG = "TacticalMapView";
    /**
     * Row labels for the grid: row i uses the letter at index i, and rows past the alphabet repeat
     * letters as handled in drawGrid.
     */
    private final String yLabels = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint mMapPaint;
    private final Paint mGridPaint;
    private final Paint mGridLabelPaint;
    private final Paint mObjectsPaint;
    private final Paint mObjectsStokePaint;
    private final Paint mAirfieldPaint;
    private final Paint mPlayerPaint;
    private final Path mAirfieldPath;

    /**
     * Maps bitmap pixels to view pixels. Only uniform scaling and translation are applied to it,
     * so index 0 of its values holds the scale and indices 2 and 5 hold the bitmap's top-left x
     * and y on screen.
     */
    Matrix matrix = new Matrix();

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static final int DRAW = 3;
    /**
     * Gesture state set in onTouchEvent: DRAG after one finger goes down, ZOOM after a second
     * finger lands more than 10 px away, NONE after any finger lifts.
     */
    int mode = NONE;
    /**
     * Finger distance from the previous zoom step; zoomMap divides the new distance by it, so each
     * move scales relative to the last one and not to the gesture start.
     */
    float oldDist = 1f;
    /**
     * Last touch position of a drag; translate(MotionEvent) moves the map by the change since this
     * point and then overwrites it.
     */
    PointF start = new PointF();
    PointF mid = new PointF();
    PointF oldMid = new PointF();
    /**
     * Scratch array reused by every method that reads the matrix, so its contents are valid only
     * right after a getValues call.
     */
    private float[] matrixValues = new float[9];
    private Bitmap mapImage;
    private MapInfo mapInfo;
    private float maxZoom = 1.5f;
    /**
     * Lower zoom bound; setMap replaces it with the fit-to-width scale of the current bitmap.
     */
    private float minZoom = 0.3f;
    /**
     * Blink phases in seconds, wrapped into 0..2 for the normal blink and 0..1.2 for the heavy
     * one; the matching values are blend weights from 0 to 1.
     */
    private double blinkNormalTime;
    private double blinkNormalValue;
    private double blinkHeavyValue;
    private double blinkHeavyTime;
    /**
     * Wall-clock milliseconds of the previous updateTime call; 0 until the first draw.
     */
    private double lastTime = 0;
    private Rect textBounds = new Rect();
    private ArrayList<Integer> settings;

    public TacticalMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mMapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMapPaint.setColor(Utils.getSimpleColor(R.color.flat_map_plate));

        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStrokeWidth(CompanionApp.Companion.getContext().getResources().getDimension(R.dimen.divider_height));
        mGridPaint.setColor(Utils.getSimpleColor(R.color.flat_gray_text));
        mGridPaint.setStyle(Paint.Style.STROKE);

        mGridLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridLabelPaint.setColor(Utils.getSimpleColor(R.color.flat_gray_text));
        mGridLabelPaint.setTextSize(getResources().getDimension(R.dimen.tactical_map_grid_label_text_size));
        mGridLabelPaint.setTextAlign(Paint.Align.CENTER);

        mObjectsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mObjectsPaint.setStrokeWidth(CompanionApp.Companion.getContext().getResources().getDimension(R.dimen.divider_height));
        mObjectsPaint.setStyle(Paint.Style.FILL);
        mObjectsPaint.setTextAlign(Paint.Align.CENTER);
        mObjectsPaint.setTypeface(ResourcesCompat.getFont(CompanionApp.Companion.getContext(), R.font.icons));
        mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));

        mObjectsStokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mObjectsStokePaint.setStrokeWidth(CompanionApp.Companion.getContext().getResources().getDimension(R.dimen.divider_height));
        mObjectsStokePaint.setStyle(Paint.Style.STROKE);
        mObjectsStokePaint.setTextAlign(Paint.Align.CENTER);
        mObjectsStokePaint.setTypeface(ResourcesCompat.getFont(CompanionApp.Companion.getContext(), R.font.icons));
        mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
        mObjectsStokePaint.setColor(Utils.getSimpleColor(R.color.black));

        mAirfieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAirfieldPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mAirfieldPath = new Path();

        mPlayerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPlayerPaint.setStrokeWidth(CompanionApp.Companion.getContext().getResources().getDimension(R.dimen.divider_height));
        mPlayerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPlayerPaint.setColor(Utils.getSimpleColor(R.color.flat_white_text));
    }

    /**
     * Returns the object's RGB color from its first three color entries (0..255). When blink is
     * set, 1 uses the normal phase and any other nonzero value uses the heavy one, and the color
     * is blended toward yellow (255,255,0) by the current weight. Example: blue (0,0,255) at
     * weight 0.5 gives r = floor(127.5) = 127, g = 127, b = 127; at weight 1 it becomes pure
     * yellow.
     */
    private int calcMapObjectColor(MapObjectPojo obj) {
        final Integer blinkMode = obj.getBlink();
        final List<Integer> objColor = obj.getColors();
        int drawColor = Color.rgb(objColor.get(0), objColor.get(1), objColor.get(2));

        if (blinkMode != null && blinkMode != 0) {
            final double value = blinkMode == 2 ? blinkHeavyValue : blinkNormalValue;
            final int[] c2 = {255, 255, 0};

            final int r = (int) Math.round(Math.floor(lerp(objColor.get(0), c2[0], value)));
            final int g = (int) Math.round(Math.floor(lerp(objColor.get(1), c2[1], value)));
            final int b = (int) Math.round(Math.floor(lerp(objColor.get(2), c2[2], value)));
            drawColor = Color.rgb(r, g, b);
        }
        return drawColor;
    }

    private void checkAndDrawAirfield(Canvas canvas, MapObjectPojo airfield) {

        // Flag 3 gates airfields here as well as non-plane objects in checkAndDrawObject.
        if (!settings.contains(3)) {
            //airfields are off
            return;
        }
        // Friendliness is decided only by an exact match between the object's color string and the
        // friendly color resource; any other color counts as enemy and needs flag 1.
        int color = Color.parseColor(airfield.getColor());
        int companion = Utils.getSimpleColor(R.color.tactical_map_friendly_color);
        if (settings.contains(2)
                && color == companion) {
            //friendly
            drawAirfield(canvas, airfield);

        } else if (settings.contains(1)
                && color != companion) {
            // enemy
            drawAirfield(canvas, airfield);
        }
    }

    /**
     * Draws an object only if its side is enabled (flag 2 for friendly, flag 1 for the rest) and
     * its kind is enabled (flag 4 for Assault, Bomber and Fighter icons, flag 3 for every other
     * icon). Both kind checks are exclusive, so an object is drawn at most once.
     */
    private void checkAndDrawObject(Canvas canvas,
                                    MapObjectPojo mapObject,
                                    boolean isSpawnBase) {
        int color = Color.parseColor(mapObject.getColor());
        int companion1 = Utils.getSimpleColor(R.color.tactical_map_friendly_color);
        int companion2 = Utils.getSimpleColor(R.color.tactical_map_companion_color);
        // Two colors count as friendly here, while airfields accept only the first.
        boolean friendly = color == companion1 || color == companion2;
        String icon = mapObject.getIcon();
        boolean isPlane = icon.equalsIgnoreCase("Assault")
                || icon.equalsIgnoreCase("Bomber")
                || icon.equalsIgnoreCase("Fighter");
        if (settings.contains(2)
                && friendly) {
            if (settings.contains(4)
                    && isPlane) {
                drawMapObject(canvas, mapObject, isSpawnBase);
            }
            if (settings.contains(3)
                    && !isPlane) {
                drawMapObject(canvas, mapObject, isSpawnBase);
            }
        } else if (settings.contains(1)
                && !friendly) {
            if (settings.contains(4)
                    && isPlane) {
                drawMapObject(canvas, mapObject, isSpawnBase);
            }
            if (settings.contains(3)
                    && !isPlane) {
                drawMapObject(canvas, mapObject, isSpawnBase);
            }
        }

    }

    /**
     * Limits val to [min, max]. When min > max the result is always max, because max(val, min) is
     * then above max.
     */
    private float clamp(float val, float min, float max) {
        return Math.min(max, Math.max(val, min));
    }

    /**
     * Draws an airfield as a straight stroke between its start (sx, sy) and end (ex, ey), both
     * given as fractions of the bitmap size. The width grows with the square root of the zoom, so
     * at scale 0.25 the stroke is 7 * 0.5 = 3.5 px.
     */
    private void drawAirfield(Canvas canvas, MapObjectPojo obj) {
        matrix.getValues(matrixValues);
        final float f = matrixValues[2];
        final float g = matrixValues[5];
        final float scale = matrixValues[0];

        final float w = mapImage.getWidth() * scale;
        final float h = mapImage.getHeight() * scale;
        final float x1 = (float) (f + w * obj.getSx());
        final float y1 = (float) (g + h * obj.getSy());

        final float x2 = (float) (f + w * obj.getEx());
        final float y2 = (float) (g + h * obj.getEy());
        mAirfieldPaint.setStrokeWidth((float) (7 * Math.sqrt(scale)));
        mAirfieldPaint.setColor(calcMapObjectColor(obj));
        mAirfieldPath.reset();
        mAirfieldPath.moveTo(x1, y1);
        mAirfieldPath.lineTo(x2, y2);
        canvas.drawPath(mAirfieldPath, mAirfieldPaint);
    }

    /**
     * Always outlines the bitmap's on-screen rectangle, then draws the grid lines and labels only
     * when flag 0 is set. Game-world coordinates run from mapMin to mapMax, and gridZero and
     * gridSteps are given in those units.
     */
    private void drawGrid(Canvas canvas) {
        if (mapInfo == null) {
            return;
        }
        matrix.getValues(matrixValues);
        final float f = matrixValues[2];// bitmap top-left x
        final float g = matrixValues[5];//bitmap top-left y
        final float scale = matrixValues[0];
        final float w = mapImage.getWidth() * scale;
        final float h = mapImage.getHeight() * scale;
        canvas.drawRect(f, g, f + w, g + h, mGridPaint);

        if (settings == null || !settings.contains(0)) {
            return;
        }

        int[] mapMin = mapInfo.getMapMin();
        int[] mapMax = mapInfo.getMapMax();
        int[] gridSteps = mapInfo.getGridSteps();
        int[] gridZero = mapInfo.getGridZero();

        int stepsH = mapInfo.getStepsCountH();
        int stepsV = mapInfo.getStepsCountV();
        // World units to pixels, taken from the horizontal extent and used for both axes. Example:
        // mapMin x = -1000 and mapMax x = 1000 give w1 = 2000, so a 2000 px wide displayed map
        // gives gameK = 1 px per unit.
        float dX = -mapMin[0];
        float w1 = Math.abs(dX) + mapMax[0];
        float gameK = w / w1;

        float start_h = f + (gridZero[0] - mapMin[0]) * gameK;
        float start_v = g + (gridZero[1] - mapMin[1]) * gameK;
        float step_h = gridSteps[0] * gameK;
        float step_v = gridSteps[1] * gameK;

        // Inverted axes step backward from the grid origin, so lines and labels advance left or
        // up.
        if (mapInfo.isInvertH()) step_h = -step_h;
        if (mapInfo.isInvertV()) step_v = -step_v;

        // Labels sit half a cell past each line, in the middle of the cell they name.
        float labels_h = start_h + step_h * 0.5f;
        float labels_v = start_v + step_v * 0.5f;

        labels_h = Math.round(labels_h);
        labels_v = Math.round(labels_v);

        // Label size follows the zoom and is normalized to a 1000 px wide bitmap, but is capped at
        // half a cell's height so letters fit inside a row.
        float textScale = getResources().getDimension(R.dimen.tactical_map_grid_label_text_size) * scale
                * (1000f / mapImage.getWidth());
        float maxTextSize = Math.abs(step_v) * 0.5f;

        float fontSize = Math.min(textScale, maxTextSize);
        mGridLabelPaint.setTextSize(fontSize);

        //draw vertical lines
        for (int i = 0; i <= stepsH; i++) {
            canvas.drawLine(start_h, g, start_h, g + h, mGridPaint);
            if (i < stepsH) {
                String hString = String.valueOf(i + 1);
                mGridLabelPaint.getTextBounds(hString, 0, hString.length(), textBounds);
                // Column numbers use a fixed y near the top of the view and row letters a fixed x
                // near its left edge, so labels stay visible while the map pans.
                canvas.drawText(String.valueOf(i + 1), labels_h, textBounds.height() + 10, mGridLabelPaint);
            }
            start_h += step_h;
            labels_h += step_h;
        }

        //draw horizontal lines
        for (int i = 0; i <= stepsV; i++) {
            canvas.drawLine(f, start_v, f + w, start_v, mGridPaint);

            if (i < stepsV) {
                String firstLetter;
                // Rows 0..25 get A..Z. Later rows take the letter at i - 26 and double the string
                // i / 26 times, so row 27 gives "B", doubled once to "BB".
                if (i < yLabels.length()) {
                    firstLetter = String.valueOf(yLabels.charAt(i));
                } else {
                    firstLetter = String.valueOf(yLabels.charAt(i - yLabels.length()));
                    int multiplier = i / yLabels.length();
                    for (int stringIndex = 0; stringIndex < multiplier; stringIndex++) {
                        firstLetter = firstLetter + firstLetter;
                    }
                }
                mGridLabelPaint.getTextBounds(firstLetter, 0, firstLetter.length(), textBounds);
                canvas.drawText(firstLetter, 6 + textBounds.width() / 2f,
                        labels_v + mGridLabelPaint.getTextSize() / 2f, mGridLabelPaint);
            }
            start_v += step_v;
            labels_v += step_v;
        }
    }

    /**
     * Draws one object as one or two glyphs of the icon font, filled in its (possibly blinking)
     * color and then outlined in black by the stroke paint. Known icon names map to fixed glyphs
     * and text sizes. Any other name uses its first character and keeps the text size the two
     * shared paints last had.
     */
    private void drawMapObject(Canvas canvas, MapObjectPojo mapObject, boolean isSpawnBase) {
        matrix.getValues(matrixValues);
        final float f = matrixValues[2]; // bitmap top-left x
        final float g = matrixValues[5]; // bitmap top-left y
        final float scale = matrixValues[0]; // current scale

        final float w = mapImage.getWidth() * scale; //displayed bitmap width
        final float h = mapImage.getHeight() * scale; //displayed bitmap height

        //draw objects
        final double normX = mapObject.getX();
        final double normY = mapObject.getY();

        double m_x = f + normX * w;
        double m_y = g + normY * h;

        final float x = (float) m_x;
        final float y = (float) m_y;


        mObjectsPaint.setColor(calcMapObjectColor(mapObject));

        // glyphs of the icon font
        String icon = String.valueOf(mapObject.getIcon().charAt(0));
        switch (mapObject.getIcon()) {
            case "Structure":
                icon = "5";//structures
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                break;
            case "respawn_base_fighter":
                icon = ".";
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                break;
            case "respawn_base_bomber":
                icon = ":";
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                break;
            case "bombing_point":
                icon = "8";//bombing_point
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                break;
            case "defending_point":
                icon = "9";//def point
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                break;
            case "waypoint":
                icon = "6";//direction
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                break;
            case "capture_zone":
                icon = "7";//capture point
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                break;
            case "respawn_base_tank":
                icon = "0";
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_big_objects_size));
                break;
            case "Airdefence":
                icon = "4";//fire
                mObjectsPaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                mObjectsStokePaint.setTextSize(getResources().getDimension(R.dimen.map_objects_size));
                break;
        }
        if (isSpawnBase) {
            double dX = mapObject.getdX();
            double dY = mapObject.getdY();

            // Rotates the spawn-base glyph to its heading: direction (0, -1) gives atan2(0, 1) = 0
            // degrees, so the glyph stays upright, and (1, 0) gives 90 degrees, turned clockwise
            // in the y-down canvas.
            float angle = (float) Math.toDegrees(Math.atan2(dX, -dY));
            // Saving and restoring keeps the rotation from affecting objects drawn afterward.
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawText(icon, x, y, mObjectsPaint);
            canvas.drawText(icon, x, y, mObjectsStokePaint);
            canvas.restore();
        } else {
            canvas.drawText(icon, x, y, mObjectsPaint);
            canvas.drawText(icon, x, y, mObjectsStokePaint);
        }
    }

    /**
     * Walks MapInfo's objects once. Airfields are recognized by type, the player by icon, and
     * everything else goes through the setting filters. The player is held back and drawn last so
     * its arrow lies on top of all other objects. Spawn bases are recognized here by type, while
     * drawMapObject chooses glyphs by icon name.
     */
    private void drawObjects(Canvas canvas) {
        final ArrayList<MapObjectPojo> mapObjects = mapInfo.getObjects();
        if (mapObjects == null) {
            Log.d(TAG, "drawObjects() error mapObjects==null");
            return;
        }
        MapObjectPojo player = null;
        for (int i = 0; i < mapObjects.size(); i++) {
            MapObjectPojo mapObject = mapObjects.get(i);
            if (mapObject.getType().equals("airfield")) {
                checkAndDrawAirfield(canvas, mapObject);
            } else
                if (mapObject.getIcon().equals("Player")) {
                player = mapObject;
            } else {
                boolean isSpawnBase = mapObject.getType().equals("respawn_base_fighter")
                        || mapObject.getType().equals("respawn_base_bomber");
                checkAndDrawObject(canvas, mapObject, isSpawnBase);
            }
        }
        if (player != null) {
            drawPlayer(canvas, player);
        }
    }

    /**
     * Draws the player as a filled triangle pointing along (dX, dY). The base center is moved back
     * half the length from the position, the two base corners lie 7 px to each side, and the tip
     * lies 25 px ahead. Example with direction (1, 0): the corners are at (x - 12.5, y +- 7) and
     * the tip at (x + 12.5, y). Sizes are in screen pixels and do not follow the zoom, and the
     * lengths hold only for a unit-length direction.
     */
    private void drawPlayer(Canvas canvas, MapObjectPojo obj) {
        final double normX = obj.getX();
        final double normY = obj.getY();
        final double xDir = obj.getdX();
        final double yDir = obj.getdY();

        matrix.getValues(matrixValues);
        final float f = matrixValues[2];// bitmap top-left x
        final float g = matrixValues[5];//bitmap top-left y
        final float scale = matrixValues[0];
        final float w = mapImage.getWidth() * scale;
        final float h = mapImage.getHeight() * scale;

        final double normalizedSize = 25.0;
        final double indentRadius = 7.0;

        double m_x = (float) (normX * w + f);
        double m_y = (float) (normY * h + g);

        m_x = (float) (m_x - 0.5d * normalizedSize * xDir);
        m_y = (float) (m_y - 0.5d * normalizedSize * yDir);

        Path path = new Path();
        path.reset();

        double t_x = m_x - yDir * indentRadius;
        double t_y = m_y + xDir * indentRadius;
        path.moveTo((float) t_x, (float) t_y);

        t_x = m_x + yDir * indentRadius;
        t_y = m_y - xDir * indentRadius;
        path.lineTo((float) t_x, (float) t_y);

        t_x = m_x + xDir * normalizedSize;
        t_y = m_y + yDir * normalizedSize;
        path.lineTo((float) t_x, (float) t_y);
        path.close();

        canvas.drawPath(path, mPlayerPaint);
    }

    /**
     * Linear blend: v = 0 gives a, v = 1 gives b, and v = 0.5 gives their average.
     */
    private double lerp(int a, int b, double v) {
        return (a * (1.0 - v) + b * v);
    }

    /**
     * Midpoint of the first two pointers; callers use it only while at least two fingers are down.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Distance in pixels between the first two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Pans by (xDiff, yDiff) but clamps the shift so the bitmap's new left edge stays between
     * -(displayed width - view width) and 0, and likewise vertically, keeping the view covered.
     * Example: displayed width 1500, view 1000, left at -200 allows xDiff from -200 to 300, giving
     * a new left from 0 to -500. When the map is narrower than the view, the clamp yields its
     * upper bound, which aligns the bitmap's right edge with the view's right edge.
     */
    private void translate(float xDiff, float yDiff) {
        if (mapImage == null) return;
        // Reads the current matrix, so bounds reflect any zoom applied earlier in this event.
        matrix.getValues(matrixValues);
        final float f = matrixValues[2];// bitmap top-left x
        final float g = matrixValues[5];//bitmap top-left y
        final float scale = matrixValues[0];
        final float w = mapImage.getWidth() * scale - getWidth();
        final float h = mapImage.getHeight() * scale - getHeight();

        xDiff = clamp(xDiff, f, f + w);
        yDiff = clamp(yDiff, g, g + h);

        if (xDiff != 0 || yDiff != 0) {
            matrix.postTranslate(-xDiff, -yDiff);
            invalidate();
        }
    }

    private void translate(MotionEvent event) {

        // Keeps a scrolling parent from taking over the gesture while the map is being dragged.
        getParent().requestDisallowInterceptTouchEvent(true);

        float xDiff = start.x - event.getX();
        float yDiff = start.y - event.getY();

        translate(xDiff, yDiff);
        // Resetting start after each move makes the next move relative to this event and not to
        // the first touch.
        start.set(event.getX(), event.getY());

    }

    /**
     * Advances both blink phases by the real seconds since the last draw and turns them into pulse
     * weights exp(-(5t - 2)^4). The weight peaks at 1 when t = 0.4 s, is about 0.37 at t = 0.6 s
     * and is near 0 for the rest of the cycle, so the normal blink flashes every 2 s and the heavy
     * blink every 1.2 s. On the first call lastTime is 0, so the delta is the whole epoch time and
     * the wrap-around reduces it into range.
     */
    private void updateTime() {

        double timestamp = System.currentTimeMillis();
        double deltaTime = 0.001 * (timestamp - lastTime);

        blinkNormalTime += deltaTime;
        blinkHeavyTime += deltaTime;

        // Subtracting whole periods keeps the phase in range however long the gap between draws
        // was.
        if (blinkNormalTime > 2.0f) {
            blinkNormalTime -= 2.0f * Math.floor(blinkNormalTime / 2.0f);
        }
        if (blinkHeavyTime > 1.2f) {
            blinkHeavyTime -= 1.2f * Math.floor(blinkHeavyTime / 1.2f);
        }

        double step_v = blinkNormalTime * 5.0 - 2.0;
        blinkNormalValue = Math.exp(-Math.pow(step_v, 4));
        step_v = blinkHeavyTime * 5.0 - 2.0;
        blinkHeavyValue = Math.exp(-Math.pow(step_v, 4));
        lastTime = timestamp;
    }

    /**
     * Scales about the finger midpoint by the change in finger distance, limited so the total
     * scale stays within [minZoom, maxZoom]. Example: current scale 1.2 with fingers moving from
     * 100 to 150 px targets 1.8, which exceeds 1.5, so the step becomes 1.5 / 1.2 = 1.25. Spacings
     * of 10 px or less are ignored.
     */
    private void zoomMap(MotionEvent event) {
        float newDist = spacing(event);
        if (newDist > 10f) {
            float scale = newDist / oldDist;
            matrix.getValues(matrixValues);
            float currentScale = matrixValues[0];

            float targetScale = scale * currentScale;
            if (targetScale > maxZoom) {
                scale = maxZoom / currentScale;
            } else if (targetScale < minZoom) {
                scale = minZoom / currentScale;
            }
            matrix.postScale(scale, scale, mid.x, mid.y);
            oldDist = newDist;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d(TAG, "onDraw");

        // The bitmap is drawn first so that grid, airfields, objects and player appear over it.
        // updateTime runs before drawObjects so the blink colors match this frame.
        if (mapImage != null && mapInfo != null) {
            canvas.drawBitmap(mapImage, matrix, mMapPaint);
            drawGrid(canvas);
            updateTime();
            drawObjects(canvas);
        } else {
            Log.d(TAG, "mapImage==null || mapInfo==null");
        }

    }

    /**
     * Stores the map data and requests a redraw; nothing appears until setMap has also supplied a
     * bitmap.
     */
    public void drawMapWithObjects(MapInfo mapInfo) {
        this.mapInfo = mapInfo;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking the action lets pointer-down and pointer-up events of a second finger be
        // recognized whatever its index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;

            // Lifting any finger ends the gesture, so the remaining finger does not pan until it
            // is pressed again.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                mode = NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A second finger 10 px or closer to the first does not start a zoom and leaves
                // the mode as it was.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAW) {
                    onTouchEvent(event);
                }
                if (mode == DRAG) {
                    translate(event);
                } else if (mode == ZOOM) {
                    // After zooming about the new midpoint, the map is shifted by the midpoint's
                    // movement so it follows the fingers, and the pan bounds are applied to the
                    // zoomed matrix.
                    oldMid.set(mid);
                    midPoint(mid, event);
                    zoomMap(event);
                    float dX = oldMid.x - mid.x;
                    float dY = oldMid.y - mid.y;
                    translate(dX, dY);
                }
                break;
        }
        return true;
    }

    /**
     * Installs a new bitmap and resets the matrix so the map fits the view's width at its top-left
     * corner. The fit scale also becomes minZoom, so zooming out stops at full width. It relies on
     * getWidth(), which is 0 before the view is laid out and would give scale 0.
     */
    public void setMap(Bitmap selectedMap) {
        Log.d(TAG, "setMap()");
        mapImage = selectedMap;
        matrix.reset();
        final float w = selectedMap.getWidth();
        final float width = (float) getWidth();
        final float scale = width / w;
        minZoom = scale;

        Log.d(TAG, "width = " + getWidth() + " mapImageWidth = " + selectedMap.getWidth());
        Log.d(TAG, "scale = " + scale);

        matrix.setScale(scale, scale, 0, 0);

    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list affect the next draw.
     * Flags read here: 0 grid, 1 enemy side, 2 friendly side, 3 airfields and non-plane objects, 4
     * plane icons.
     */
    public void setSettings(ArrayList<Integer> mapSettings) {
        settings = mapSettings;
    }

}
