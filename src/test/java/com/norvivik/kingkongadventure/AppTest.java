/*
 * Robolectric tests check that the app's manifest and generated resources agree: the application
 * entry carries the expected label, icon, banner, theme and games meta-data, C2D_MESSAGE is both
 * declared and requested, every R constant maps back to its own name, and every R.id appears in
 * some inflated layout. All tests read through one application context, whose package name keys
 * the PackageManager lookups.
 */
package com.norvivik.kingkongadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Package name of the app under test, used both for lookups and as the prefix of full resource
     * names.
     */
    private final String name = context.getPackageName();

    @Test
    public void hostInstallsAppFromManifest() throws Exception {
        var app = context.getPackageManager().getApplicationInfo(name, PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), app.metaData.getInt("com.google.android.gms.version"));
        assertEquals(context.getString(R.string.app_id), app.metaData.getString("com.google.android.gms.games.APP_ID"));
    }

    @Test
    public void manifestDeclaresAndRequestsC2dMessage() throws Exception {
        var info = context.getPackageManager().getPackageInfo(name, PackageManager.GET_PERMISSIONS);
        // Index 0 means C2D_MESSAGE must come first among declared and requested permissions.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertEquals(Manifest.permission.C2D_MESSAGE, info.requestedPermissions[0]);
    }

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // For example, R.string.app_name must resolve to "<package>:string/app_name".
                assertEquals(name + ":" + type.getSimpleName() + "/" + field.getName(), context.getResources().getResourceName(id));
                // Styles are only checked by name; other ids must also resolve to a value,
                // following references, or getValue throws.
                if (type != R.style.class) {
                    context.getResources().getValue(id, new TypedValue(), true);
                }
            }
        }
    }

    @Test
    public void layoutsInflateWithTheViewsOfEveryId() throws Exception {
        // One parent holds every inflated layout, so a single findViewById walks them all.
        var views = new FrameLayout(context);
        for (Field layout : R.layout.class.getFields()) {
            views.addView(View.inflate(context, layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            // The field name is the failure message, identifying which id no layout defines.
            assertNotNull(id.getName(), views.findViewById(id.getInt(null)));
        }
    }
}
