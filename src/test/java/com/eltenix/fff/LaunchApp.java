package com.eltenix.fff;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.api.ApiInterFace;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * The start command of the README (not part of the test run): launches the app from its launcher
 * in Robolectric against the backend replacement (its own on a free port, or the running one that
 * -Dfff.server names), follows it to MainActivity and writes what the screen shows to
 * target/screen.txt and target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        String running = System.getProperty("fff.server");
        if (running != null && !running.isEmpty()) {
            ApiInterFace.BASE_URL = running.endsWith("/") ? running : running + "/";
        }
        final MainActivity main = launchToMain();
        final View screen = main.getWindow().getDecorView();
        // the home tab is shown once the server's answer has filled it
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(screen).size() > 12;
            }
        });
        idleFor(3000);
        int width = 1080;
        int height = 1920;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File target = new File("target");
        target.mkdirs();
        OutputStream png = new FileOutputStream(new File(target, "screen.png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
        StringBuilder text = new StringBuilder(main.getClass().getSimpleName()).append('\n');
        shownTexts(screen, text);
        Files.write(new File(target, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(text);
    }

    /** The texts of the views that are on the screen (not those of the tabs out of sight). */
    private static void shownTexts(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
