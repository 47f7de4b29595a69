/*
 * Drives the app as a user would. From a fresh MainActivity, the tests open each input screen,
 * type into its fields, press generate and follow the started Intent into QrCodeGeneratorActivity.
 * assertCode checks the QrCodeUrl extra and decodes the shown image with ZXing. Other tests cover
 * saving and sharing, back presses, the no-connection dialog and banner errors.
 */
package com.blogspot.briberel.qr_code_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tec_it.qrcode.QrCodeService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Every QrCodeUrl extra starts with this prefix; the tests compare the encoded data after it.
     */
    public static final String SERVICE = "https://qrcode.tec-it.com/API/QRCode?data=";

    public MainActivity main;

    @Before
    public void startApp() {
        QrCodeService.install();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void emailGivesMailtoCodeAndRefusesAnEmptyField() throws Exception {
        Activity email = open(R.id.btn_Email);
        type(email, R.id.editText_Email, "a@b.com");
        type(email, R.id.editText_Subject, "Hi there");
        // The double space and the newline both come out as one space in the code's text.
        type(email, R.id.editText_Message, "See  you\nsoon");
        assertCode(email, "mailto%3aa%40b.com%3fsubject%3dHi+there%26body%3dSee+you+soon&", "mailto:a@b.com?subject=Hi there&body=See you soon");
        // Separators in a value stay encoded inside the mailto URI.
        type(email, R.id.editText_Subject, "Q&A?");
        // & and ? in the subject are percent-encoded into the mailto URI as %26 and %3F. That URI
        // is encoded again for the service URL, so they appear there as %2526 and %253F.
        assertCode(email, "mailto%3aa%40b.com%3fsubject%3dQ%2526A%253F%26body%3dSee+you+soon&", "mailto:a@b.com?subject=Q%26A%3F&body=See you soon");

        type(email, R.id.editText_Subject, "");
        // An empty subject stops generation with a toast, and no Intent is started.
        email.findViewById(R.id.btn_QrCodeGenerator).performClick();
        assertEquals("Enter Something", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(email).getNextStartedActivity());
    }

    @Test
    public void freeTextGivesItsCode() throws Exception {
        Activity freeText = open(R.id.btn_FreeText);
        type(freeText, R.id.editText_Data, "Buy milk & eggs");
        // In the URL a space becomes + and & becomes %26; the code holds the text unchanged.
        assertCode(freeText, "Buy+milk+%26+eggs", "Buy milk & eggs");
    }

    @Test
    public void phoneNumberGivesTelCode() throws Exception {
        Activity phone = open(R.id.btn_PhoneNo);
        type(phone, R.id.editText_PhoneNumber, "+1 555 0100");
        // The leading + is sent as %2B, while the space after it becomes +.
        assertCode(phone, "tel%3a%2B1+555+0100", "tel:+1 555 0100");
    }

    @Test
    public void smsGivesSmstoCode() throws Exception {
        Activity sms = open(R.id.btn_Sms);
        type(sms, R.id.editText_PhoneNumber, "555 1234");
        type(sms, R.id.editText_Message, "hi  there");
        assertCode(sms, "smsto%3a5551234%3ahi+there", "smsto:5551234:hi there");
        type(sms, R.id.editText_PhoneNumber, "+1 555 1234");
        type(sms, R.id.editText_Message, "Fish & chips #2, 50% +tip");
        // &, #, comma, % and + are all percent-encoded, and the number keeps its leading + with
        // its spaces removed.
        assertCode(sms, "smsto%3a%2B15551234%3aFish+%26+chips+%232%2C+50%25+%2Btip", "smsto:+15551234:Fish & chips #2, 50% +tip");
    }

    @Test
    public void urlGivesHttpsCode() throws Exception {
        Activity url = open(R.id.btn_Url);
        type(url, R.id.editText_Url, "example.com/page");
        assertCode(url, "https%3a%2f%2fexample.com/page", "https://example.com/page");
        // An address with its own scheme and query keeps both whole.
        type(url, R.id.editText_Url, "http://example.com/?a=1&b=2#top");
        // A given scheme's colon comes out as upper-case %3A and its slashes stay plain. Each of
        // ?, =, & and # is encoded once.
        assertCode(url, "http%3A//example.com/%3Fa%3D1%26b%3D2%23top", "http://example.com/?a=1&b=2#top");
    }

    @Test
    public void saveAsksForStorageAndWritesTheCardToDownloads() throws Exception {
        QrCodeGeneratorActivity qr = openQrCode();
        qr.findViewById(R.id.btn_save).performClick();
        // The first save asks for the write permission with request code 2.
        assertEquals(2, shadowOf(qr).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(qr).getLastRequestedPermission().requestedPermissions[0]);
        // The media store has no provider here, so its answer is null.
        assertEquals("null", ShadowToast.getTextOfLatestToast());

        // Exactly one JPEG is in Downloads after this first click, named Qrcode_, eight digits, an
        // underscore and six digits.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, name) -> name.matches("Qrcode_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The image has the card view's width and height, so the card is drawn at its laid-out
        // size.
        assertEquals(qr.cardView.getWidth(), image.getWidth());
        assertEquals(qr.cardView.getHeight(), image.getHeight());

        // Granting the write permission saves the code that was asked for.
        ShadowToast.reset();
        qr.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("null", ShadowToast.getTextOfLatestToast());

        // Once write is granted, the next save asks for the read permission instead, with request
        // code 3.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.btn_save).performClick();
        assertEquals(3, shadowOf(qr).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(qr).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void shareOffersTheAppByChooser() {
        QrCodeGeneratorActivity qr = openQrCode();
        qr.findViewById(R.id.btn_share).performClick();
        // A Share toast comes first; the started Intent is a chooser titled Share Using that wraps
        // a plain-text ACTION_SEND.
        assertEquals("Share", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("QR Code Maker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the app's name, a blank line and its package name.
        assertEquals("QR Code Maker\n\ncom.blogspot.briberel.qr_code_maker", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnEachScreenFinishesIt() {
        for (Supplier<Activity> opener : sixScreens()) {
            Activity screen = opener.get();
            // Logs are cleared after the screen opens, so the first TAG entry comes from this back
            // press.
            ShadowLog.clear();
            screen.onBackPressed();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
            // InterstitialAd.isLoaded is always false here, so back logs this line on every screen
            // before finishing.
            assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        }
    }

    @Test
    public void withoutConnectionEachScreenGoesBackFromItsDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes each screen show its No Connection dialog when it opens.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Supplier<Activity> opener : sixScreens()) {
            Activity screen = opener.get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No Connection", shadowOf(dialog).getTitle());
            // Back doesn't dismiss the dialog: it stays shown and the screen keeps running.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            assertFalse(screen.isFinishing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The positive button finishes the screen; idleMainLooper runs any work the click
            // queued before the check.
            ShadowLooper.idleMainLooper();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void eachScreensBannerErrorShowsAsLongToast() {
        List<Supplier<Activity>> screens = new ArrayList<>(sixScreens());
        screens.add(0, () -> main);
        for (Supplier<Activity> opener : screens) {
            Activity screen = opener.get();
            ShadowToast.reset();
            ((com.facebook.ads.AdView) ((ViewGroup) screen.findViewById(R.id.fb_bannner_ads)).getChildAt(0)).loadAd();
            ShadowLooper.idleMainLooper();
            assertEquals(screen.getClass().getSimpleName(), "Error: No ad network is reachable", ShadowToast.getTextOfLatestToast());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        }
    }

    /** Opens an input screen from MainActivity's button, as a person does. */
    public Activity open(int buttonId) {
        main.findViewById(buttonId).performClick();
        return follow(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Builds the named activity with the Intent, so its extras are seen, through create, start and
     * resume. It then runs the main looper so that work posted during start is done. A missing
     * class fails the test as an AssertionError.
     */
    public static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
    }

    /** Clicks the screen's button and follows the request it starts into the QR code screen. */
    public static QrCodeGeneratorActivity generate(Activity screen) {
        screen.findViewById(R.id.btn_QrCodeGenerator).performClick();
        return (QrCodeGeneratorActivity) follow(shadowOf(screen).getNextStartedActivity());
    }

    public QrCodeGeneratorActivity openQrCode() {
        Activity freeText = open(R.id.btn_FreeText);
        type(freeText, R.id.editText_Data, "Buy milk");
        return generate(freeText);
    }

    /** Opens the five input screens from MainActivity, and the QR code screen from one of them. */
    public List<Supplier<Activity>> sixScreens() {
        // Each Supplier opens its screen only when called, so a loop opens them one at a time from
        // the same main.
        return List.of(() -> open(R.id.btn_Email), () -> open(R.id.btn_FreeText), () -> open(R.id.btn_PhoneNo),
                () -> open(R.id.btn_Sms), () -> open(R.id.btn_Url), this::openQrCode);
    }

    /**
     * Waits up to 200 rounds of 10 ms, about 2 s, running the main looper each round until the
     * image arrives. If it never does, getBitmap is called on null and the test fails there.
     * Otherwise ZXing's decoded text must equal text.
     */
    public static void assertCode(Activity screen, String data, String text) throws Exception {
        QrCodeGeneratorActivity qr = generate(screen);
        assertEquals(SERVICE + data, qr.getIntent().getStringExtra("QrCodeUrl"));
        for (int i = 0; i < 200 && qr.qrImageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = ((BitmapDrawable) qr.qrImageView.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(text, new QRCodeReader().decode(binary).getText());
    }
}
