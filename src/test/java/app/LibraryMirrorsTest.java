/*
 * Robolectric tests for small helpers in app.*: a stepped int range iterator, the ripple colour
 * fallback, the settings page's radio tint, TextAppearance applied to a paint, the side sheet
 * state setter, and how the pager dispatches insets. Most tests build their object directly on the
 * test Application. The radio test instead hosts SettingsFragment in a real activity so the theme
 * applies.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.clock.SettingsFragment;
import app.pager.PagerView;
import app.range.IntRangeIterator;
import app.ripple.RippleUtils;
import app.sidesheet.SideSheetStateSetter;
import app.textappearance.TextAppearance;
import app.ui.widget.ThemedRadioButton;

@RunWith(RobolectricTestRunner.class)
public class LibraryMirrorsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void intRangeIteratorStepsToTheEnd() {
        List<Integer> values = new ArrayList<>();
        // From 1 to 10 by 3 gives 1, 4, 7 and then 10, so the end is included when a step lands on
        // it exactly.
        IntRangeIterator iterator = new IntRangeIterator(1, 10, 3);
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        assertEquals(List.of(1, 4, 7, 10), values);
        // A start above the end with a positive step yields no values at all.
        assertTrue(!new IntRangeIterator(5, 1, 1).hasNext());
    }

    @Test
    public void rippleColourIsKeptOrMadeTransparent() {
        ColorStateList red = ColorStateList.valueOf(0xFFFF0000);
        // A non-null list comes back as the same instance, while null is replaced by a list whose
        // default colour is 0, which is transparent.
        assertSame(red, RippleUtils.checkColorStateList(red));
        assertEquals(0, RippleUtils.checkColorStateList(null).getDefaultColor());
    }

    @Test
    public void settingsRadioButtonsAreThemedWithTheirButtonTint() {
        // Night mode is set before the activity is built, so the page is inflated with the night
        // theme. This is the same default MyApplication applies when no theme is stored.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment page = new SettingsFragment();
        // commitNow attaches the page synchronously, and idling the main looper runs any work it
        // posted, so hour24Button exists before it is checked.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.hour24Button instanceof ThemedRadioButton);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(page.hour24Button);
        // The colour for an enabled, checked button; 0 is returned only if no state in the tint
        // matches.
        int checked = tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        // The expected value is primarymain resolved through the host's resources, that is, in the
        // night configuration set above.
        assertEquals(host.getResources().getColor(com.brivotro.schue.R.color.primarymain), checked);
    }

    /** Native graphics, where a typeface asked for in its own style is that typeface. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textAppearanceAppliesItsSizeAndFontToAPaint() {
        TextAppearance appearance = new TextAppearance(app, android.R.style.TextAppearance_DeviceDefault_Medium);
        TextPaint paint = new TextPaint();
        // The typeface from loadTypeface is passed straight to applyTypefaceToPaint, which must
        // also copy the text size onto the paint.
        appearance.applyTypefaceToPaint(app, paint, appearance.loadTypeface(app));
        assertEquals(appearance.textSize, paint.getTextSize(), 0.01f);
        assertTrue(appearance.textSize > 0);
        assertEquals(Typeface.create(appearance.fontFamilyName, appearance.textStyle), paint.getTypeface());

        TextAppearance font = new TextAppearance(app, com.brivotro.schue.R.style.TextAppearance_App_Font1);
        TextPaint fontPaint = new TextPaint();
        font.applyTypefaceToPaint(app, fontPaint, font.loadTypeface(app));
        // This appearance names an app font resource, so its typeface must equal the one
        // ResourcesCompat loads for font1.
        assertEquals(ResourcesCompat.getFont(app, com.brivotro.schue.R.font.font1), fontPaint.getTypeface());
    }

    @Test
    public void sideSheetStateSetterRejectsMovingStatesAndSetsOthers() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        // The message names state 1 as dragging; state 2, the other moving state, is rejected with
        // the same exception type.
        IllegalArgumentException dragging = assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateSetter(behavior, 1).perform(null, null));
        assertEquals("STATE_DRAGGING should not be set externally.", dragging.getMessage());
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(behavior, 2).perform(null, null));
        // With no sheet view yet, state 3 is stored straight away and perform reports success.
        assertTrue(new SideSheetStateSetter(behavior, 3).perform(null, null));
        assertEquals(3, behavior.state);
        // Giving the behavior a sheet view sends the next request down the path that has a view;
        // the state must still end at 4.
        behavior.sheetViewRef = new WeakReference<>(new View(app));
        new SideSheetStateSetter(behavior, 4).perform(null, null);
        assertEquals(4, behavior.state);
    }

    @Test
    public void pagerHandsInsetsToEachChildAndKeepsTheSmallest() {
        PagerView pager = new PagerView(app, null);
        List<Integer> tops = new ArrayList<>();
        // Two pages are added: the first passes insets through untouched, and the second zeroes
        // the top while keeping left, right and bottom.
        for (int consumedTop = 0; consumedTop < 2; consumedTop++) {
            View page = new View(app);
            boolean consumes = consumedTop == 1;
            ViewCompat.setOnApplyWindowInsetsListener(page, (v, insets) -> {
                tops.add(insets.getSystemWindowInsetTop());
                return consumes ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets;
            });
            pager.addView(page);
        }
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(pager, insets);
        // Both pages saw the original top of 20, so the pager gives every child the insets it
        // received, not what the previous child returned.
        assertEquals(List.of(20, 20), tops.subList(0, 2));
        // The result keeps the smallest value per side: the second page's top of 0 wins, and the
        // bottom of 40, which no page changed, stays.
        assertEquals(0, result.getSystemWindowInsetTop());
        assertEquals(40, result.getSystemWindowInsetBottom());
    }
}
