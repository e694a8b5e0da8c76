/*
 * Checks under Robolectric that the generated R ids, the manifest label and icon, theme
 * attributes, and the splash and dev-server values resolve as expected, and that every drawable,
 * mipmap and raw resource loads. All tests read from one Application and its Resources, and the
 * theme checks go through resolve.
 */
package com.ralvora.posmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        // Walks each nested type of R by reflection; its simple name is the type segment of the
        // full "package:type/name" resource name.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String prefix = "com.ralvora.posmobile:" + type.getSimpleName() + "/";
            for (Field field : type.getFields()) {
                // Style fields use underscores where the resource name has dots, so
                // Theme_App_SplashScreen is expected as Theme.App.SplashScreen; other types
                // compare names unchanged.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals(prefix + name, res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void applicationHasLabelAndIcon() {
        assertEquals("posmobile", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    }

    @Test
    public void appThemeSetsPrimaryColours() {
        // resolve yields a resource id, so this checks which colour resource the theme points to,
        // not its colour value.
        assertEquals(R.color.colorPrimary, resolve(R.style.AppTheme, android.R.attr.colorPrimary));
        assertEquals(R.color.colorPrimaryDark, resolve(R.style.AppTheme, android.R.attr.colorPrimaryDark));
    }

    @Test
    public void splashScreenHasBackgroundAndSettings() {
        assertEquals(R.color.splashscreen_background,
                resolve(R.style.Theme_App_SplashScreen, android.R.attr.windowBackground));
        assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
        assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    }

    @Test
    public void devServerIsThisMachine() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void imagesAndFontsLoad() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(res.getDrawable(field.getInt(null), null));
        }
        for (Field field : R.mipmap.class.getFields()) {
            assertNotNull(res.getDrawable(field.getInt(null), null));
        }
        for (Field field : R.raw.class.getFields()) {
            // Opening and closing each stream proves the raw resource exists and opens; its
            // content is never read.
            res.openRawResource(field.getInt(null)).close();
        }
    }

    /**
     * Builds a fresh theme each call so only the given style applies; if the attribute is unset,
     * resourceId stays 0 and the assertion fails.
     */
    private int resolve(int style, int attr) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
