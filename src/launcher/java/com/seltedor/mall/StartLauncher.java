package com.seltedor.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltedor.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (mvn -Pstart test): starts the shop server's stand-in, launches the
 * manifest's launcher activity and follows the screens the app opens by itself, printing each one's
 * visible text and saving a PNG of it under the "screens" directory. On a first start the app waits
 * for the person to agree to its terms: the launcher agrees, as they would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartLauncher {

    /**
     * Each loop pass builds the screen the previous one asked for. The loop ends when a screen,
     * including any terms dialog on it, opens nothing else within run's wait; n numbers the PNGs
     * from 01.
     */
    @Test
    public void start() throws Exception {
        // The server listens on the port of the app's own url resource, so the app's requests
        // reach it with no other setup.
        ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url)).getPort());
        // The "screens" system property picks the output directory; missing parent directories are
        // created.
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int n = 1; intent != null; n++) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            intent = run();
            // The shot is taken after run, so the screen has had its time to load. The two-digit
            // prefix keeps the files in visiting order.
            show(screen.get(), new File(dir, String.format("%02d-%s.png", n, screen.get().getClass().getSimpleName())));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // This is the terms dialog on a first start: the screen opened nothing and left a
            // dialog showing with a right button. Clicking it and waiting again lets the start go
            // on.
            if (intent == null && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialogRightBtn) != null) {
                System.out.println("[start] 同意 (agreeing to the terms)");
                dialog.findViewById(R.id.dialogRightBtn).performClick();
                intent = run();
            }
            // Only screens that finished are torn down; the rest stay alive, as they would under a
            // back stack.
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Lets the app go on for up to 8 s of its time (4 s here) or until it opens another screen. */
    private static Intent run() throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads time to post its results to the main
            // looper: 80 x 50 ms = 4 s.
            Thread.sleep(50);
            // Robolectric removes the intent it returns from its queue, so each started screen is
            // followed once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Prints the screen's visible text and draws its window, and a dialog over it, into the PNG. */
    private static void show(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // This screen is 360 x 720 dp at xhdpi (2 px per dp), so a full-screen decor gives a 720 x
        // 1440 px shot.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        StringBuilder text = new StringBuilder();
        texts(decor, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // The 0x99 alpha dims the activity to about 60 % black under the dialog.
            canvas.drawColor(0x99000000);
            // This centres the dialog. For example, a 720 px wide shot and a 600 px wide dialog
            // give a left offset of 60.
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            texts(window, text);
        }
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + activity.getClass().getSimpleName() + " (" + png + "):" + text);
    }

    /**
     * Walks depth first in child order. It keeps only TextViews that are shown, on screen and
     * non-empty; EditTexts and Buttons count too.
     */
    private static void texts(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
