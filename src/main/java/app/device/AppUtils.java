/*
 * Static helpers shared across the app: parsing and formatting quantities, prices and epoch-second
 * timestamps, decoding and shrinking photos, network and camera checks with warning toasts, and a
 * one-time preference migration. The number helpers cast what the ThreadLocalValues fields return
 * to DecimalFormat and parse or format with it. Date text uses the device's default zone, except
 * formatIsoDateTime, which always renders Tokyo time. Photo saving goes through compressPhotoFile:
 * it reads the EXIF rotation, decodeScaledBitmap shrinks by a power of two, and a matrix finishes
 * the exact scale and rotation before JPEG output. Several methods are aliases that delegate to
 * another method here.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;

import io.github.muddz.styleabletoast.StyleableToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import app.barcode.DeviceModels;
import app.concurrent.ThreadLocalValues;
import app.misc.DeviceUtil;

/** ユーティリティメソッド・プロパティ */
public abstract class AppUtils {

    /** 東京タイムゾーン */
    public static final ZoneId TOKYO_ZONE = ZoneId.of("Asia/Tokyo");
    /**
     * Minute precision with no seconds; formatDateTime applies it to the local date-time in the
     * device's default zone.
     */
    public static final DateTimeFormatter DATE_TIME_FORMAT =
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    public static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /**
     * E prints the short weekday name, in the default locale current when this class was
     * initialized.
     */
    public static final DateTimeFormatter WEEKDAY_DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy/MM/dd(E)");
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * 86,400 seconds a day times 62 days gives 5,356,800; the L suffix makes the last
     * multiplication long, and the result is boxed.
     */
    public static final Long SIXTY_TWO_DAYS_SECONDS = 3600 * 24 * 62L;

    public static final ThreadLocalValues decimalFormat = new ThreadLocalValues(1);
    /** The quantity format under the name the receiving save reads it by (app/receive/ReceivingDetailsRunnable). */
    public static final ThreadLocalValues threadLocalValues = decimalFormat;
    public static final ThreadLocalValues currencyFormat = new ThreadLocalValues(2);
    public static final ThreadLocalValues signedDecimalFormat = new ThreadLocalValues(3);
    public static final ThreadLocalValues parseFormat = new ThreadLocalValues(4);

    private static final AtomicInteger EQUIPMENT_UID = new AtomicInteger(1);

    private static final ThreadLocalValues REGISTER_ITEM_DECIMAL_FORMAT = new ThreadLocalValues(5);

    static {
        // The results are discarded, so these calls only load and initialize BigDecimal and the
        // threeten formatter and zone classes when AppUtils itself is first used.
        BigDecimal.valueOf(0.1);
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.MEDIUM);
        ZonedDateTime.of(2021, 12, 31, 0, 0, 0, 0, TOKYO_ZONE);
    }

    /**
     * The Room database of the signed-in account (see SyncScheduler.getDatabase), or null when no
     * account is signed in.
     */
    public static com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase getDatabase(Context context) {
        return app.utils.SyncScheduler.getDatabase(context);
    }

    public static ZonedDateTime now() {
        // Uses the device's default zone, not TOKYO_ZONE; isInCampaignPeriod can still compare it
        // with Tokyo times because ZonedDateTime comparisons are by instant.
        return ZonedDateTime.now(ZoneId.systemDefault());
    }

    /** ISOフォーマットの日時文字列をEpoch秒に変換 */
    public static long parseEpochSecond(String localDateTimeString) {
        // ZonedDateTime.parse needs ISO text with an offset and throws DateTimeParseException
        // otherwise; the result does not depend on the device zone.
        return ZonedDateTime.parse(localDateTimeString).toEpochSecond();
    }

    public static BigDecimal parseNumber(String text) {
        // Null or empty text gives null, and so does a lone "+" once it is stripped.
        if (TextUtils.isEmpty(text)) return null;
        // The leading plus is removed before parsing, so "+12.5" reads as 12.5 even when the
        // format has no plus prefix.
        if (text.startsWith("+")) {
            text = text.substring(1);
            if (TextUtils.isEmpty(text)) return null;
        }
        // Parsing from index 0 stops at the first character that cannot be part of a number, so
        // trailing text is ignored and text with no leading number gives null; the held format
        // must parse to BigDecimal, or this cast fails.
        return (BigDecimal) ((DecimalFormat) parseFormat.get()).parse(text, new ParsePosition(0));
    }

    /**
     * A typed quantity: the number parseNumber reads, or zero when nothing (or nothing readable)
     * was typed; never null.
     */
    public static BigDecimal parseQuantity(String text) {
        BigDecimal number = parseNumber(text);
        return number != null ? number : BigDecimal.ZERO;
    }

    public static BigDecimal parseSignedNumber(String text) {
        if (TextUtils.isEmpty(text)) return null;
        if (text.startsWith("+")) {
            text = text.substring(1);
            if (TextUtils.isEmpty(text)) return null;
        }
        // Same steps as parseNumber, but parsed with signedDecimalFormat, the format the signed
        // and grouped output helpers use.
        return (BigDecimal) ((DecimalFormat) signedDecimalFormat.get()).parse(text, new ParsePosition(0));
    }

    public static BigDecimal parseDecimal(String text) {
        // Unlike parseNumber, a leading "+" is not removed here, and text with no leading number
        // gives null.
        return TextUtils.isEmpty(text) ? null :
                (BigDecimal) ((DecimalFormat) decimalFormat.get()).parse(text, new ParsePosition(0));
    }

    public static void logEvent(Activity currentActivity, String category, String action) {
        // A null activity logs nothing; otherwise its Application must be
        // InventoryManagerApplication, or the cast throws.
        if (currentActivity == null) return;
        ((InventoryManagerApplication) currentActivity.getApplication()).
                logGeneralEvent(category, action);
    }

    public static void logError(Activity currentActivity, String category, String action) {
        // Same guard as logEvent, but the entry is recorded through logWarning.
        if (currentActivity == null) return;
        ((InventoryManagerApplication) currentActivity.getApplication()).
                logWarning(category, action);
    }

    /**
     * Whether the device is online, so a server action may start; when it is not, the
     * network-required toast is shown and logged under category (the sign-up "アカウント作成" check
     * of app/dispatch5/TaggedHandler).
     */
    public static boolean check(android.content.Context context, String category) {
        if (isNetworkConnected(context)) {
            return true;
        }
        // Without an Activity there is neither a toast nor a log entry; the result is still false.
        if (context instanceof Activity) {
            showToastAndLog((Activity) context, category);
        }
        return false;
    }

    /** Toastを表示しwarningログを書き込む */
    public static void showToastAndLog(Activity activity, String category) {
        // The same string resource serves as both the toast text and the logged action.
        String message = activity.getString(R.string.require_connected_to_network);
        StyleableToast toast = new StyleableToast(activity);
        toast.k0 = false;
        toast.n0 = message;
        toast.h0 = Toast.LENGTH_SHORT;
        toast.i0 = R.style.ToastRed;
        toast.a();
        ((InventoryManagerApplication) activity.getApplication()).
                logWarning(category, activity.getString(R.string.require_connected_to_network));
    }

    /**
     * Truncates to local midnight, then converts back using the offset in force on that date.
     */
    public static Long startOfDayEpochSecond(Long epochSecond) {
        // Uses java.time instead of the threeten classes used elsewhere, and a null epochSecond
        // throws when unboxed. Example: in a UTC+9 zone, an instant at 15:30 local time returns
        // the epoch second 15.5 hours earlier.
        LocalDateTime startOfDay = LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond),
                java.time.ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);
        return startOfDay.atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    public static void linkifyText(TextView view, String pattern, String url, Fragment host) {
        // The single pattern and URL pair is put in a map so that the span receives it as a
        // Map.Entry.
        final HashMap<String, String> map = new HashMap<>();
        map.put(pattern, url);

        final String text = view.getText().toString();
        final Spannable spannable = new SpannableString(text);
        for (Map.Entry<String, String> item : map.entrySet()) {
            int start = 0;
            int end = 0;
            // The key is compiled as a regular expression, so characters such as '.' or '(' in
            // pattern act as regex syntax; only the first match gets the span.
            Matcher m = Pattern.compile(item.getKey()).matcher(text);
            // With no match, start and end stay 0, and the span covers the empty range at the
            // start of the text.
            if (m.find()) {
                start = m.start();
                end = m.end();
            }
            spannable.setSpan(
                    new UrlClickableSpan(item, host), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        view.setText(spannable);
        // LinkMovementMethod routes taps to clickable spans; without it the text shows, but taps
        // on the link do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void appendStyledText(Context context, SpannableStringBuilder builder,
            String text, @StyleRes int style) {
        // The start is taken before appending, so the span covers exactly the appended text;
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking this style.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new TextAppearanceSpan(context, style), start, start + text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 現在が2021/2/1～2021/5/1（東京時間）の期間内であるかを判定 */
    public static boolean isInCampaignPeriod() {
        // True only strictly between the two fixed Tokyo instants, so either boundary gives false;
        // now() is read twice, so the two checks use slightly different times.
        if (now().isAfter(ZonedDateTime.of(2021, 2,
                1, 0, 0, 0, 0, TOKYO_ZONE)) &&
                now().isBefore(ZonedDateTime.of(2021, 5,
                        1, 0, 0, 0, 0, TOKYO_ZONE))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCameraSupported(Context context) {
        // Any camera feature gives true at once; the fallbacks below apply only to devices that
        // report no camera.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // Devices accepted by DeviceUtil, and the fixed brand with a product listed in
            // DeviceModels.MODELS, count as camera-capable without the feature flag.
            if (DeviceUtil.isSupportedDevice()) {
                return true;
            }
            // 対応機種のKEYENCE端末
            if (Build.BRAND.equals("FENDELIN") && DeviceModels.MODELS.contains(Build.PRODUCT)) {
                return true;
            }
            // Only the rejected case shows a toast, so a caller gets both the false result and the
            // user message from one call.
            final String message = context.getString(R.string.no_camera);
            StyleableToast toast = new StyleableToast(context);
            toast.k0 = false;
            toast.n0 = message;
            toast.h0 = Toast.LENGTH_SHORT;
            toast.i0 = R.style.ToastRed;
            toast.a();
            return false;
        } else {
            return true;
        }
    }

    /** 任意サイズへ縮小してファイルパスからBitmapを生成 */
    public static Bitmap decodeScaledBitmap(int reqLongSide, int reqShortSide, String path)
            throws FileNotFoundException {
        // A request whose long side is shorter than its short side gives null before the file is
        // read.
        if (reqLongSide < reqShortSide) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        if (reqLongSide < reqShortSide) {
            options.inSampleSize = 0;
        } else {
            // The sides are ordered by length so that portrait and landscape photos meet the same
            // request; 3000x4000 and 4000x3000 both give long 4000 and short 3000.
            int longSide = options.outHeight;
            int shortSide = options.outWidth;
            if (longSide <= shortSide) {
                longSide = shortSide;
                shortSide = options.outHeight;
            }
            float ratio = 1.0f;
            // ratio is the smaller of the two fit factors, or 1 when the image already fits.
            if (!(longSide <= reqLongSide && shortSide <= reqShortSide)) {
                float l = (float) reqLongSide / (float) longSide;
                float s = (float) reqShortSide / (float) shortSide;
                ratio = (l > s ? s : l);
            }
            int sampleSize = 1;
            // This picks the largest power of two whose reciprocal stays at or above ratio, so the
            // decoded image is never smaller than requested. Example: 4000x3000 into 640x480 gives
            // ratio 0.16; 1/2 and 1/4 exceed it and 1/8 does not, so sampleSize is 4 and the
            // bitmap decodes at 1000x750.
            while (1.0 / (2 * sampleSize) > ratio) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
        }
        // Stores the source size and chosen sample size as a Crashlytics custom key, so a crash in
        // the decode below carries these numbers.
        FirebaseCrashlytics.getInstance().setCustomKey(
                "photo shrink size",
                "org w:" + options.outWidth + ",h:" + options.outHeight +
                        ", req longSide:" + reqLongSide + ", shortSide:" + reqShortSide +
                        ", req sampleSize:" + options.inSampleSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap, whether the file is missing or cannot be decoded, is reported as
        // FileNotFoundException.
        if (bitmap != null) {
            return bitmap;
        } else {
            throw new FileNotFoundException();
        }
    }

    /** An ISO date-time string (with offset) as epoch seconds; same as parseEpochSecond. */
    public static long parse(String isoDateTime) {
        return parseEpochSecond(isoDateTime);
    }

    /** Epoch seconds as the date and time shown on the detail screens; same as formatDateTime. */
    /** Today as the purchase/delivery date the confirm screen sends with new data (yyyy/MM/dd). */
    public static String getCurrentDateForServerUploadParam() {
        // Locale.US keeps the digits ASCII whatever the device locale; the date is taken in the
        // device's default zone.
        return new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(new java.util.Date());
    }

    public static String format(long epochSecond) {
        return formatDateTime(epochSecond);
    }

    public static String formatDate(long epochSecond) {
        // The calendar date of the instant in the device's default zone, with month and day
        // zero-padded.
        return org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()).format(DATE_FORMAT);
    }

    public static String formatDateCalendar(long epochSecond) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Seconds are turned into milliseconds for Calendar; the output uses the same pattern as
        // formatDate but goes through Android's DateFormat.
        calendar.setTimeInMillis(epochSecond * 1000L);
        return  (String)DateFormat.format("yyyy/MM/dd", calendar.getTime());
    }

    public static String formatDateWeekday(long epochSecond) {
        return org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()).format(WEEKDAY_DATE_FORMAT);
    }

    public static String formatDateTime(long epochSecond) {
        return org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()).format(DATE_TIME_FORMAT);
    }

    public static String formatIsoDateTime(long epochSecond) {
        // Always rendered in Tokyo time with a +09:00 offset, whatever the device zone; epoch 0,
        // for example, comes out as T09:00:00+09:00.
        return ZonedDateTime.ofInstant(org.threeten.bp.Instant.ofEpochSecond(epochSecond), TOKYO_ZONE).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String formatIso8601ExtendedFormat(long epochSecond) {
        return formatIsoDateTime(epochSecond);
    }

    /** Writes an image file into another file rotated upright and scaled down (compressPhotoFile). */
    public static void copyImageFile(File source, File target) throws IOException {
        compressPhotoFile(source, target);
    }

    /** Photoファイルを回転・縮小して別ファイルに保存 */
    public static void compressPhotoFile(File photoFile, File compressedPhotoFile) throws IOException {
        // Exifを取得
        int angle = 0;
        try {
            // The orientation tag is read from the source file; an IOException here is sent to
            // Crashlytics, and processing continues with whatever angle was found so far.
            ExifInterface exif = new ExifInterface(photoFile.getAbsolutePath());
            // 画像の向き情報を取得
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            // Only the three plain rotations set an angle; mirrored and undefined orientations
            // leave it at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
            // 回転する場合は向き情報をリセット
            if (angle != 0) {
                // The source file itself is rewritten with the tag reset, because the rotation
                // goes into the output pixels; a second call on the same file therefore finds no
                // rotation.
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "0");
                exif.saveAttributes();
            }
        } catch (IOException ioe) {
            FirebaseCrashlytics.getInstance().recordException(ioe);
        }
        // Power-of-two shrink first; because 640 is not below 480 this never returns null, and a
        // file that cannot be decoded throws FileNotFoundException.
        Bitmap bitmap = decodeScaledBitmap(640, 480, photoFile.getAbsolutePath());

        // The sides are ordered again, this time on the decoded bitmap, whose size is a
        // power-of-two fraction of the original.
        int longSide = bitmap.getWidth();
        int shortSide = bitmap.getHeight();
        if (shortSide > longSide) {
            longSide = bitmap.getHeight();
            shortSide = bitmap.getWidth();
        }

        // Exact fit factor for the rest of the shrink; a 1000x750 bitmap, for example, gives 0.64
        // and ends at 640x480.
        float ratio = 1.0f;
        if (!(longSide <= 640 && shortSide <= 480)) {
            float l = (float) 640 / (float) longSide;
            float s = (float) 480 / (float) shortSide;
            ratio = (l > s ? s : l);
        }
        Matrix matrix = new Matrix();
        // Scaling only ever reduces, so a bitmap already within 640x480 keeps its size.
        if (ratio < 1.0f) {
            matrix.postScale(ratio, ratio);
        }
        // The rotation is appended after the scale, so the long and short bounds hold whichever
        // way the photo ends up.
        matrix.postRotate(angle);

        // createBitmap applies the matrix and shifts the result back to the origin; filtering is
        // off for this resampling.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // Missing parent directories and the target file are created first; an existing target is
        // overwritten by the stream below.
        if (!compressedPhotoFile.exists()) {
            File parent = compressedPhotoFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            compressedPhotoFile.createNewFile();
        }
        FileOutputStream out = new FileOutputStream(compressedPhotoFile);
        //画像のフォーマットとクオリティを指定
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        out.close();
    }

    /** A quantity as the server's Rails params take it (plain decimal, as formatDecimal). */
    public static String formatQuantityForRails(BigDecimal quantity) {
        return formatDecimal(quantity);
    }

    /** Today as the purchase/delivery date sent with new data (as getCurrentDateForServerUploadParam). */
    public static String currentDate() {
        return getCurrentDateForServerUploadParam();
    }

    public static String formatDecimal(BigDecimal quantity) {
        // There is no null check here, so callers must pass a value.
        return ((DecimalFormat) decimalFormat.get()).format(quantity);
    }

    /** A quantity with grouping separators, e.g. 1,234.5 (the stock rows); null gives an empty string. */
    public static String formatQuantityWithGrouping(BigDecimal quantity) {
        if (quantity == null) return "";
        // Same output as formatNumber.
        return ((DecimalFormat) signedDecimalFormat.get()).format(quantity);
    }

    /** Binding-adapter text setter (android:text) the order-point row binding calls. */
    public static void setText(TextView view, String text) {
        ui.view.effects.BindingAdapters.setText(view, text);
    }

    public static String formatNumber(BigDecimal customDiffBigDecimal) {
        if (customDiffBigDecimal == null) return "";
        // Null gives an empty string, and positive values get no sign (see formatSignedNumber).
        return ((DecimalFormat) signedDecimalFormat.get()).format(customDiffBigDecimal);
    }

    /** A history row's change of quantity, signed ("+3", "-2"); the name GalviDorItemBinding uses. */
    public static String formatAmount(BigDecimal diff) {
        return formatSignedNumber(diff);
    }

    /** A history row's quantity after the change; the name GalviDorItemBinding uses. */
    public static String formatQuantity(BigDecimal quantity) {
        return formatNumber(quantity);
    }

    public static String formatSignedNumber(BigDecimal customDiffBigDecimal) {
        if (customDiffBigDecimal == null) return "";
        // Only values above zero get a "+"; zero gets none, and negatives keep the format's minus,
        // so 3 gives "+3" and -2 gives "-2".
        if (customDiffBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
            return "+" + ((DecimalFormat) signedDecimalFormat.get()).format(customDiffBigDecimal);
        } else {
            return ((DecimalFormat) signedDecimalFormat.get()).format(customDiffBigDecimal);
        }
    }

    public static String formatCurrency(BigDecimal price) {
        // Null gives an empty string; everything else about the output comes from currencyFormat.
        if (price == null) return "";
        return ((DecimalFormat) currencyFormat.get()).format(price);
    }

    /** 任意サイズへ縮小してFileDescriptorからBitmapを生成 */
    public static Bitmap decodeScaledBitmapFromDescriptor(
            FileDescriptor fileDescriptor, int reqLongSide, int reqShortSide) {
        // Same two-pass sizing as decodeScaledBitmap, but it reads a file descriptor and returns
        // the decode result as it is, so a failed decode gives null instead of an exception.
        if (reqLongSide < reqShortSide) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        if (reqLongSide < reqShortSide) {
            options.inSampleSize = 0;
        } else {
            int longSide = options.outHeight;
            int shortSide = options.outWidth;
            if (longSide <= shortSide) {
                longSide = shortSide;
                shortSide = options.outHeight;
            }
            float ratio = 1.0f;
            if (!(longSide <= reqLongSide && shortSide <= reqShortSide)) {
                float l = (float) reqLongSide / (float) longSide;
                float s = (float) reqShortSide / (float) shortSide;
                ratio = (l > s ? s : l);
            }
            int sampleSize = 1;
            while (1.0 / (2 * sampleSize) > ratio) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
        }
        FirebaseCrashlytics.getInstance().setCustomKey(
                "photo shrink size",
                "org w:" + options.outWidth + ",h:" + options.outHeight +
                        ", req longSide:" + reqLongSide + ", shortSide:" + reqShortSide +
                        ", req sampleSize:" + options.inSampleSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }

    public static String todayDateString() {
        ZonedDateTime now = AppUtils.now();
        // Month and day are not zero-padded, unlike DATE_FORMAT, so month 3 and day 5 give
        // year/3/5.
        return now.getYear() + "/" + now.getMonthValue() + "/" + now.getDayOfMonth();
    }

    public static Long currentEpochSeconds() {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        // Epoch seconds do not depend on the calendar's zone; integer division drops the
        // milliseconds.
        return c.getTimeInMillis() / 1000L;
    }

    /** The screen size (getScreenSize), under the name the edit screen's photo strip uses. */
    public static Point areaCode(Context context) {
        return getScreenSize(context);
    }

    /**
     * decodeScaledBitmap for the lazy initializers that R8 compiled from Kotlin, which declare no
     * checked exceptions (app/inventory/show/ShowFragmentLazyProvider): a missing file's
     * FileNotFoundException propagates unchanged.
     */
    public static Bitmap decodeScaledBitmapFromLambda(int reqLongSide, int reqShortSide, String path) {
        try {
            return decodeScaledBitmap(reqLongSide, reqShortSide, path);
        } catch (java.io.FileNotFoundException e) {
            throw AppUtils.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws a checked exception unchanged from code that declares none, as Kotlin-compiled code does
     * (the ...FromLambda variants here and in app.binding.AccountManager).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T rethrow(Throwable error) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and no
        // ClassCastException can occur; the return type only lets callers write throw rethrow(e).
        throw (T) error;
    }

    /** A photo decoded for display (decodeScaledBitmap), under the name the edit screen's photo strip uses. */
    public static Bitmap getBitmapAttachmentLocation(int reqLongSide, int reqShortSide, String path) throws java.io.FileNotFoundException {
        return decodeScaledBitmap(reqLongSide, reqShortSide, path);
    }

    public static Point getScreenSize(Context context) {
        // Pixel size of the default display as Display.getSize reports it, written into a new
        // Point.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static Bitmap decodeCenterCroppedBitmap(File photoFile, int boundWidth, int boundHeight)
            throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);

        // Picks the side that must still cover the bounds: when the image is relatively wider than
        // the bounds, its height decides, otherwise its width. ratio is how many times larger that
        // side is.
        float ratio = (float)boundWidth / (float)boundHeight < (float)options.outWidth / (float)options.outHeight ?
                (float)options.outHeight / (float)boundHeight : (float)options.outWidth / (float)boundWidth;
        int sampleSize = 1;
        // Doubles while twice the size is below ratio, so the sampled image stays at least as
        // large as the bounds on the deciding side; ratio 5, for example, gives 4.
        while (2 * sampleSize < ratio) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // A null decode is reported as FileNotFoundException, as in decodeScaledBitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new FileNotFoundException();
        }
        int targetX = 0;
        int targetY = 0;
        int targetWidth = 0;
        int targetHeight = 0;
        float scale = 1.0F;
        // Comparing the two fit factors picks the crop axis: when the width needs the larger
        // scale, a horizontal band is cut from the middle, otherwise a vertical band.
        if ((float)boundHeight / (float)bitmap.getHeight() < (float)boundWidth / (float)bitmap.getWidth()) {
            scale = (float)boundWidth / (float)bitmap.getWidth();
            // The crop height keeps the bounds' aspect ratio at full bitmap width and is centred
            // vertically.
            targetHeight = (int) Math.ceil((bitmap.getWidth() * (float)boundHeight / (float)boundWidth));
            targetY =  (int) Math.ceil(((float)bitmap.getHeight() - targetHeight) / 2F);
            targetWidth = bitmap.getWidth();
        } else {
            scale = (float)boundHeight / (float)bitmap.getHeight();
            // Example: a 1000x750 bitmap with 400x400 bounds lands here with scale 400/750 and a
            // crop 750 wide at x 125, which then scales to 400x400.
            targetWidth = (int) Math.ceil((bitmap.getHeight() * (float)boundWidth / (float)boundHeight));
            targetX =  (int) Math.ceil(((float)bitmap.getWidth() - targetWidth) / 2F);
            targetHeight = bitmap.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        final StringBuilder sb = new StringBuilder();
        sb.append("w:").append(targetWidth).append(",h:").append(targetHeight).append(", ")
                .append("x:").append(targetX).append(", y:").append(targetY).append(", ")
                .append("scale:").append(scale).append(", ")
                .append("pixels:").append((int)(targetWidth * scale * targetHeight * scale / 1000F)).append(" kpixs, ")
                .append("widthBoundary:").append(boundWidth).append(", heightBoundary:").append(boundHeight);
        // The crop geometry and approximate pixel count are stored as a Crashlytics custom key
        // before the allocation below.
        FirebaseCrashlytics.getInstance().setCustomKey("create bitmap", sb.toString());
        // Filtering is on here, unlike in compressPhotoFile.
        return Bitmap.createBitmap(bitmap, targetX, targetY, targetWidth, targetHeight, matrix, true);
    }

    public static boolean hasFlashFeature(Context context) {
        return context.getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Strips HTML tags from text; null gives an empty string.
     */
    public static String removeHtmlTag(String text) {
        if (text == null) {
            return "";
        }
        // Removes every span from '<' to the next '>'; entities are left as they are, and a '<'
        // without a closing '>' stays, so "<b>5</b> pcs" gives "5 pcs".
        return text.replaceAll("<[^>]*>", "");
    }

    public static boolean isJapaneseLocale() {
        // Only the language code is compared, so any ja locale counts, whatever its region.
        return "ja".equals(Locale.getDefault().getLanguage());
    }

    /** ネットワークに接続できているか */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active default network the NetworkInfo is null, which counts as offline.
        return ni != null && ni.isConnected();
    }

    /** ネットワーク接続可否判定と警告Toast表示 */
    /**
     * Whether a scan screen may be opened from the given screen now: the screen is still showing
     * (not finishing or destroyed), so the new screen has a live parent to return to.
     */
    /** A colour resource of the app, resolved with the application context. */
    public static int getColor(int colorResId) {
        return androidx.core.content.ContextCompat.getColor(com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext, colorResId);
    }

    /** A string resource of the app, in the application's language. */
    public static String getString(int stringResId) {
        return com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext.getString(stringResId);
    }

    public static boolean canStartScan(Activity activity) {
        // False once finish() has been called or the activity has been destroyed.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean checkNetworkOrToast(Activity activity, String category) {
        boolean connected = isNetworkConnected(activity);
        if (!connected) {
            // Unlike showToastAndLog, this shows a plain short Toast; the warning is logged the
            // same way.
            Toast.makeText(activity, R.string.require_connected_to_network, Toast.LENGTH_SHORT).show();
            ((InventoryManagerApplication) activity.getApplication()).
                    logWarning(category, activity.getString(R.string.require_connected_to_network));
        }
        return connected;
    }

    public static HashMap jsonToMap(JSONObject json) throws JSONException {
        Iterator<String> keysItr = json.keys();
        HashMap<String, Object> map = new HashMap<>();

        while(keysItr.hasNext()) {
            String key = keysItr.next();
            // Keys whose value is JSON null are left out of the map entirely.
            if (!json.isNull(key)) {
                JSONObject obj = json.optJSONObject(key);
                if (obj == null) {
                    // Every non-object value, including numbers, booleans and arrays, is stored as
                    // its string form; {"a":1,"b":{"c":true},"d":null}, for example, gives {a="1",
                    // b={c="true"}}.
                    map.put(key, json.getString(key));
                } else {
                    map.put(key, jsonToMap(obj));
                }
            }
        }
        return map;
    }

    public static SharedPreferences migratePreferences(
            Context context, String fromPreferenceName, String toPreferenceName) {
        SharedPreferences toPreferences = context.getSharedPreferences(toPreferenceName, Context.MODE_PRIVATE);
        // Migration runs only while the target is empty and the source holds data; once the target
        // holds anything, later calls just return it.
        if (toPreferences.getAll().isEmpty()) {
            SharedPreferences fromPreferences =
                    context.getSharedPreferences(fromPreferenceName, Context.MODE_PRIVATE);
            if (!fromPreferences.getAll().isEmpty()) {
                // 以前のPreferencesの値を新しいPreferencesに保存
                SharedPreferences.Editor toPreferenceEditor = toPreferences.edit();
                for (Map.Entry<String, ?> entry: fromPreferences.getAll().entrySet()) {
                    // One branch covers each SharedPreferences value type, and string sets are
                    // caught by the Set check first.
                    if (entry.getValue() instanceof Set) {
                        toPreferenceEditor.putStringSet(entry.getKey(), (Set) entry.getValue());
                    } else if (entry.getValue().getClass().equals(Boolean.class)) {
                        toPreferenceEditor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                    } else if (entry.getValue().getClass().equals(Float.class)) {
                        toPreferenceEditor.putFloat(entry.getKey(), (Float) entry.getValue());
                    } else if (entry.getValue().getClass().equals(Integer.class)) {
                        toPreferenceEditor.putInt(entry.getKey(), (Integer) entry.getValue());
                    } else if (entry.getValue().getClass().equals(Long.class)) {
                        toPreferenceEditor.putLong(entry.getKey(), (Long) entry.getValue());
                    } else if (entry.getValue().getClass().equals(String.class)) {
                        toPreferenceEditor.putString(entry.getKey(), (String) entry.getValue());
                    }
                }
                // The target is committed before the source is cleared, so if the clear never
                // happens the copied data is still in the target, and the empty-target check skips
                // migration next time.
                toPreferenceEditor.commit();
                // 以前のPreferencesをクリア
                fromPreferences.edit().clear().commit();
            }
        }
        return toPreferences;
    }
}
